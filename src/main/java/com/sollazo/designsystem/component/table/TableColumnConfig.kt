/*
 * Wraps a list of Int ids for column headers; as a data class, two configs are equal when their
 * lists are equal.
 */
package com.sollazo.designsystem.component.table

data class TableColumnConfig(
    val columnHeaderResIds: List<Int>,
)
