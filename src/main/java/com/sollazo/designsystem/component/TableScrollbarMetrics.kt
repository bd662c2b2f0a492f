/*
 * Holds the scrollbar figures for a table: item count, scroll percentage and thumb size ratio.
 */
package com.sollazo.designsystem.component

internal data class TableScrollbarMetrics(
    val totalItemsCount: Int,
    val scrollPercentage: Float,
    val thumbSizeRatio: Float,
)
