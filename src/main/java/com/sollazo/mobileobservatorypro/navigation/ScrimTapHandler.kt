/*
 * Closes the drawer on any press on the scrim: the first pointer event of every gesture, seen in
 * the main pass, is consumed, then a close is launched.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.launch
import timber.log.Timber

private class ScrimTapHandler(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: androidx.compose.material3.DrawerState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val event = awaitPointerEvent(PointerEventPass.Main)
            event.changes.forEach { it.consume() }
            Timber.tag("ComposeNavigation").d("Scrim tapped - closing drawer")
            // It is launched because the gesture block's restricted scope cannot call the
            // suspending close() directly.
            coroutineScope.launch { drawerState.close() }
        }
    }
}
