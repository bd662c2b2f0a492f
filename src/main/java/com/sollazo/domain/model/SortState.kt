/*
 * Tracks the sorted column and direction; activity depends only on direction.
 */
package com.sollazo.domain.model

data class SortState(
    val columnIndex: Int = -1,
    val direction: SortDirection = SortDirection.Off
) {
    fun isActive(): Boolean = direction != SortDirection.Off

    companion object {
        val DEFAULT = SortState()
    }
}
