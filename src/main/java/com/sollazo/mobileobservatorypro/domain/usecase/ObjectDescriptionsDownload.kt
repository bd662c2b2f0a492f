/*
 * Downloads object descriptions as one step of a first-launch batch and reports back through a
 * shared progress callback, completion counter and failures list. The call runs under the retry
 * policy. Only a successful result increments the counter, saves the latest version and emits a
 * success event. A failed result or a thrown exception is wrapped as a user-facing error and
 * appended to the failures list, while cancellation escapes unchanged.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Download object descriptions, reporting progress and collecting failures.
 */
internal suspend fun FirstLaunchDownloadsUseCaseImpl.downloadObjectDescriptions(
    progressCallback: (String, Int, Int, String) -> Unit,
    completedCounter: AtomicInteger,
    totalCount: Int,
    failures: ArrayList<Pair<String, Exception>>,
) {

    try {
        val message = "Downloading object descriptions..."
        val current = completedCounter.get()
        progressCallback("Object Descriptions", current, totalCount, message)

        Timber.tag("FirstLaunchDownloads").d("Starting Object Descriptions download")

        val result =
                retryPolicy.executeWithRetry("Object Descriptions Download") {
                    objectDescriptionsService.download()
                }

        if (result.isSuccess) {
            val newCompleted = completedCounter.incrementAndGet()
            saveLatestObjectDescriptionsVersion()
            val completeMessage = "Object descriptions downloaded"
            progressCallback("Object Descriptions", newCompleted, totalCount, completeMessage)
            Timber.tag("FirstLaunchDownloads").i("✅ Object Descriptions download completed ($newCompleted/$totalCount)")
            CoroutineScope(Dispatchers.Main).launch {
                autoUpdateEventManager.emitEvent(
                    AutoUpdateEvent.CatalogDownloadSuccess("Object Descriptions")
                )
            }
        } else {
            // A failed result that carries no exception records nothing, so the step is neither
            // counted as complete nor listed as a failure.
            val error = result.exceptionOrNull()
            if (error != null) {
                val userFacingError = FirstLaunchDownloadsUseCaseImpl.toUserFacingException("Object Descriptions", error)
                Timber.tag("FirstLaunchDownloads").e(error, "❌ Object Descriptions download failed")

                // The list is a plain ArrayList shared with other downloads, so each addition
                // holds its monitor.
                synchronized(failures) {
                    failures.add("Object Descriptions" to userFacingError)
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown before the general handler below, which would otherwise catch it as an
        // Exception and record a cancelled job as a failure.
        throw e
    } catch (e: Exception) {
        val userFacingError = FirstLaunchDownloadsUseCaseImpl.toUserFacingException("Object Descriptions", e)
        Timber.tag("FirstLaunchDownloads").e(e, "Exception during Object Descriptions download")
        synchronized(failures) { failures.add("Object Descriptions" to userFacingError) }
    }
}
