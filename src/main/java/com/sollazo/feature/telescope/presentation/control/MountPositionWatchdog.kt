/*
 * Decides, as a suspending block, whether the shared mount-position hint shows. It hides the hint
 * when disabled or once a position exists. Otherwise it shows the hint, waits six seconds, and
 * rereads both states. If the mount is not CONNECTED at that point, the hint stays visible.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopePosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MountPositionWatchdog(
    enabled: Boolean,
    hintVisible: MutableState<Boolean>,
    position: State<TelescopePosition?>,
    connectionState: State<TelescopeConnectionState>
) : suspend (CoroutineScope) -> Unit {
    private val enabled = enabled
    private val position = position
    private val connectionState = connectionState
    private val hintVisible = hintVisible

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (!enabled) {
            hintVisible.value = false
            return
        }
        if (position.value != null) {
            hintVisible.value = false
            return
        }
        hintVisible.value = true
        // If the coroutine is cancelled during this wait, the check below never runs and the hint
        // stays visible.
        delay(6_000)
        // Hide the hint again if the mount is connected but still reports no position.
        if (connectionState.value == TelescopeConnectionState.CONNECTED && position.value == null) {
            hintVisible.value = false
        }
    }
}
