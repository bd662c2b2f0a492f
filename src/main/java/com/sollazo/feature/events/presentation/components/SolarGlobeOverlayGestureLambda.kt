/*
 * Waits for a first press, then reads main-pass pointer events until no pointer is still pressed,
 * without consuming or acting on any of them.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal val SolarGlobeOverlayGestureLambda: suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown()
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.changes.none { it.pressed }) {
            break
        }
    }
}
