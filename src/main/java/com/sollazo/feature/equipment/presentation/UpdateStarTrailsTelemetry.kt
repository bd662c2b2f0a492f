/*
 * Reports the outcome of star trail generation. The first call that sees generation running
 * records a start time. The first call after generation stops sends the status and elapsed
 * milliseconds, then resets both states.
 */
package com.sollazo.feature.equipment.presentation

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun updateStarTrailsTelemetry(
    onTelemetry: ((String, String, Long) -> Unit)?,
    uiState: State<AstroCalculatorsUiState>,
    startedAtState: MutableState<Long?>,
    cancelledState: MutableState<Boolean>
) {
    if (uiState.value.isGeneratingTrails) {
        if (startedAtState.value == null) {
            startedAtState.value = SystemClock.elapsedRealtime()
            cancelledState.value = false
        }
        return
    }

    // With no recorded start, there is nothing to report.
    val startedAt = startedAtState.value ?: return
    val durationMs = (SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L)
    val status = when {
        // Cancellation takes priority over a bitmap. With neither, the run counts as failed.
        cancelledState.value -> "cancelled"
        uiState.value.starTrailsBitmap != null -> "success"
        else -> "failed"
    }
    onTelemetry?.invoke("star_trails", status, durationMs)
    startedAtState.value = null
    cancelledState.value = false
}
