/*
 * Downloads a whitespace-separated text record of solar activity over HTTP, reads selected columns
 * into a SolarData value and keeps the last good result in memory for 30 minutes. fetchSolarData
 * checks the cache on the caller's thread, then runs the blocking request on the IO dispatcher. A
 * failed HTTP status, an empty body, an exception or an unparsable record all yield null. Only
 * parseSolarData writes the two cache fields, so a failed fetch leaves an expired entry in place
 * and the next call retries. No lock guards these fields.
 */
package com.sollazo.mobileobservatorypro.data.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SolarDataService @Inject constructor(
    private val httpClient: OkHttpClient
) {
    data class SolarData(
        val sunspotNumber: Double,
        val radioFlux: Double,
        val xRayFlux: String,
        val cClassFlares: Int = 0,
        val mClassFlares: Int = 0,
        val xClassFlares: Int = 0,
        /** The record's sunspot-region count (the column after the sunspot area). */
        val regionCount: Int = 0
    ) {
        /**
         * Truncates toward zero: a sunspot number of 47.0 gives 3, and 14.9 gives 0.
         */
        fun getHourBucket(): Int = (sunspotNumber / 15.0).toInt()
    }

    private var cachedData: SolarData? = null
    /**
     * Set to the time taken before the request started, so the 30-minute age also counts the
     * request's duration.
     */
    private var cacheTimestampMillis = 0L
    private val cacheDurationMillis = 30 * 60 * 1000L // 30 minutes

    /**
     * Fetches solar data from remote API with 30-minute cache
     */
    suspend fun fetchSolarData(): SolarData? {
        val currentTimeMillis = System.currentTimeMillis()

        // Return cached data if still valid
        if (cachedData != null && (currentTimeMillis - cacheTimestampMillis) < cacheDurationMillis) {
            return cachedData
        }

        return withContext(Dispatchers.IO) {
            try {
                val url = "https://solar-feed.example/api/solar/solardata.txt"
                val request = Request.Builder().url(url).build()

                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    Timber.d("Failed to fetch solar data: ${response.code}")
                    // Closed on this path because the body is never read; on success, string()
                    // reads and releases it.
                    response.close()
                    return@withContext null
                }

                val body = response.body?.string()
                if (body.isNullOrEmpty()) {
                    Timber.d("Empty response body for solar data")
                    return@withContext null
                }

                parseSolarData(body, currentTimeMillis)
            } catch (e: Exception) {
                Timber.e(e, "Exception while fetching solar data")
                null
            }
        }
    }

    private fun parseSolarData(body: String, currentTimeMillis: Long): SolarData? {
        // Trimming first keeps leading or trailing whitespace from producing empty tokens at
        // either end.
        val values = body.trim().split("\\s+".toRegex())
        // The deepest field read is at size - 13, so 13 tokens is the minimum; with exactly 13,
        // radio flux is token 0 and the X-ray value is token 5.
        if (values.size < 13) {
            Timber.d("Insufficient data in solar data response: ${values.size} values")
            return null
        }

        // Fields are indexed from the end of the token list, so leading tokens may vary. With 20
        // tokens, radio flux is index 7, sunspot number 8, regions 10, X-ray flux 12 and flares 13 to 15.
        val radioFluxStr = values.getOrNull(values.size - 13)
        val sunspotStr = values.getOrNull(values.size - 12)
        // Kept as the raw token and not converted to a number.
        val xRayFluxStr = values.getOrNull(values.size - 8)
        // Missing or non-integer flare and region counts fall back to 0 and do not reject the
        // record, unlike radio flux and sunspot number.
        val cFlares = values.getOrNull(values.size - 7)?.toIntOrNull() ?: 0
        val mFlares = values.getOrNull(values.size - 6)?.toIntOrNull() ?: 0
        val xFlares = values.getOrNull(values.size - 5)?.toIntOrNull() ?: 0
        val regions = values.getOrNull(values.size - 10)?.toIntOrNull() ?: 0

        val radioFlux = radioFluxStr?.toDoubleOrNull()
        val sunspotNumber = sunspotStr?.toDoubleOrNull()
        val xRayFlux = xRayFluxStr

        // Once the size check has passed, xRayFlux always has a token, so in practice only a
        // non-numeric radio flux or sunspot value rejects the record.
        if (radioFlux != null && sunspotNumber != null && xRayFlux != null) {
            val solarData = SolarData(
                sunspotNumber = sunspotNumber,
                radioFlux = radioFlux,
                xRayFlux = xRayFlux,
                cClassFlares = cFlares,
                mClassFlares = mFlares,
                xClassFlares = xFlares,
                regionCount = regions
            )
            cachedData = solarData
            cacheTimestampMillis = currentTimeMillis
            Timber.i("Successfully fetched solar data: $solarData")
            return solarData
        }

        Timber.d("Failed to parse solar data values")
        return null
    }
}
