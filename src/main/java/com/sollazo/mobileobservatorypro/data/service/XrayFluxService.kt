/*
 * Fetches GOES X-ray flux measurements over HTTP and serves them from a single in-memory snapshot
 * for two hours before fetching again. A caller first gets a lock-free cache check; on a miss, the
 * mutex lets only one fetch run at a time, and a second cache check inside it reuses data that
 * another caller just stored. The blocking request runs on the IO dispatcher, and its JSON body is
 * parsed with Gson into measurements. Every failure path returns null and leaves the cache as it
 * was.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxMeasurement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Service responsible for fetching and managing X-ray flux data
 */
@Singleton
class XrayFluxService @Inject constructor(
    private val httpClient: OkHttpClient,
    private val gson: Gson
) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }
    
    // Cache to avoid frequent API calls
    private var cachedData: XrayFluxChartData? = null
    /**
     * Serializes cache misses so that concurrent callers make one network request and share its
     * result.
     */
    private val mutex = Mutex()

    /**
     * Fetch current X-ray flux data, cached for two hours
     */
    suspend fun fetchXrayFluxData(): XrayFluxChartData? {
        // Check if cached data is still valid (2 hours)
        cachedData?.let { cached ->
            if (System.currentTimeMillis() - cached.lastUpdated < 7_200_000L) {
                Timber.tag("XrayFluxService").d("Returning cached X-ray flux data")
                // For example, a snapshot stored 90 minutes ago is 5,400,000 ms old, below
                // 7,200,000, so it is returned without locking.
                return cached
            }
        }

        // Callers that missed the cache wait here, and the re-check below lets them reuse a result
        // stored while they waited.
        return mutex.withLock {
            // Double-check cache after acquiring lock
            cachedData?.let { cached ->
                if (System.currentTimeMillis() - cached.lastUpdated < 7_200_000L) {
                    // withLock is inline, so this returns from fetchXrayFluxData itself, and the
                    // lock is still released.
                    return cached
                }
            }

            // execute() below blocks the thread, so the request is kept off the caller's
            // dispatcher.
            withContext(Dispatchers.IO) {
                try {
                    Timber.tag("XrayFluxService").d("Fetching X-ray flux data from server")
                    
                    val request = Request.Builder()
                        .url(ApiConfig.Endpoints.GOES_XRAY_FLUX)
                        .build()

                    // Network errors thrown here reach the catch below and become a null result.
                    val response = httpClient.newCall(request).execute()

                    if (!response.isSuccessful) {
                        Timber.tag("XrayFluxService").w("Failed to fetch X-ray flux data: HTTP ${response.code}")
                        response.close()
                        // An expired snapshot stays in cachedData but fails the age check, so the
                        // next call tries the network again.
                        return@withContext null
                    }

                    // A missing body becomes an empty string, so both cases take the empty-body
                    // path.
                    val responseBody = response.body?.string().orEmpty()
                    if (responseBody.isNullOrEmpty()) {
                        Timber.tag("XrayFluxService").w("Empty response body for X-ray flux data")
                        return@withContext null
                    }

                    // Malformed JSON also yields an empty list here, so it ends as a null result
                    // rather than an exception.
                    val measurements = parseMeasurements(responseBody)
                    if (measurements.isEmpty()) {
                        Timber.tag("XrayFluxService").w("No measurements parsed from X-ray flux data")
                        return@withContext null
                    }

                    // The timestamp is taken after a successful parse, so the two-hour window
                    // starts at fetch time.
                    val chartData = XrayFluxChartData(
                        measurements = measurements,
                        lastUpdated = System.currentTimeMillis()
                    )

                    // Cache the result
                    cachedData = chartData
                    
                    Timber.tag("XrayFluxService").d("Successfully fetched X-ray flux data: %d measurements, current: %s", 
                        measurements.size, chartData.latestFlareClass ?: "N/A")
                    
                    return@withContext chartData

                } catch (e: Exception) {
                    Timber.tag("XrayFluxService").e(e, "Error fetching X-ray flux data")
                    return@withContext null
                }
            }
        }
    }

    /**
     * Parse JSON response into XrayFluxMeasurement list
     */
    private fun parseMeasurements(jsonData: String): List<XrayFluxMeasurement> {
        return try {
            // Builds the runtime type List<XrayFluxMeasurement>, which Gson needs because generic
            // type arguments are erased.
            val listType = TypeToken.getParameterized(
                List::class.java,
                XrayFluxMeasurement::class.java
            ).type
            
            // Gson can return null, for example for a JSON null literal, and that is mapped to an
            // empty list.
            val measurements: List<XrayFluxMeasurement>? = gson.fromJson(jsonData, listType)
            
            measurements ?: emptyList()
            
        } catch (e: Exception) {
            Timber.tag("XrayFluxService").e(e, "Error parsing X-ray flux JSON")
            emptyList()
        }
    }
}
