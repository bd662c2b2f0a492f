/*
 * Downloads the satellite catalog as one of the concurrent first-launch jobs. On success it
 * increments the shared counter, saves the latest version and reports progress. It then fires an
 * announcement in a separate Main-dispatcher scope that the enclosing coroutineScope does not wait
 * for. Both a failed Result and a thrown exception are mapped and added to the shared error list.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun FirstLaunchDownloadsUseCaseImpl.downloadSatellites(
    completed: AtomicInteger,
    totalCatalogs: Int,
    progressCallback: (catalog: String, completed: Int, total: Int, status: String) -> Unit,
    errors: MutableList<Pair<String, Exception>>,
) {
    try {
        // The starting count is read while other jobs may be incrementing it, so it shows progress
        // at that moment.
        progressCallback("Satellites", completed.get(), totalCatalogs, "Downloading satellite data...")
        Timber.tag("FirstLaunchDownloads").d("Starting Satellites download")

        runSatelliteDownload()
            .onSuccess {
                val newCount = completed.incrementAndGet()
                saveLatestSatellitesVersion()
                progressCallback("Satellites", newCount, totalCatalogs, "Satellite data downloaded")
                Timber.tag("FirstLaunchDownloads").i("✅ Satellites download completed ($newCount/$totalCatalogs)")
                CoroutineScope(Dispatchers.Main).launch { announceSatellitesDownloaded() }
            }.onFailure {
                val mapped = toUserFacingException("Satellites", it)
                Timber.tag("FirstLaunchDownloads").e(it, "❌ Satellites download failed")
                // Other catalog downloads append to the same list concurrently
                synchronized(errors) { errors.add("Satellites" to mapped) }
            }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val mapped = toUserFacingException("Satellites", e)
        Timber.tag("FirstLaunchDownloads").e(e, "Exception during Satellites download")
        synchronized(errors) { errors.add("Satellites" to mapped) }
    }
}
