/*
 * Keeps a shared pressed flag true while a press gesture is held.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.trackButtonPress(offset: Offset, pressedState: MutableState<Boolean>) {
    pressedState.value = true
    try {
        tryAwaitRelease()
    } finally {
        pressedState.value = false
    }
}
