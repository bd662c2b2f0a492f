/*
 * Toggles an event as favorite for the current observer position, sending its coordinates, a place
 * name, a time-zone id and elevation to the use case; with no position it only logs a warning.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.JDPosition
import timber.log.Timber

/**
 * Handles the business logic for the toggleFavorite use case.
 */
internal suspend fun TonightsBestViewModel.toggleFavoriteAction(event: EventUiModel) {
    val position = this.jdPositionManager.positionFlow.value as JDPosition?
    if (position == null) {
        Timber.tag("TonightsBestViewModel").w("Cannot toggle favorite: no location available");
        return;
    }

    // An empty name is sent as "Unknown", and a missing time zone as "UTC".
    val str = if (position.name.length == 0) "Unknown" else position.name;
    val zoneId = position.timeZone;
    val timeZoneString = zoneId?.id ?: "UTC";

    this.toggleFavoriteEventUseCase.toggleFavorite(event, position.latitudeRad, position.longitudeRad, str, timeZoneString, position.elevation);
}
