package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.EventUiModel
import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class ToggleFavoriteLambda(
    private val viewModel: SolarEclipsesViewModel,
    private val event: EventUiModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing without a known position, because a favorite is stored with its observing
     * location.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val pos = viewModel.jdPositionManager.position.value
        if (pos == null) {
            Timber.tag("SolarEclipsesViewModel").d("Cannot toggle favorite: no location available")
            return
        }

        // An empty location name is stored as "Unknown"; a missing time zone below is stored as
        // "UTC".
        val displayName = if (pos.name.isNotEmpty()) pos.name else "Unknown"

        viewModel.toggleFavoriteEventUseCase.toggleFavorite(
            event = event,
            latitudeRad = pos.latitudeRad,
            longitudeRad = pos.longitudeRad,
            locationName = displayName,
            timeZoneId = pos.timeZone?.id ?: "UTC",
            elevation = pos.elevation
        )
    }
}
