/*
 * Supplies solar-eclipse candidate cities by fetching them from the cities API, validating each
 * record and caching results per locale and population range. getCandidates checks its arguments,
 * then, under one mutex, returns a cached result younger than the TTL or calls load, which maps
 * each DTO through mapToCity and sorts the cities. A successful load is cached and triggers
 * eviction of expired entries. A failed load returns Unavailable and is not cached, so the next
 * call retries.
 */
package com.sollazo.mobileobservatorypro.data.events

import android.os.SystemClock
import com.sollazo.feature.events.domain.model.SolarEclipseCandidateCity
import com.sollazo.feature.events.domain.model.SolarEclipseCandidateCityResult
import com.sollazo.feature.events.domain.repository.SolarEclipseCandidateCityProvider
import com.sollazo.mobileobservatorypro.data.remote.api.CitiesApiService
import com.sollazo.mobileobservatorypro.data.remote.model.CityApiDto
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Falls back to the monotonic nano clock when SystemClock is unavailable (e.g. in plain JVM tests).
private fun solarEclipseCandidateCacheElapsedRealtime(): Long =
    try {
        SystemClock.elapsedRealtime()
    } catch (_: Throwable) {
        // Nanoseconds divided by 1_000_000 give milliseconds. Readings are only ever subtracted
        // from each other, so the clock's starting point does not matter.
        System.nanoTime() / 1_000_000L
    }

@Singleton
class SolarEclipseCandidateCityProviderImpl @Inject constructor(
    private val citiesApi: CitiesApiService
) : SolarEclipseCandidateCityProvider {
    private val mutex = Mutex()
    private val cache = mutableMapOf<CacheKey, CacheEntry>()
    /**
     * These are vars so the secondary constructor can overwrite them after the primary constructor
     * has run.
     */
    private var cacheTtlMillis: Long = DEFAULT_CACHE_TTL_MILLIS
    private var clockMillis: () -> Long = ::solarEclipseCandidateCacheElapsedRealtime

    /**
     * Inject is on the primary constructor, so dependency injection gets the default TTL and
     * clock. This constructor lets callers supply both.
     */
    constructor(
        citiesApi: CitiesApiService,
        cacheTtlMillis: Long,
        clockMillis: () -> Long
    ) : this(citiesApi) {
        this.cacheTtlMillis = cacheTtlMillis
        this.clockMillis = clockMillis
    }

    override suspend fun getCandidates(
        locale: String,
        minimumPopulation: Int,
        maximumPopulationExclusive: Int
    ): SolarEclipseCandidateCityResult {
        // These checks throw IllegalArgumentException before the lock is taken or the network is
        // touched.
        require(locale.isNotBlank()) { "Locale must not be blank" }
        require(minimumPopulation >= MINIMUM_POPULATION_FLOOR) { "Minimum population must be at least $MINIMUM_POPULATION_FLOOR" }
        require(maximumPopulationExclusive > minimumPopulation) {
            "Maximum population must be greater than minimum population"
        }
        val key = CacheKey(locale, minimumPopulation, maximumPopulationExclusive)
        // The lock is held across load, so all requests, whatever their key, run one at a time. A
        // caller waiting on a key that was just loaded finds it cached.
        return mutex.withLock {
            val now = clockMillis()
            val cached = cache[key]
            // With a TTL of 300000 and loadedAtMillis 1000, a read at 300999 hits the cache. A
            // read at 301000 reloads.
            if (cached != null && now - cached.loadedAtMillis < cacheTtlMillis) {
                return@withLock cached.result
            }
            val loaded = load(key)
            if (loaded != null) {
                // loadedAtMillis is the time read before loading, so time spent on the request
                // counts against the TTL.
                cache[key] = CacheEntry(
                    result = loaded,
                    loadedAtMillis = now
                )
                // Eviction only runs after a successful load. The new entry's age is 0, so it
                // survives whenever the TTL is positive.
                cache.entries.removeAll { now - it.value.loadedAtMillis >= cacheTtlMillis }
                loaded
            } else {
                SolarEclipseCandidateCityResult.Unavailable
            }
        }
    }

    private suspend fun load(key: CacheKey): SolarEclipseCandidateCityResult.Available? {
        return try {
            val cities = citiesApi.getCitiesByPopulation(
                sort = "eclipse_candidates",
                locale = key.locale,
                minPopulation = key.minimumPopulation,
                maxPopulation = key.maximumPopulationExclusive,
                pageSize = ECLIPSE_CANDIDATE_BATCH_SIZE
            ).results.map { it.mapToCity(key) }
            // Ties on population fall back to ascending id. For example, (80000, id 5), (80000, id
            // 2) and (120000, id 9) sort as 9, 2, 5.
            SolarEclipseCandidateCityResult.Available(
                cities.sortedWith(
                    compareByDescending<SolarEclipseCandidateCity> { it.population }
                        .thenBy { it.cityId }
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
    }

    private fun CityApiDto.mapToCity(key: CacheKey): SolarEclipseCandidateCity {
        val resolvedId = requireNotNull(id).toInt()
        require(resolvedId > 0)
        val resolvedDisplayName = requireNotNull(displayName)
        require(resolvedDisplayName.isNotBlank())
        val resolvedCountryCode = requireNotNull(countryCode)
        // The code must be exactly two uppercase ASCII letters, so "us" or "USA" is rejected.
        require(COUNTRY_CODE_REGEX.matches(resolvedCountryCode))
        val resolvedCountryName = requireNotNull(countryName)
        require(resolvedCountryName.isNotBlank())
        val resolvedLatitude = requireNotNull(latitude).toDouble()
        require(resolvedLatitude.isFinite() && resolvedLatitude in -90.0..90.0)
        val resolvedLongitude = requireNotNull(longitude).toDouble()
        require(resolvedLongitude.isFinite() && resolvedLongitude in -180.0..180.0)
        val resolvedPopulation = requireNotNull(population).toInt()
        // With the range 50000 to 100000, population 99999 passes and 100000 fails.
        require(resolvedPopulation in key.minimumPopulation..<key.maximumPopulationExclusive)
        val resolvedTimezone = requireNotNull(timezoneId)
        require(resolvedTimezone.isNotBlank())
        return SolarEclipseCandidateCity(
            cityId = resolvedId,
            displayName = resolvedDisplayName,
            countryCode = resolvedCountryCode,
            countryName = resolvedCountryName,
            latitude = resolvedLatitude,
            longitude = resolvedLongitude,
            timezoneId = resolvedTimezone,
            population = resolvedPopulation
        )
    }

    /**
     * Data class equality lets map lookups match keys by value.
     */
    private data class CacheKey(
        val locale: String,
        val minimumPopulation: Int,
        val maximumPopulationExclusive: Int
    )

    private data class CacheEntry(
        val result: SolarEclipseCandidateCityResult.Available,
        val loadedAtMillis: Long
    )

    private companion object {
        /**
         * Five minutes, which is 300000 ms.
         */
        const val DEFAULT_CACHE_TTL_MILLIS = 5 * 60 * 1000L
        const val ECLIPSE_CANDIDATE_BATCH_SIZE = 10_000
        const val MINIMUM_POPULATION_FLOOR = 50_000
        val COUNTRY_CODE_REGEX = Regex("[A-Z]{2}")
    }
}
