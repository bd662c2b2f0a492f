/*
 * Handles each move step reported while dragging in a reorderable lazy list. It forwards the
 * source and target positions to onMove and then triggers haptic feedback, so each step gives one
 * onMove call.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType
import kotlinx.coroutines.CoroutineScope

internal class ReorderableFavoritesMoveLambda(
    private val hapticFeedback: HapticFeedback,
    private val onMove: Function2<Int, Int, Unit>
) : suspend (CoroutineScope, LazyListItemInfo, LazyListItemInfo) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        from: LazyListItemInfo,
        to: LazyListItemInfo
    ) {
        // These are positions from the list layout, not item keys.
        onMove.invoke(
            from.index,
            to.index
        )
        // Feedback fires only after onMove returns, so an exception thrown in onMove skips it.
        hapticFeedback.performHapticFeedback(PlatformHapticFeedbackType.i)
    }
}
