/*
 * Downloads a sunspot history document over HTTP, parses the JSON with Gson and turns it into
 * chart data stamped with the local fetch time. The result is kept in memory for a fixed period. A
 * caller first checks that cache without locking. On a miss it waits on a mutex, checks the cache
 * again and then runs the blocking OkHttp call on the IO dispatcher. An HTTP error, empty body,
 * parse error or thrown exception is logged and returns null, and it leaves any earlier cached
 * value in place.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.google.gson.Gson
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryApiResponse
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData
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
 * Singleton scope means callers injected from the same component share one cache and one lock.
 */
@Singleton
class SunspotHistoryService @Inject constructor(
    private val httpClient: OkHttpClient,
    private val gson: Gson
) {
    /**
     * Serializes fetches, so callers that miss at the same time queue here and can reuse the first
     * successful result instead of each making a request.
     */
    private val fetchMutex = Mutex()
    /**
     * Stays null until the first successful fetch and is written only inside the lock; failed
     * fetches never clear it.
     */
    private var cachedHistory: SunspotHistoryChartData? = null

    /**
     * Returns fresh cached data or fetches new data; returns null on failure even when stale data
     * is held.
     */
    suspend fun fetchSunspotHistory(): SunspotHistoryChartData? {
        val memoryCached = cachedHistory
        // Freshness example: data stamped at time t is served until t + 129,600,000 ms; at exactly
        // that age it counts as stale because the comparison is strict.
        if (memoryCached != null &&
            System.currentTimeMillis() - memoryCached.lastUpdated < CACHE_DURATION_MS
        ) {
            Timber.tag(TAG).d("Returning cached sunspot history")
            return memoryCached
        }

        return fetchMutex.withLock {
            // Another caller may have filled the cache while this one waited for the lock.
            val lockedCache = cachedHistory
            if (lockedCache != null &&
                System.currentTimeMillis() - lockedCache.lastUpdated < CACHE_DURATION_MS
            ) {
                return@withLock lockedCache
            }

            withContext(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url(ApiConfig.Endpoints.sunspotHistoryUrl)
                        .build()

                    val response = httpClient.newCall(request).execute()
                    if (!response.isSuccessful) {
                        Timber.tag(TAG).w("Failed to fetch sunspot history: HTTP ${response.code}")
                        response.close()
                        return@withContext null
                    }

                    // ResponseBody.string() reads the whole body and closes it, so this path needs
                    // no explicit close.
                    val responseBody = response.body?.string()
                    if (responseBody.isNullOrBlank()) {
                        Timber.tag(TAG).w("Empty response body for sunspot history")
                        return@withContext null
                    }

                    // A parse failure gets its own log message and becomes null rather than
                    // reaching the outer catch.
                    val parsed = try {
                        gson.fromJson(responseBody, SunspotHistoryApiResponse::class.java)
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Error parsing sunspot history JSON")
                        null
                    }

                    if (parsed == null) {
                        return@withContext null
                    }

                    // lastUpdated uses the device clock at download time, not generatedAt, so the
                    // cache window counts from when the data arrived.
                    val chartData = SunspotHistoryChartData(
                        points = parsed.points,
                        source = parsed.source,
                        sourceUrl = parsed.sourceUrl,
                        generatedAt = parsed.generatedAt,
                        rangeYears = parsed.rangeYears,
                        lastUpdated = System.currentTimeMillis()
                    )

                    cachedHistory = chartData
                    Timber.tag(TAG).d(
                        "Successfully fetched sunspot history: %d points, latest %.1f",
                        chartData.sortedPoints.size,
                        chartData.getLatestPoint()?.monthlyMean ?: -1.0
                    )
                    chartData
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Error fetching sunspot history")
                    null
                }
            }
        }
    }

    companion object {
        private const val TAG = "SunspotHistoryService"
        /**
         * 36 h × 60 min × 60 s × 1000 ms = 129,600,000 ms.
         */
        private const val CACHE_DURATION_MS = 36 * 60 * 60 * 1000L
    }
}
