package com.sollazo.designsystem.component

import androidx.compose.runtime.MutableState

// Marks the press as a long press once it has been held for 300 ms
internal class PopupRailLongPressDelay(
    val onLongPress: () -> Unit,
    val pressedState: MutableState<Boolean>
) {
    /**
     * If the job is cancelled during the delay, neither the flag nor the callback runs.
     */
    suspend fun run() {
        kotlinx.coroutines.delay(300L)
        pressedState.value = true
        onLongPress()
    }
}
