/*
 * Hands a share payload for an event to the caller's suspend onShare callback. MY_VIEW mode sends
 * myViewBitmap and every other mode sends otherBitmap; either one may be null and is passed on as
 * it is. The model is copied with the given title, and the same title goes out as sourceTitle.
 */
package com.sollazo.feature.events.presentation.components

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode
import com.sollazo.feature.events.presentation.EventShareMode
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.feature.events.presentation.EventUiModel

internal suspend fun runEventShare(
    onShare: suspend (EventSharePayload) -> Unit,
    mode: EventShareMode,
    model: EventUiModel,
    title: String,
    myViewBitmap: Bitmap?,
    otherBitmap: Bitmap?,
    previewHorizonMode: EventPreviewHorizonMode,
    animationProgress: Double,
    isRecurringEventVisibilitySimulationRunning: Boolean,
    hasCustomAnimation: Boolean,
    sharingState: MutableState<Bitmap?>,
    frozenEventTimeState: MutableState<Boolean>,
) {
    try {
        val imageToShare =
            when (mode) {
                EventShareMode.MY_VIEW -> {
                    myViewBitmap
                }

                else -> {
                    otherBitmap
                }
            }

        onShare(
            EventSharePayload(
                model = model.copy(title = title),
                bitmap = imageToShare,
                mode = mode,
                horizonMode = previewHorizonMode,
                animationProgress = animationProgress,
                sourceTitle = title,
                isRecurringEventVisibilitySimulationRunning =
                    isRecurringEventVisibilitySimulationRunning,
                hasCustomAnimation = hasCustomAnimation,
            ),
        )
    } finally {
        // These resets run in finally, so they also happen when onShare throws or is cancelled.
        // Without them, the sharing bitmap and the frozen event time flag would stay set after a
        // failed share.
        sharingState.value = null
        frozenEventTimeState.value = false
    }
}
