/*
 * Marks every pressed pointer change as consumed during the Initial pass, so handlers that see the
 * event later in dispatch find it already consumed.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object ConsumeSolarGlobeOverlayGesturesLambda : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        forEachGesture {
            awaitPointerEventScope {
                // Keeps reading events until no pointer is pressed; forEachGesture then restarts
                // for the next gesture.
                do {
                    val pointerEvent = awaitPointerEvent(pass = PointerEventPass.Initial)
                    pointerEvent.changes.forEach { change ->
                        if (change.pressed) {
                            change.consume()
                        }
                    }
                } while (pointerEvent.changes.any { it.pressed })
            }
        }
    }
}
