/*
 * Resolves a user's sky-quality selection for a location. Manual values are first clamped, then
 * either manual mode is kept or the automatic estimate is filled from a local lookup, with a
 * remote lookup as fallback. updateSkyQuality stores the resolved selection in the location
 * repository and then through the resolved-preference writer. updateSkyQualityInBackground returns
 * the same result without storing anything. includeRemoteLookup also serves as the
 * premium-entitlement flag handed to the writer.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdateResult
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultSkyQualityLocationUpdater @Inject constructor(
    private val lookupService: SkyQualityLookupService,
    private val resolvedPreferenceWriter: SkyQualityResolvedPreferenceWriter,
    private val locationRepository: LocationRepository
) : SkyQualityLocationUpdater {

    /**
     * Both stores receive the normalized, resolved selection from the result, never the raw input.
     * The repository is written before the preference writer.
     */
    override suspend fun updateSkyQuality(
        location: UserLocation,
        selection: SkyQualitySelection,
        includeRemoteLookup: Boolean
    ): SkyQualityLocationUpdateResult {
        val updateResult = resolveSelection(location, selection, includeRemoteLookup)
        locationRepository.setSkyQualitySelection(updateResult.location.skyQualitySelection)
        resolvedPreferenceWriter.resolveAndStore(
            selection = updateResult.location.skyQualitySelection,
            premiumEntitlementActive = includeRemoteLookup
        )
        return updateResult
    }

    /**
     * Nothing is persisted here, so callers must store the returned selection themselves if they
     * need it kept.
     */
    override suspend fun updateSkyQualityInBackground(
        location: UserLocation,
        selection: SkyQualitySelection,
        includeRemoteLookup: Boolean
    ): SkyQualityLocationUpdateResult {
        return resolveSelection(location, selection, includeRemoteLookup)
    }

    private suspend fun resolveSelection(
        location: UserLocation,
        selection: SkyQualitySelection,
        includeRemoteLookup: Boolean
    ): SkyQualityLocationUpdateResult {
        // Clamping keeps values in range: a manual class of 12 becomes 9, an offset of -10 becomes
        // -8, and a null manual class stays null.
        val normalizedSelection = selection.copy(
            manualBortleClass = selection.manualBortleClass?.coerceIn(1, 9),
            calibrationOffset = selection.calibrationOffset.coerceIn(-8, 8)
        )
        // Without remote lookup, automatic mode is downgraded to manual with no estimate and a
        // NOT_PREMIUM reason, and the local lookup is not even tried.
        if (!includeRemoteLookup && normalizedSelection.mode == SkyQualityMode.AUTOMATIC_LOCATION) {
            return SkyQualityLocationUpdateResult(
                location = location.copy(
                    skyQualitySelection = normalizedSelection.copy(
                        mode = SkyQualityMode.MANUAL,
                        automaticEstimate = null
                    )
                ),
                unavailableReason = SkyQualityUnavailableReason.NOT_PREMIUM
            )
        }
        // Manual mode never queries a lookup; any stale automatic estimate is dropped and no
        // reason is reported.
        if (normalizedSelection.mode == SkyQualityMode.MANUAL) {
            return SkyQualityLocationUpdateResult(
                location = location.copy(
                    skyQualitySelection = normalizedSelection.copy(automaticEstimate = null)
                ),
                unavailableReason = null
            )
        }

        val latitude = location.latitude
        val longitude = location.longitude
        // The local lookup answers first; the remote one is only asked inside the covered area
        val lookupResult = when (val localResult = lookupService.localLookup.lookup(latitude, longitude)) {
            is SkyQualityLookupResult.Available -> localResult
            is SkyQualityLookupResult.Unavailable -> {
                // A local Unavailable is passed on unchanged when it is out of bounds or no remote
                // lookup exists. Any other local failure goes on to the network check.
                if (localResult.reason == SkyQualityUnavailableReason.OUT_OF_BOUNDS || lookupService.remoteLookup == null) {
                    localResult
                } else if (!lookupService.isNetworkAvailable()) {
                    // The remote lookup is skipped while offline and the failure is reported as
                    // NETWORK.
                    SkyQualityLookupResult.Unavailable(SkyQualityUnavailableReason.NETWORK)
                } else {
                    lookupService.remoteLookup.estimateSkyQuality(latitude, longitude)
                }
            }
        }

        // Either way the selected mode is kept. Success stores the estimate, while failure clears
        // it and reports the reason, so the caller can tell an empty estimate from a manual
        // choice.
        return when (lookupResult) {
            is SkyQualityLookupResult.Available -> SkyQualityLocationUpdateResult(
                location = location.copy(
                    skyQualitySelection = normalizedSelection.copy(
                        automaticEstimate = lookupResult.estimate
                    )
                ),
                unavailableReason = null
            )
            is SkyQualityLookupResult.Unavailable -> SkyQualityLocationUpdateResult(
                location = location.copy(
                    skyQualitySelection = normalizedSelection.copy(
                        automaticEstimate = null
                    )
                ),
                unavailableReason = lookupResult.reason
            )
        }
    }
}
