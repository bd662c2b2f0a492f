/*
 * Keeps a shared pressed flag true from touch-down until the gesture ends, the same body as
 * trackButtonPress.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.trackIconButtonPress(offset: Offset, pressedState: MutableState<Boolean>) {
    pressedState.value = true
    try {
        // tryAwaitRelease returns on release or on gesture cancel, and both paths reach the reset.
        tryAwaitRelease()
    } finally {
        pressedState.value = false
    }
}
