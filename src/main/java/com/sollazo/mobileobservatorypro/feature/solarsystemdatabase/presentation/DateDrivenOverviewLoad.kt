/*
 * Rebuilds disk metadata for a date, publishes it to the UI state at once, and queues the same
 * metadata as one render request. Bitmaps already shown are carried over by target id, so the list
 * stays filled while new renders run. Without a service, nothing is queued and no item is marked
 * loading.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview
import kotlinx.coroutines.channels.Channel

private fun dateDrivenOverviewLoad(
    context: Context,
    overview: SolarSystemDatabaseOverview,
    position: DatePosition,
    service: DynamicImageService?,
    channel: Channel<SolarSystemDiskRenderRequest>,
    mode: SolarSystemDiskScaleMode,
    state: MutableState<List<RenderedSolarSystemDiskState>>,
) {
    val metadata = buildDiskMetadata(context.applicationContext, overview.targets, position)
    // Keyed by target id; if ids repeat, the last state wins.
    val existingStates = state.value.associateBy { it.metadata.target.id }
    val canRender = service != null
    // Fresh metadata keeps the bitmap already rendered for the same target
    state.value = metadata.map { item ->
        val previous = existingStates[item.target.id]
        RenderedSolarSystemDiskState(
            metadata = item.copyWithBitmap(previous?.metadata?.bitmap),
            isLoading = canRender,
            bitmapApparentDiameterArcsec = previous?.bitmapApparentDiameterArcsec,
            bitmapScaleMode = previous?.bitmapScaleMode,
        )
    }
    if (!canRender) return
    // trySend does not suspend, so this function can run outside a coroutine.
    channel.trySend(
        SolarSystemDiskRenderRequest(
            metadata = metadata,
            datePosition = position.copy(),
            diskScaleMode = mode,
        ),
    )
}
