/*
 * Fetches Kp-index measurements from the backend mirror and parses several JSON shapes into
 * KpIndexMeasurement lists. The last good result is kept in memory for four hours.
 * fetchKpIndexData serves a fresh cache directly; otherwise it takes a mutex, checks the cache
 * again and runs the blocking request on the IO dispatcher. fetchFromServer returns null on an
 * HTTP failure, an empty body, no parsed rows or any exception. Only a non-empty result replaces
 * the cache, and a failed refresh returns null without clearing the old entry.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.feature.sun.data.KpIndexApiResponse
import com.sollazo.mobileobservatorypro.feature.sun.data.KpIndexChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.KpIndexMeasurement
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Service for fetching aurora-related Kp-index data.
 * Provides caching with a TTL to avoid excessive network requests.
 */
@Singleton
class AuroraService @Inject constructor(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
) {
    // TTL-based cache for Kp-index data
    private var cachedChartData: KpIndexChartData? = null
    /**
     * Serialises refreshes, so callers arriving after expiry share a single network request.
     */
    private val fetchMutex = Mutex()
    /**
     * Row-of-cells shape used by the header-row array format.
     */
    private val legacyListType = object : TypeToken<List<List<Any?>>>() {}.type
    private val objectListType = object : TypeToken<List<KpIndexMeasurement>>() {}.type
    /**
     * Fetch Kp-index data with TTL-based caching.
     * Returns cached data if it exists and hasn't expired.
     *
     * @return KpIndexChartData containing the measurements and metadata, or null if fetching failed
     */
    suspend fun fetchKpIndexData(): KpIndexChartData? {
        // Check cache validity using lastUpdated
        cachedChartData?.let { cached ->
            val age = System.currentTimeMillis() - cached.lastUpdated
            // A negative age, from the clock moving backwards, also counts as fresh.
            if (age < CACHE_TTL_MS) {
                Timber.tag(TAG).d("Returning cached Kp-index data")
                return cached
            }
        }

        // Fetch from server with mutex to prevent parallel requests
        return fetchMutex.withLock {
            // Double-check cache after acquiring mutex
            cachedChartData?.let { cached ->
                val age = System.currentTimeMillis() - cached.lastUpdated
                // A caller that waited on the lock may find the cache already refreshed by the
                // previous holder, so it skips a second request.
                if (age < CACHE_TTL_MS) {
                    return cached
                }
            }

            // execute() blocks, so it must not run on the caller's dispatcher.
            withContext(Dispatchers.IO) {
                fetchFromServer()
            }
        }
    }

    /**
     * Fetches fresh Kp-index data from the backend mirror.
     */
    private fun fetchFromServer(): KpIndexChartData? {
        return try {
            Timber.tag(TAG).d("Fetching Kp-index data from backend mirror")

            val url = ApiConfig.Endpoints.kpIndexUrl

            val request = Request.Builder()
                .url(url)
                .build()

            // use closes the response on every path, including the early null returns.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.tag(TAG).w("Failed to fetch Kp-index data: HTTP ${response.code}")
                    // Returns from fetchFromServer itself, since use is inline, and leaves the
                    // cache untouched.
                    return null
                }

                // A missing body becomes an empty string, so one check covers both cases.
                val responseBody = response.body?.string().orEmpty()
                if (responseBody.isEmpty()) {
                    Timber.tag(TAG).w("Empty response body for Kp-index data")
                    return null
                }

                // Parsing never throws and yields an empty list for malformed JSON, so this check
                // also catches bad payloads.
                val parsedMeasurements = parseKpIndexPayload(responseBody)
                if (parsedMeasurements.isEmpty()) {
                    Timber.tag(TAG).w("No measurements parsed from Kp-index data")
                    return null
                }

                val chartData = KpIndexChartData(
                    measurements = parsedMeasurements,
                    lastUpdated = System.currentTimeMillis(),
                )

                // Update cache
                cachedChartData = chartData

                // Logs 0.0 when getLatestKp returns null.
                Timber.tag(TAG).d(
                    "Successfully fetched Kp-index data: %d measurements, current Kp: %.1f",
                    parsedMeasurements.size,
                    chartData.getLatestKp() ?: 0.0,
                )

                chartData
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error fetching Kp-index data")
            null
        }
    }

    /**
     * Picks the payload shape from the root and, for arrays, from the first element only.
     * Unparseable JSON, unsupported shapes and conversion failures all produce an empty list
     * instead of an exception.
     */
    fun parseKpIndexPayload(responseBody: String): List<KpIndexMeasurement> {
        val root = try {
            JsonParser.parseString(responseBody)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error parsing Kp-index JSON")
            return emptyList()
        }

        return try {
            when {
                // Object payload wrapped in KpIndexApiResponse
                root.isJsonObject -> {
                    // A null result or null measurements becomes an empty list.
                    gson.fromJson(responseBody, KpIndexApiResponse::class.java)
                        ?.measurements
                        .orEmpty()
                }

                // Empty array
                root.isJsonArray && root.asJsonArray.size() == 0 -> emptyList()

                // Array of objects
                root.isJsonArray &&
                    root.asJsonArray
                        .firstOrNull() is com.google.gson.JsonObject -> {
                    // Only the first element was checked; if later elements have another type,
                    // Gson fails and the catch below returns an empty list.
                    gson.fromJson<List<KpIndexMeasurement>>(root, objectListType).orEmpty()
                }

                // Array of arrays with a header row
                root.isJsonArray && root.asJsonArray.firstOrNull() is JsonArray -> {
                    // For example, a header row plus two data rows yields at most two
                    // measurements, because drop(1) skips the header and invalid rows are
                    // discarded.
                    val rows = gson.fromJson<List<List<Any?>>>(responseBody, legacyListType)
                        ?: return emptyList()

                    rows
                        .drop(1)
                        .mapNotNull { row ->
                            parseLegacyMeasurement(row)
                        }
                }

                else -> {
                    Timber.tag(TAG).w("Unsupported Kp-index payload structure")
                    emptyList()
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error parsing Kp-index JSON")
            emptyList()
        }
    }

    companion object {
        private const val TAG = "AuroraService"
        /**
         * Four hours in milliseconds.
         */
        private const val CACHE_TTL_MS = 14_400_000L

        /**
         * Returns null for a row that cannot form a measurement; columns beyond the fourth are
         * ignored.
         */
        private fun parseLegacyMeasurement(row: List<Any?>): KpIndexMeasurement? {
            return try {
                if (row.size < 4) return null

                val datetime = row[0]?.toString() ?: return null
                // Reads the cell through toString, so both numeric and string cells parse. A
                // missing or non-numeric Kp drops the row.
                val kpIndex = row[1]?.toString()?.toDoubleOrNull() ?: return null
                // A whole number such as 7.0 becomes 7. A fractional 7.5 fails takeIf, then
                // "7.5".toIntOrNull() is null, so it becomes 0. A string "12" becomes 12.
                val apIndex = (row[2] as? Number)?.toDouble()?.takeIf { it % 1.0 == 0.0 }?.toInt()
                    ?: row[2]?.toString()?.toIntOrNull() ?: 0
                // Uses the same number-or-string rule as column 2, defaulting to 0.
                val denotation = (row[3] as? Number)?.toDouble()?.takeIf { it % 1.0 == 0.0 }?.toInt()
                    ?: row[3]?.toString()?.toIntOrNull() ?: 0

                KpIndexMeasurement(
                    timeTag = datetime,
                    kp = kpIndex,
                    aRunning = apIndex,
                    stationCount = denotation,
                )
            } catch (e: Exception) {
                // A bad row is logged and skipped without failing the whole payload.
                Timber.tag(TAG).w(e, "Error parsing legacy Kp-index row")
                null
            }
        }
    }
}
