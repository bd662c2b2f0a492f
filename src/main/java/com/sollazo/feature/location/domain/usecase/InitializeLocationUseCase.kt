/*
 * Turns location lookup into a LocationInitResult through two entry points. invoke only reads the
 * stored current location: it returns SavedLocation when one exists and PermissionNeeded
 * otherwise. fetchCurrentLocation first checks availability through GetCurrentLocationUseCase's
 * public gpsRepository. It then asks that use case for a WIFI_THEN_GPS fix, stores a non-null
 * result as a favorite and returns FetchedLocation. In both paths TimeZoneUnavailableException
 * maps to TimeZoneUnavailable and coroutine cancellation is rethrown.
 */
package com.sollazo.feature.location.domain.usecase

import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException

import javax.inject.Inject

import timber.log.Timber

import kotlin.coroutines.cancellation.CancellationException

class InitializeLocationUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase
) {
    /**
     * Fetches the current GPS/WiFi location and hands it to the repository.
     */
    suspend fun fetchCurrentLocation(): LocationInitResult {
        return try {
            Timber.tag("InitializeLocationUseCase").d("Fetching GPS/WiFi location")
            // GetCurrentLocationUseCase also makes this check but would only return null, so
            // checking here first lets an unavailable provider map to PermissionNeeded instead of
            // FetchFailed.
            if (!getCurrentLocationUseCase.gpsRepository.isGpsAvailable()) {
                Timber.tag("InitializeLocationUseCase").w("Location permissions not granted")
                return LocationInitResult.PermissionNeeded
            }
            val gpsLocation = getCurrentLocationUseCase(LocationPriority.WIFI_THEN_GPS)
            if (gpsLocation != null) {
                Timber.tag("InitializeLocationUseCase").d("GPS/WiFi location obtained: ${gpsLocation.name}")
                // If this call throws, the generic handler returns FetchFailed even though a
                // location was obtained.
                locationRepository.addFavoriteLocation(gpsLocation)
                LocationInitResult.FetchedLocation(gpsLocation)
            } else {
                Timber.tag("InitializeLocationUseCase").w("GPS/WiFi location unavailable")
                LocationInitResult.FetchFailed
            }
        } catch (e: TimeZoneUnavailableException) {
            // This handler comes before the generic Exception handler so that a timezone failure
            // gets its own result instead of FetchFailed.
            Timber.tag("InitializeLocationUseCase").e(e, "Timezone authority unavailable during location fetch")
            LocationInitResult.TimeZoneUnavailable
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the next
            // handler would turn coroutine cancellation into FetchFailed.
            throw e
        } catch (e: Exception) {
            Timber.tag("InitializeLocationUseCase").e(e, "Failed to fetch current location")
            LocationInitResult.FetchFailed
        }
    }

    /**
     * Returns the saved current location if one exists.
     * Never calls GPS — a pure data check.
     * Returns [LocationInitResult.PermissionNeeded] when no current location is stored yet.
     */
    suspend operator fun invoke(): LocationInitResult {
        return try {
            Timber.tag("InitializeLocationUseCase").d("Initializing location at startup")
            val saved = locationRepository.fetchCurrentLocation()
            if (saved != null) {
                Timber.tag("InitializeLocationUseCase").d("Using saved location: ${saved.name}")
                LocationInitResult.SavedLocation(saved)
            } else {
                Timber.tag("InitializeLocationUseCase").d("No saved location - permission needed")
                LocationInitResult.PermissionNeeded
            }
        } catch (e: TimeZoneUnavailableException) {
            Timber.tag("InitializeLocationUseCase").e(e, "Timezone authority unavailable during startup")
            LocationInitResult.TimeZoneUnavailable
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("InitializeLocationUseCase").e(e, "Failed to initialize location at startup")
            // Unlike fetchCurrentLocation, an unexpected failure here yields PermissionNeeded, the
            // same result as having no stored location.
            LocationInitResult.PermissionNeeded
        }
    }
}
