package com.sollazo.mobileobservatorypro.data.location

import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.InvalidManualTimeZoneException
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalization
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.mobileobservatorypro.data.remote.api.CitiesApiService
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationSearchServiceImpl @Inject constructor(
    private val citiesApiService: CitiesApiService,
    private val nearestLocationCache: NearestLocationCache,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer
) : LocationSearchService {

    override suspend fun searchLocations(
        query: String,
        languageTag: String,
        countryCode: String?,
        type: LocationCatalogRecordType?,
        limit: Int
    ): List<UserLocation> = try {
        val response = citiesApiService.searchCities(
            action = "search",
            query = query,
            locale = languageTag,
            country = countryCode ?: "",
            recordType = type?.name?.lowercase() ?: "",
            limit = limit
        )
        response.results.map { city ->
            when (val normalization = timeZoneNormalizer.normalize(requireNotNull(city.toUserLocation()))) {
                is UserLocationTimeZoneNormalization.Normalized -> normalization.location
                // One city whose zone cannot be normalized fails the whole search, so the caller
                // reports the service as unavailable.
                UserLocationTimeZoneNormalization.Unavailable -> throw TimeZoneUnavailableException()
                is UserLocationTimeZoneNormalization.InvalidManualZone ->
                    throw InvalidManualTimeZoneException(normalization.zoneId)
            }
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: HttpException) {
        when (error.code()) {
            // Only 429 and 503 count as the service being unreachable (an IOException, as for
            // network failures and timeouts); every other HTTP status propagates to the caller.
            429, 503 -> throw IOException("Location search unavailable (HTTP ${error.code()})", error)
            else -> throw error
        }
    }

    override suspend fun searchNearbyLocations(
        latitude: Double,
        longitude: Double,
        languageTag: String
    ): List<UserLocation> {
        // Keyed by coordinates and language. The loader yields null when no city is returned or
        // its zone cannot be normalized. Network errors are not caught here.
        val nearest = nearestLocationCache.getOrLoad(latitude, longitude, languageTag) {
            val city = citiesApiService
                .getNearbyCities("nearest", latitude, longitude, languageTag)
                .results
                .firstOrNull()
                ?: return@getOrLoad null
            when (val normalization = timeZoneNormalizer.normalize(requireNotNull(city.toUserLocation()))) {
                is UserLocationTimeZoneNormalization.Normalized -> normalization.location
                UserLocationTimeZoneNormalization.Unavailable,
                is UserLocationTimeZoneNormalization.InvalidManualZone -> null
            }
        }
        return listOfNotNull(nearest)
    }
}
