/*
 * Looks up a name and timezone for a search result through saveLocationWithAltitude with no
 * altitude, then passes the result to selectLocation. If the lookup throws, the original location
 * is selected unchanged.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun LocationViewModel.selectLocationFromSearch(
    location: UserLocation,
    onLocationSelected: (UserLocation) -> Unit,
) {
    try {
        Timber.tag("LocationViewModel")
            .d("Selecting location from search results")

        val resolved = locationRepository.saveLocationWithAltitude(location.latitude, location.longitude, null)

        val locationWithGeneratedName =
            if (resolved != null) {
                location.copy(
                    name = resolved.name,
                    timezoneId = resolved.timezoneId,
                    isNameResolved = true
                )
            } else {
                // A null lookup keeps the search result's own name and timezone but marks it
                // unresolved.
                location.copy(isNameResolved = false)
            }

        Timber.tag("LocationViewModel")
            .d("Regenerated selected location name")
        selectLocation(locationWithGeneratedName, onLocationSelected)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of falling back to selection.
        if (e is CancellationException) throw e
        Timber.tag("LocationViewModel")
            .e(e, "Failed to regenerate selected location name")
        selectLocation(location, onLocationSelected)
    }
}
