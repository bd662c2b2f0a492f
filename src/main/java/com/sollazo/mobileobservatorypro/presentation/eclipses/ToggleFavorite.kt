package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.EventUiModel
import timber.log.Timber

internal suspend fun LunarEclipsesViewModel.toggleFavorite(event: EventUiModel) {
    // Reads positionFlow directly. Without a position, nothing is toggled.
    val currentPosition = jdPositionManager.positionFlow.value
    if (currentPosition == null) {
        Timber.tag("LunarEclipsesViewModel").w("Cannot toggle favorite: no location available")
        return
    }

    // An empty name becomes "Unknown" and a missing time zone becomes "UTC", so every stored
    // favorite has both.
    val locationName = currentPosition.name.ifEmpty { "Unknown" }
    val timezone = currentPosition.timeZone?.id ?: "UTC"
    toggleFavoriteEventUseCase.toggleFavorite(
        event = event,
        observerLatitudeRad = currentPosition.latitudeRad,
        observerLongitudeRad = currentPosition.longitudeRad,
        locationName = locationName,
        timezone = timezone,
        elevation = currentPosition.elevation,
    )
}
