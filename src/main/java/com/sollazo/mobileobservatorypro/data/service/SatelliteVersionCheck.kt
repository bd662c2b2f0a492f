/*
 * Asks for the latest satellite database version through the service's retry policy. It lets
 * cancellation propagate and turns any other final failure into a reported error and a null
 * result.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import java.util.concurrent.CancellationException
import timber.log.Timber

internal class SatelliteVersionCheck(
    private val service: ArtificialSatellitesDownloadService,
) {
    suspend operator fun invoke(): Long? {
        return try {
            // A null can also come straight from the request when the status is unsuccessful or
            // the body has no version, and then nothing is reported.
            service.retryPolicy.executeWithRetry("Satellite Version Check") {
                SatelliteVersionRequest(service).invoke()
            }
        } catch (e: CancellationException) {
            Timber.tag("SatellitesDownload").d("Satellite version check cancelled")
            throw e // Rethrow to properly handle cancellation
        } catch (e: Exception) {
            // Any other failure is reported and yields null
            Timber.tag("SatellitesDownload").e(e, "Failed to check satellite version after retries")
            CrashReporter.recordNetworkError(
                operation = "check_satellite_version",
                endpoint = ApiConfig.Endpoints.satellitesV2VersionUrl,
                exception = e,
                additionalData = null,
            )
            null
        }
    }
}
