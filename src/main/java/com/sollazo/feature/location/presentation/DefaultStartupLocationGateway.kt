/*
 * Serves startup location requests by passing each call to the location use cases, the repository
 * or the GPS repository. On refresh, a freshly fetched location may be switched to automatic sky
 * quality before it is returned.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.isDefaultSelection
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater
import com.sollazo.feature.location.domain.usecase.GetCurrentLocationUseCase
import com.sollazo.feature.location.domain.usecase.InitializeLocationUseCase
import com.sollazo.feature.location.domain.usecase.LocationInitResult
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import timber.log.Timber

class DefaultStartupLocationGateway @Inject constructor(
    private val initializeLocationUseCase: InitializeLocationUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val locationRepository: LocationRepository,
    private val skyQualityLocationUpdater: SkyQualityLocationUpdater,
    private val premiumNavigationGate: PremiumNavigationGate,
) : StartupLocationGateway {

    /**
     * The permission check is answered by the GPS repository's availability check.
     */
    override fun hasLocationPermission(): Boolean =
        getCurrentLocationUseCase.gpsRepository.isGpsAvailable()

    override fun isLocationServiceEnabled(): Boolean = locationRepository.hasHomeLocation()

    override suspend fun awaitLocation(): LocationInitResult = initializeLocationUseCase()

    override fun dismissDialogs() = locationRepository.clearLocations()

    override suspend fun refreshLocation(): LocationInitResult {
        // Only a FetchedLocation result gets the sky-quality default; every other result is
        // returned unchanged.
        return when (val result = initializeLocationUseCase.fetchCurrentLocation()) {
            is LocationInitResult.FetchedLocation -> LocationInitResult.FetchedLocation(
                location = withAutomaticSkyQualityDefaultIfNeeded(result.location),
            )
            else -> result
        }
    }

    override suspend fun loadLocation() = locationRepository.refreshSkyQualities()

    private suspend fun withAutomaticSkyQualityDefaultIfNeeded(location: UserLocation): UserLocation {
        // The location changes only if it still has the default selection, the auto-determine
        // setting's current value is true and the user is premium. The setting's flow is read
        // once, through its first value.
        if (!location.skyQualitySelection.isDefaultSelection()) return location
        if (!locationRepository.observeAutoDetermineSkyQualityForNewLocations().first() ||
            !premiumNavigationGate.isPremium
        ) return location

        val automaticSelection = location.skyQualitySelection.copy(
            mode = SkyQualityMode.AUTOMATIC_LOCATION,
            automaticEstimate = null,
        )
        // If the updater throws, the error is logged, and the automatic selection is still stored
        // and applied to the returned location. Startup then goes on in automatic mode, without an
        // estimate.
        return runCatching {
            skyQualityLocationUpdater.updateSkyQuality(
                location = location,
                selection = automaticSelection,
                force = true,
            ).location
        }.getOrElse { error ->
            Timber.tag(TAG).e(error, "Failed to apply startup sky-quality default")
            // If storing the fallback fails, the error is only logged and never rethrown.
            runCatching { locationRepository.setSkyQualitySelection(automaticSelection) }
                .onFailure { persistError ->
                    Timber.tag(TAG).e(persistError, "Failed to persist startup sky-quality default fallback")
                }
            location.copy(skyQualitySelection = automaticSelection)
        }
    }

    private companion object {
        const val TAG = "StartupLocationGateway"
    }
}
