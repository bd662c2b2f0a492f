/*
 * Chooses the horizon to show for a newly active location by trying three sources in order: the
 * entry returned by locationRepository.updateCoordinates, then findLocationByCoordinates, then the
 * entry from loadSavedLocations if it lies within 0.001 degrees. Each source follows the same
 * rule. A parsed, non-flat horizon is shown. An edited horizon is kept even when flat, or cleared
 * if it cannot be parsed. Anything else falls through to the next source. Only when no source
 * returns does the horizon get cleared and autoFetchHorizon run.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.feature.location.domain.model.UserLocation
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs

/**
 * Called when the user's location changes. Tries to load an existing horizon
 * from the favorites store or location repository cache. If none is found,
 * triggers an auto-fetch.
 *
 * @param location The newly active user location
 */
internal suspend fun HorizonCoordinator.onLocationChangedBody(location: UserLocation) {
    // Any exception from the lookups below other than cancellation clears the horizon and skips
    // the auto-fetch, so a failure never leaves the previous location's horizon showing.
    try {
            // 1. Always check favorites fresh by coordinates
            val favoriteLocation =
                    locationRepository.updateCoordinates(location.latitude, location.longitude)
            if (favoriteLocation != null) {
                val fetched = parseHorizon(favoriteLocation)
                val edited = isEditedHorizon(favoriteLocation.horizonJson)

                // A usable non-flat horizon is accepted whether or not it was edited, and the
                // edited flag travels with it to updateHorizon.
                if (fetched != null && !fetched.isFlat) {
                    updateHorizon(fetched, edited)
                    Timber.tag("HorizonCoordinator")
                            .d("Loaded horizon from favorites for ${location.name} (edited=$edited)")
                    return
                } else if (edited) {
                    // An edited horizon is never replaced by an auto-fetch, even when it is flat,
                    // because the user chose it.
                    if (fetched != null) {
                        updateHorizon(fetched, true)
                        Timber.tag("HorizonCoordinator")
                                .d("Loaded edited horizon from favorites for ${location.name}")
                    } else {
                        // An edited entry whose JSON cannot be parsed leaves no horizon shown, and
                        // the return below still skips the auto-fetch.
                        updateHorizon(null, false)
                    }
                    return
                } else {
                    // A flat, unedited favorite's horizon is cleared so later lookups stop
                    // returning it, then the search falls through to the next source.
                    val favoriteId =
                            locationRepository.resolveLocationAt(location.latitude, location.longitude)
                    // The favorite id is looked up separately, so it can be null even though a
                    // favorite was found; then nothing is cleared, but the search still moves on.
                    if (favoriteId != null) {
                        locationRepository.clearFavoriteHorizon(favoriteId)
                        Timber.tag("HorizonCoordinator")
                                .d("Cleared stale flat horizon from favorites for ${location.name}")
                    }
                    Timber.tag("HorizonCoordinator")
                            .d("Horizon from favorites is null/flat, will auto-fetch")
                }
            }

            // 2. Try cache from Repository
            val cachedLocation =
                    locationRepository.findLocationByCoordinates(
                            location.latitude,
                            location.longitude
                    )

            // The decision matches the favorites branch, except that a flat, unedited entry here
            // is only logged and nothing is cleared.
            if (cachedLocation != null) {
                val fetched = parseHorizon(cachedLocation)
                val edited = isEditedHorizon(cachedLocation.horizonJson)

                if (fetched != null && !fetched.isFlat) {
                    updateHorizon(fetched, edited)
                    Timber.tag("HorizonCoordinator")
                            .d("Loaded horizon from recent locations for ${location.name} (edited=$edited)")
                    return
                } else if (edited) {
                    if (fetched != null) {
                        updateHorizon(fetched, true)
                        Timber.tag("HorizonCoordinator")
                                .d("Loaded edited horizon from recent locations for ${location.name}")
                    } else {
                        updateHorizon(null, false)
                    }
                    return
                } else {
                    Timber.tag("HorizonCoordinator")
                            .d("Horizon from recent locations is null/flat, will auto-fetch")
                }
            }

            // 3. If not in favorites or recent, check current location
            val currentLoc = locationRepository.loadSavedLocations()

            // Both coordinates must differ by strictly less than 0.001 degrees. For example,
            // 45.0004 against 45.0 gives 0.0004 and matches, while 45.002 gives 0.002 and skips
            // this source.
            if (currentLoc != null &&
                            abs(currentLoc.latitude - location.latitude) < 0.001 &&
                            abs(currentLoc.longitude - location.longitude) < 0.001
            ) {
                val fetched = parseHorizon(currentLoc)
                val edited = isEditedHorizon(currentLoc.horizonJson)

                if (fetched != null && !fetched.isFlat) {
                    updateHorizon(fetched, edited)
                    Timber.tag("HorizonCoordinator")
                            .d(
                                "Loaded horizon from current location cache for ${location.name} (edited=$edited)"
                            )
                    return
                } else if (edited) {
                    if (fetched != null) {
                        updateHorizon(fetched, true)
                        Timber.tag("HorizonCoordinator")
                                .d("Loaded edited horizon from cache for ${location.name}")
                    } else {
                        updateHorizon(null, false)
                    }
                    return
                } else {
                    // Called only for a flat, unedited entry, after which the code falls through
                    // to the auto-fetch below.
                    locationRepository.refreshLocations()
                    Timber.tag("HorizonCoordinator")
                            .d(
                                "Cleared stale flat horizon from current location cache for ${location.name}"
                            )
                }
            }

            Timber.tag("HorizonCoordinator")
                    .d("No horizon data for ${location.name}, auto-fetching...")
            // Clearing before the fetch keeps the previous location's horizon from showing while
            // the new one is fetched.
            updateHorizon(null, false)
            autoFetchHorizon(location)
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the handler below
            // would swallow coroutine cancellation and treat it as a load failure.
            throw e
        } catch (e: Exception) {
            Timber.tag("HorizonCoordinator")
                    .e(e, "Failed to load horizon for ${location.name}")
            updateHorizon(null, false)
        }
}
