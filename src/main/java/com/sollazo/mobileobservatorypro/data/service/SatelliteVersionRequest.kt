/*
 * Makes one blocking HTTP call to the version endpoint and parses the version number from the
 * body, returning null on an unsuccessful status.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import okhttp3.Request

internal class SatelliteVersionRequest(
    private val service: ArtificialSatellitesDownloadService,
) {
    suspend operator fun invoke(): Long? {
        val request =
            Request
                .Builder()
                .url(ApiConfig.Endpoints.satellitesV2VersionUrl)
                .build()

        return service.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                return@use null
            }

            val body = response.body.string()
            // Takes the digits after the first "version" key, so {"version": 42} gives 42; a
            // missing key or a value too large for Long gives null.
            val versionRegex = "\"version\"\\s*:\\s*(\\d+)".toRegex()
            versionRegex.find(body)?.groupValues?.get(1)?.toLongOrNull()
        }
    }
}
