/*
 * Groups the inputs for drawing the event list's scrollbar: item count, scroll position, thumb
 * size ratio, and pixel estimates for item height and scroll range.
 */
package com.sollazo.feature.events.presentation.components

internal data class EventListScrollbarMetrics(
    val totalItemsCount: Int,
    val scrollPercentage: Float,
    val thumbSizeRatio: Float,
    val estimatedItemHeightPx: Float,
    val maxScrollPx: Float
)
