/*
 * At the end of a drag, dismisses if the offset captured at construction has reached the
 * threshold, then always resets the offset to 0.
 */
package com.sollazo.designsystem.component

import kotlinx.coroutines.CoroutineScope

internal class TopStripDragEndHandler(
    private val currentOffset: Float,
    private val dismissThreshold: Float,
    private val onDismiss: () -> Unit,
    private val onOffsetChange: (Float) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope, value: Float) {
        // The comparison is inclusive: an offset of 100 with a threshold of 100 dismisses, while
        // 99.9 does not.
        if (currentOffset >= dismissThreshold) onDismiss()
        onOffsetChange(0f)
    }
}
