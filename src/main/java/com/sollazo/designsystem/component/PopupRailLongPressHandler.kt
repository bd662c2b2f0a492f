/*
 * Handles one press on a rail item. It starts a 300 ms timer that marks the press as long and
 * calls onLongPress, then waits for release and decides between ending the long press, clicking or
 * doing nothing. The caller owns pressedState and pressJobState, which carry the long-press flag
 * and the timer job between the timer coroutine and this handler.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PopupRailLongPressHandler(
    private val scope: CoroutineScope,
    private val onLongPressEnd: () -> Unit,
    private val invokeDirectly: Boolean,
    private val onClick: () -> Unit,
    private val onClickHandler: (() -> Unit) -> Unit,
    private val onLongPress: () -> Unit,
    private val pressedState: MutableState<Boolean>,
    private val pressJobState: MutableState<Job?>
) {
    suspend operator fun invoke(
        gestureScope: PressGestureScope,
        offset: Offset
    ) {
        // The timer is launched in the outer scope so it keeps running while this function
        // suspends waiting for release.
        pressJobState.value = scope.launch {
            PopupRailLongPressDelay(onLongPress, pressedState).run()
        }
        // This is true for a normal release and false when the gesture is cancelled.
        val totallyCaptured = gestureScope.tryAwaitRelease()
        // Cancelling here stops a timer that has not yet fired from marking the press as long
        // after the finger is lifted.
        pressJobState.value?.cancel()
        // A finished long press ends it; otherwise a completed release counts as a click
        when {
            // A long press takes priority: its flag is cleared and no click follows. A cancelled
            // short press matches neither branch and triggers nothing.
            pressedState.value -> {
                pressedState.value = false
                onLongPressEnd()
            }
            totallyCaptured -> {
                // invokeDirectly chooses between calling onClick directly and passing it to
                // onClickHandler.
                if (invokeDirectly) onClick()
                else onClickHandler(onClick)
            }
        }
    }
}
