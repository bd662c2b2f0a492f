/*
 * Controls when event detail content appears. It clears the effect flag and waits one frame. It
 * then starts loading the shadow diagram and visibility map assets on Dispatchers.Default as
 * children of the receiver scope. After a fixed 350 ms it sets the flag to true, without waiting
 * for those loads to finish.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.sollazo.feature.events.presentation.EventUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.showEventDetailContent(
    model: EventUiModel,
    showEffect: MutableState<Boolean>,
    context: Context,
) {
    val details = model.eclipseDetails
    showEffect.value = false
    // Wait for one frame before starting the asset loading.
    withFrameNanos { }
    if (details != null && details.shadowDiagram != null) {
        launch(Dispatchers.Default) {
            loadEventDetailHeroBitmap(context)
        }
    }
    details?.visibilityMap?.let { mapData ->
        launch(Dispatchers.Default) {
            loadVisibilityMapAssets(context, mapData)
        }
    }
    delay(350)
    showEffect.value = true
}
