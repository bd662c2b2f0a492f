/*
 * Swaps a play/pause icon and raises a busy flag for a fixed time, using MutableState holders that
 * the caller owns and passes in.
 */
package com.sollazo.designsystem.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.delay

// Briefly shows the play/pause icon whenever the playing state changes after the first value.
internal suspend fun animateIconSwap(
    isPlay: Boolean,
    current: MutableState<Boolean?>,
    icon: MutableState<ImageVector>,
    busy: MutableState<Boolean>,
) {
    if (current.value != null && current.value != isPlay) {
        val targetVector = if (isPlay) Icons.Filled.PlayArrow else Icons.Filled.Pause
        icon.value = targetVector
        busy.value = true
        delay(800)
        busy.value = false
    }
    // The value is recorded after the delay, so the next call compares against the latest state.
    current.value = isPlay
}
