/*
 * Fills in a location's manual Bortle class from the writer when none is set, saves the selection
 * only if it changed, then resolves and stores it with the premium flag.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationSkyQualityCacheApplier @Inject constructor(
    private val resolvedPreferenceWriter: SkyQualityResolvedPreferenceWriter,
    private val locationRepository: LocationRepository,
) {
    suspend fun applyCachedSkyQuality(
        location: UserLocation,
        premiumEntitlementActive: Boolean,
    ) = run {
        val existingSelection = location.skyQualitySelection
        // A manual class already set is kept; only a null one is replaced by resolveBortleClass's
        // value.
        val selection: SkyQualitySelection =
            if (existingSelection.manualBortleClass != null) {
                existingSelection
            } else {
                existingSelection.copy(
                    manualBortleClass = resolvedPreferenceWriter.resolveBortleClass(),
                )
            }
        // Skips the repository write when the copy equals the original, as when resolveBortleClass
        // also returns null.
        if (selection != existingSelection) {
            locationRepository.setSkyQualitySelection(selection)
        }
        // This runs on every call, even when the selection was unchanged, and its result is what
        // applyCachedSkyQuality returns.
        resolvedPreferenceWriter.resolveAndStore(selection, premiumEntitlementActive = premiumEntitlementActive)
    }
}
