/*
 * Composable effect that reports each new connection state to the optional listener and calls
 * onConnected once CONNECTED is reached.
 */
package com.sollazo.feature.telescope.presentation.connection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.sollazo.core.telescope.model.TelescopeConnectionState

@Composable
internal fun ConnectionStateEffect(
    state: State<TelescopeConnectionState>,
    onStateChanged: ((TelescopeConnectionState) -> Unit)?,
    onConnected: () -> Unit
) {
    // Keyed on the state value, so the block reruns only when that value changes.
    LaunchedEffect(state.value) {
        onStateChanged?.invoke(state.value)
        if (state.value == TelescopeConnectionState.CONNECTED) {
            onConnected()
        }
    }
}
