/*
 * Runs the minor planets download as one step of a first-launch batch, passing progress,
 * completions and failures back through the shared objects it is given. The download goes through
 * the retry policy. Success bumps the shared counter, saves the version and emits an event.
 * Failure, whether returned or thrown, becomes a user-facing entry in the shared failures list,
 * while cancellation is passed on.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Download the minor planets catalog, reporting progress and collecting failures.
 */
internal suspend fun FirstLaunchDownloadsUseCaseImpl.downloadMinorPlanets(
    progressCallback: (String, Int, Int, String) -> Unit,
    completedCounter: AtomicInteger,
    totalCount: Int,
    failures: ArrayList<Pair<String, Exception>>,
) {

    try {
        val message = "Downloading minor planets..."
        // Reads without incrementing, so the opening report counts only steps already finished,
        // e.g. 2 of 5.
        val current = completedCounter.get()
        progressCallback("Minor Planets", current, totalCount, message)

        Timber.tag("FirstLaunchDownloads").d("Starting Minor Planets download")

        val result =
                retryPolicy.executeWithRetry("Minor Planets Download") {
                    minorPlanetService.downloadAndInstallDatabaseSuspend()
                }

        if (result.isSuccess) {
            // Only success advances the shared counter; the new value, e.g. 3 after the earlier 2,
            // feeds both the report and the log.
            val newCompleted = completedCounter.incrementAndGet()
            saveLatestMinorPlanetsVersion()
            val completeMessage = "Minor planets downloaded"
            progressCallback("Minor Planets", newCompleted, totalCount, completeMessage)
            Timber.tag("FirstLaunchDownloads").i("✅ Minor Planets download completed ($newCompleted/$totalCount)")
            // Launched in a fresh Main scope and not awaited, so this function may return before
            // the event is emitted.
            CoroutineScope(Dispatchers.Main).launch {
                autoUpdateEventManager.emitEvent(
                    AutoUpdateEvent.CatalogDownloadSuccess("Minor Planets")
                )
            }
        } else {
            val error = result.exceptionOrNull()
            if (error != null) {
                val userFacingError = FirstLaunchDownloadsUseCaseImpl.toUserFacingException("Minor Planets", error)
                Timber.tag("FirstLaunchDownloads").e(error, "❌ Minor Planets download failed")

                synchronized(failures) { failures.add("Minor Planets" to userFacingError) }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val userFacingError = FirstLaunchDownloadsUseCaseImpl.toUserFacingException("Minor Planets", e)
        Timber.tag("FirstLaunchDownloads").e(e, "Exception during Minor Planets download")
        synchronized(failures) { failures.add("Minor Planets" to userFacingError) }
    }
}
