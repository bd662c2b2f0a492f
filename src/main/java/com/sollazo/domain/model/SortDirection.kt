/*
 * Three sort directions; SortState counts any except Off as active.
 */
package com.sollazo.domain.model

sealed class SortDirection {
    data object Ascending : SortDirection()
    data object Descending : SortDirection()
    data object Off : SortDirection()
}
