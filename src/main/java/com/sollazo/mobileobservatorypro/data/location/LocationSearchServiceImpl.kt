package com.sollazo.mobileobservatorypro.data.location

import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.LocationSearchService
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

    override suspend fun searchCitiesByName(
        query: String?,
        statePrefix: String?,
        countryCode: String?,
        recordType: LocationCatalogRecordType?,
        limit: Int
    ): LocationSearchResult = try {
        val response = citiesApiService.searchCities(
            action = "search",
            name = query,
            statePrefix = statePrefix,
            countryCode = countryCode,
            recordType = recordType?.name,
            limit = limit
        )
        val locations = response.results.map { city ->
            when (val normalization = timeZoneNormalizer.normalize(city.toUserLocation())) {
                is UserLocationTimeZoneNormalization.Normalized -> normalization.location
                UserLocationTimeZoneNormalization.Unavailable,
                is UserLocationTimeZoneNormalization.InvalidManualZone -> {
                    // This returns from the whole function, not just the lambda. One city whose
                    // zone cannot be normalized discards every other result and reports the search
                    // as unavailable.
                    return LocationSearchResult.Unavailable(
                        LocationServiceUnavailableReason.SERVICE_UNAVAILABLE
                    )
                }
            }
        }
        LocationSearchResult.Success(locations, response.catalogVersion)
    } catch (error: CancellationException) {
        throw error
    } catch (error: IOException) {
        // Network failures, including timeouts, are reported as offline rather than thrown.
        LocationSearchResult.Unavailable(LocationServiceUnavailableReason.OFFLINE)
    } catch (error: HttpException) {
        when (error.code()) {
            // Only 429 and 503 map to unavailable; every other HTTP status propagates to the
            // caller.
            429, 503 -> LocationSearchResult.Unavailable(
                LocationServiceUnavailableReason.SERVICE_UNAVAILABLE
            )
            else -> throw error
        }
    }

    override suspend fun getClosestCity(
        latitude: Double,
        longitude: Double,
        catalogVersion: String?
    ): UserLocation? {
        // Keyed by coordinates and catalog version. The loader yields null when no city is
        // returned or its zone cannot be normalized. Network errors are not caught here.
        return nearestLocationCache.getOrLoad(latitude, longitude, catalogVersion) {
            val city = citiesApiService
                .getNearbyCities("nearest", latitude, longitude, catalogVersion)
                .results
                .firstOrNull()
                ?: return@getOrLoad null
            when (val normalization = timeZoneNormalizer.normalize(city.toUserLocation())) {
                is UserLocationTimeZoneNormalization.Normalized -> normalization.location
                UserLocationTimeZoneNormalization.Unavailable,
                is UserLocationTimeZoneNormalization.InvalidManualZone -> null
            }
        }
    }
}
