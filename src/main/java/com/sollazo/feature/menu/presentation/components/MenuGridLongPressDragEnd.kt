/*
 * Wraps a drag-end callback as a no-argument function that plays gesture-end haptic feedback first
 * and then calls the supplied callback.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class MenuGridLongPressDragEnd(
    private val haptic: HapticFeedback,
    private val onDragEnd: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.GestureEnd)
        onDragEnd()
    }
}
