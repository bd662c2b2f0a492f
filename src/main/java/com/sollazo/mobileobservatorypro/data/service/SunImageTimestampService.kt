/*
 * Looks up the server timestamp for a Sun image source. It fetches a JSON array of filename,
 * timestamp and unix_time records and caches them in memory, keyed by file name. After the first
 * successful fetch, lookups read only the cache; a failed fetch leaves the cache unset, so the
 * next lookup tries again.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.astronomy.SunSource
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.model.SunImageTimestamp
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import timber.log.Timber

@Singleton
class SunImageTimestampService @Inject constructor(private val httpClient: OkHttpClient) {
    /**
     * Null until a fetch succeeds; only fetchTimestamps sets it.
     */
    private var timestamps: MutableMap<String, SunImageTimestamp>? = null

    suspend fun getTimestampForSource(source: SunSource): String? {
        // Entries are keyed by the image file name. An unmatched name and a failed
        // fetch both give null.
        return (timestamps ?: withContext(Dispatchers.IO) { fetchTimestamps() })?.get(source.imageFileName)?.timestamp
    }

    private suspend fun fetchTimestamps(): MutableMap<String, SunImageTimestamp>? {
        try {
            Timber.tag("SunImageTimestampService").d("Fetching Sun image timestamps from server")
            // execute blocks the calling thread, which is why getTimestampForSource runs this on
            // Dispatchers.IO.
            val response = httpClient.newCall(
                Request.Builder().url(ApiConfig.Endpoints.sunImageTimestampsUrl).build()
            ).execute()
            if (!response.isSuccessful) {
                Timber.tag("SunImageTimestampService").w("Failed to fetch timestamps: HTTP ${response.code}")
                response.close()
                return null
            }
            val body = response.body?.string()
            if (body.isNullOrEmpty()) {
                Timber.tag("SunImageTimestampService").w("Empty response from server")
                return null
            }
            val jsonArray = JSONArray(body)
            val result = mutableMapOf<String, SunImageTimestamp>()
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val ts = SunImageTimestamp(
                    filename = obj.getString("filename"),
                    timestamp = obj.getString("timestamp"),
                    unixTime = obj.getLong("unix_time")
                )
                // A repeated filename overwrites the earlier entry, so the last record in the
                // array wins.
                result[ts.filename] = ts
            }
            timestamps = result
            Timber.tag("SunImageTimestampService").d("Successfully fetched ${result.size} timestamps")
            return result
        } catch (e: Exception) {
            Timber.tag("SunImageTimestampService").e(e, "Error fetching Sun image timestamps")
            return null
        }
    }

    companion object
}
