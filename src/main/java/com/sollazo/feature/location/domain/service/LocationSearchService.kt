package com.sollazo.feature.location.domain.service

import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
import com.sollazo.feature.location.domain.model.UserLocation
import java.util.Locale

/**
 * Service for finding locations by name or near geographic coordinates.
 */
interface LocationSearchService {
    /**
     * Searches for locations by name query.
     * @param query Location name search string
     * @param languageTag Preferred language for search results
     * @param countryCode Optional country-code filter for catalog search
     * @param type Optional catalog type filter, null for all record types
     * @param limit Maximum number of results
     * @return List of matching locations
     */
            suspend fun searchLocations(
        query: String,
        languageTag: String = Locale.getDefault().toLanguageTag(),
        countryCode: String? = null,
        type: LocationCatalogRecordType? = null,
        limit: Int = 20
    ): List<UserLocation>

    /**
     * Searches for locations near specified coordinates.
     * @param latitude Search center latitude
     * @param longitude Search center longitude
     * @param languageTag Preferred language for search results
     * @return List of nearby locations
     */
            suspend fun searchNearbyLocations(
        latitude: Double,
        longitude: Double,
        languageTag: String
    ): List<UserLocation>
}
