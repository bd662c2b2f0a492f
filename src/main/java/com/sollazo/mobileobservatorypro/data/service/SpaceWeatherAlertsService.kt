/*
 * Fetches a JSON array of space weather alerts over HTTP and turns it into SpaceWeatherAlert
 * objects. The request runs on the IO dispatcher. parseAlerts keeps only items that have both a
 * message and a product_id, and fetchAlerts returns at most the first five of those. Every
 * failure, whether an HTTP error status, a null body, a network exception or malformed JSON,
 * produces an empty list. Callers therefore cannot tell an error apart from having no alerts.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.model.SpaceWeatherAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpaceWeatherAlertsService @Inject constructor(
    private val httpClient: OkHttpClient
) {
    /**
     * Fetches space weather alerts from remote JSON endpoint
     */
    suspend fun fetchAlerts(): List<SpaceWeatherAlert> {
        return withContext(Dispatchers.IO) {
            try {
                val url = ApiConfig.Endpoints.spaceWeatherAlertsUrl
                val request = Request.Builder().url(url).build()

                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    Timber.tag("SpaceWeatherAlertsService").w("Failed to fetch alerts: HTTP ${response.code}")
                    response.close()
                    return@withContext emptyList()
                }

                // A null body throws here, the catch below handles it, and the caller gets an
                // empty list.
                val body = response.body!!.string()
                // The limit is applied after filtering, so up to five usable alerts are returned
                // even if earlier items were skipped.
                parseAlerts(body).take(5) // Only show first 5 alerts
            } catch (e: Exception) {
                Timber.tag("SpaceWeatherAlertsService").e(e, "Error fetching space weather alerts")
                emptyList()
            }
        }
    }

    private fun parseAlerts(jsonString: String): List<SpaceWeatherAlert> {
        // Any JSON error discards the whole result, including alerts already collected from
        // earlier items.
        return try {
            val jsonArray = JSONArray(jsonString)
            val alerts = mutableListOf<SpaceWeatherAlert>()

            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(i)
                val message = item.optString("message", "")
                // Unlike message and product_id, an empty issue date does not exclude the item.
                val issueDate = item.optString("issue_datetime", "")
                val productId = item.optString("product_id", "")

                if (message.isNotEmpty() && productId.isNotEmpty()) {
                    alerts.add(
                        SpaceWeatherAlert(
                            message = message,
                            issueDatetime = issueDate,
                            productId = productId
                        )
                    )
                }
            }

            alerts
        } catch (e: Exception) {
            Timber.tag("SpaceWeatherAlertsService").e(e, "Error parsing alerts JSON")
            emptyList()
        }
    }
}
