package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.EventUiModel

import timber.log.Timber

private suspend fun EventsViewModel.runToggleFavorite(event: EventUiModel) {
    /**
     * Toggle favorite status for an event.
     *
     * Business logic delegated to ToggleFavoriteEventUseCase.
     *
     * @param event Event to toggle favorite status for
     */
    val datePos = positionManager.positionFlow.value
    // With no position, nothing is saved and only a warning is logged.
    if (datePos == null) {
        Timber.tag("EventsViewModel").w("Cannot toggle favorite: no location available")
        return
    }

    // A blank name becomes "Unknown" and a missing time zone becomes "UTC", so the use case always
    // gets non-empty strings.
    val locationName = datePos.name.ifEmpty { "Unknown" }
    val timeZoneID = datePos.timeZone?.id ?: "UTC"

    // Delegate to UseCase
    toggleFavoriteUseCase.toggleFavorite(
        event = event,
        latitudeDeg = datePos.latitudeRad,
        longitudeDeg = datePos.longitudeRad,
        locationName = locationName,
        timeZoneID = timeZoneID,
        elevation = datePos.elevation
    )
}
