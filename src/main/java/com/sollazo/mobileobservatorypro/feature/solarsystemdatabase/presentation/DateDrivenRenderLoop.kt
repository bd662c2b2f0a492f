/*
 * Consumes render requests one target at a time and always works on the newest request. Pending
 * requests are drained before starting and again before each target, and any newer request
 * restarts from its first target. Each finished render updates only the matching state entry and
 * clears its loading flag. A failed render (null bitmap) keeps the previous bitmap and the
 * diameter and scale mode it was drawn with.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

private suspend fun dateDrivenRenderLoop(
    service: DynamicImageService?,
    channel: Channel<SolarSystemDiskRenderRequest>,
    context: Context,
    state: MutableState<List<RenderedSolarSystemDiskState>>,
) {
    // Without a service there is no loop, and the function returns at once.
    val ownerService = service ?: return
    while (coroutineContext.isActive) {
        // Suspends for the next request; a closed channel yields null and ends the loop.
        val open = channel.receiveCatching().getOrNull() ?: break
        var latestRequest = open
        // Example: with requests A, B and C queued, only C is rendered.
        while (true) {
            val next = channel.tryReceive().getOrNull()
            if (next == null) break
            latestRequest = next
        }
        var index = 0
        while (index < latestRequest.metadata.size) {
            if (!coroutineContext.isActive) return
            // Newer requests replace the current one and restart the index
            while (true) {
                val next = channel.tryReceive().getOrNull()
                if (next == null) break
                latestRequest = next
                index = 0
            }
            // A newer request restarts at index 0, so only an empty one yields no target here.
            val target = latestRequest.metadata.getOrNull(index++) ?: continue
            val renderedBitmap = renderCurrentTargetBitmap(
                context = context.applicationContext,
                service = ownerService,
                metadata = target,
                datePosition = latestRequest.datePosition.copy(),
                diskScaleMode = latestRequest.diskScaleMode,
            )
            // Checked after the render so that a cancelled loop does not write state.
            if (!coroutineContext.isActive) return
            state.value = state.value.map { 
                if (it.metadata.target.id != target.target.id) return@map it
                RenderedSolarSystemDiskState(
                    metadata = it.metadata.copyWithBitmap(renderedBitmap ?: it.metadata.bitmap),
                    isLoading = false,
                    bitmapApparentDiameterArcsec = if (renderedBitmap != null) target.apparentDiameterArcsec else it.bitmapApparentDiameterArcsec,
                    bitmapScaleMode = if (renderedBitmap != null) latestRequest.diskScaleMode else it.bitmapScaleMode,
                )
            }
        }
    }
}
