/*
 * Posts a placement row to the backend as JSON holding the raw line, the object name and a fixed
 * updated_by tag, and reports success as a boolean. It opens an HttpURLConnection to the
 * configured placement endpoint, writes the UTF-8 body in fixed-length mode, and treats any 2xx
 * status as true. The call blocks on network I/O and must run off the main thread;
 * submitPlacementRow does this with Dispatchers.IO.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

internal fun sendPlacementRowToBackend(
    rawLine: String,
    displayName: String,
): Boolean {
    var connection: HttpURLConnection? = null
    return try {
        val payload = JSONObject().apply {
            put(
                "row",
                rawLine,
            )
            put(
                "object_name",
                displayName,
            )
            put(
                "updated_by",
                "android-debug-skyview",
            )
        }
        // Encoding first gives the exact byte count that setFixedLengthStreamingMode needs below.
        val bytes = payload.toString().toByteArray(StandardCharsets.UTF_8)
        connection = (URL(ApiConfig.Endpoints.DEEP_SKY_IMAGE_PLACEMENT_URL).openConnection() as HttpURLConnection).apply {
            requestMethod =
                "POST"
            connectTimeout = 15000
            readTimeout = 15000
            doOutput = true
            setRequestProperty(
                "Accept",
                "application/json",
            )
            setRequestProperty(
                "Content-Type",
                "application/json; charset=utf-8",
            )
            setFixedLengthStreamingMode(
                bytes.size,
            )
        }
        connection.getOutputStream().use { output ->
            output.write(
                bytes,
            )
        }
        // Reading the status completes the request; e.g. 201 returns true, while 404 or 500
        // returns false.
        connection.getResponseCode() in 200..299
    } catch (e: Exception) {
        // Any failure, from a malformed URL to a 15-second timeout, becomes false instead of
        // propagating.
        false
    } finally {
        // Runs on success and failure alike, and releases the connection only if it was opened.
        connection?.disconnect()
    }
}
