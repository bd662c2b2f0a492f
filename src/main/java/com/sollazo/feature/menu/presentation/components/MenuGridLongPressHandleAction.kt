/*
 * Adapts a long-press callback to a function taking an Offset: the press position is ignored, a
 * long-press haptic plays, and then the bound item is passed to onLongPress.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.sollazo.feature.menu.domain.model.MenuItem

private class MenuGridLongPressHandleAction(
    private val haptic: HapticFeedback,
    private val onLongPress: (MenuItem) -> Unit,
    private val item: MenuItem,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onLongPress(item)
    }
}
