/*
 * Runs a coordinate metadata lookup, which may be delayed, within a scope the caller supplies, and
 * shows its progress in _uiState. It sets the resolving flags and then asks
 * locationRepository.saveLocationWithAltitude for a location. On a match it copies only the name
 * and timezone that updateAutoName and updateTimezone request; with no match it marks the timezone
 * lookup as failed. Cancellation is rethrown, while any other exception only resets the flags.
 */
package com.sollazo.feature.location.presentation

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import timber.log.Timber

internal suspend fun LocationViewModel.startCoordinateLookup(
    scope: CoroutineScope,
    lookupDelayMs: Long,
    updateAutoName: Boolean,
    latitude: Double,
    longitude: Double,
    updateTimezone: Boolean,
    clearNameWhenNoLocationFound: Boolean
) {
    try {
        if (lookupDelayMs > 0) {
            // A positive delay lets the caller debounce repeated coordinate edits; zero or a
            // negative value runs the lookup at once.
            delay(lookupDelayMs)
        }
        // Returns without touching state when the given scope is no longer active after the wait.
        if (!scope.isActive) return

        // Clears an earlier failure and sets each resolving flag only for the fields this call
        // will fill in.
        _uiState.update {
            it.copy(
                coordinateEntryTimezoneLookupFailed = false,
                isResolvingCoordinateName = updateAutoName,
                isResolvingCoordinateTimezone = updateTimezone
            )
        }
        Timber.tag("LocationViewModel").d("Looking up coordinate metadata (updateName=$updateAutoName)")

        val location = locationRepository.saveLocationWithAltitude(latitude, longitude, null)
        // Checked again after the suspending repository call, so a result that arrives once the
        // scope is inactive is dropped unseen.
        if (!scope.isActive) return

        if (location != null) {
            // Only requested fields are overwritten; for example, updateAutoName=true with
            // updateTimezone=false takes location.name but keeps the previous timezone.
            _uiState.update {
                it.copy(
                    coordinateEntryTimezoneLookupFailed = false,
                    isResolvingCoordinateName = false,
                    isResolvingCoordinateTimezone = false,
                    coordinateEntryLookupName = if (updateAutoName) location.name else it.coordinateEntryLookupName,
                    coordinateEntryTimezone = if (updateTimezone) location.timezone else it.coordinateEntryTimezone
                )
            }
            Timber.tag("LocationViewModel").d("Coordinate metadata lookup completed")
        } else {
            _uiState.update {
                it.copy(
                    coordinateEntryTimezoneLookupFailed = updateTimezone,
                    isResolvingCoordinateName = false,
                    isResolvingCoordinateTimezone = false,
                    // The name is only cleared when a name update was requested
                    coordinateEntryLookupName =
                        if (clearNameWhenNoLocationFound && updateAutoName) {
                            null
                        } else {
                            it.coordinateEntryLookupName
                        }
                )
            }
            Timber.tag("LocationViewModel").d("No location metadata found for coordinates")
        }
    } catch (e: CancellationException) {
        // Rethrown so a cancelled lookup ends instead of being handled below as a failure.
        throw e
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to lookup coordinates")
        // The name and timezone keep their earlier values; only the flags change.
        _uiState.update {
            it.copy(
                coordinateEntryTimezoneLookupFailed = updateTimezone,
                isResolvingCoordinateName = false,
                isResolvingCoordinateTimezone = false
            )
        }
    }
}
