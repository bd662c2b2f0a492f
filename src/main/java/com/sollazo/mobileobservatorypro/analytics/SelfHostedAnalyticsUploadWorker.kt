/*
 * Uploads the queued analytics events from storage to the analytics endpoint. doWork repeatedly
 * peeks at most 100 of the oldest stored events, posts them as one JSON body and removes them from
 * storage only after a 2xx answer. An empty queue ends the work as a success; a failed batch,
 * whether a non-2xx status or an exception, stops the loop with a retry and leaves that batch
 * stored for the next run.
 */
package com.sollazo.mobileobservatorypro.analytics

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Uploads the events that SelfHostedAnalyticsUploader persisted, oldest first, in batches. A batch
 * leaves the stored queue only after the server accepted it; any failure asks WorkManager to retry
 * with the uploader's backoff.
 */
class SelfHostedAnalyticsUploadWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val queueStorage = SelfHostedAnalyticsQueueStorage(applicationContext as Application)
        while (true) {
            // Peeking leaves the events in storage, so a crash or failure before removeFirst loses
            // nothing.
            val batch = queueStorage.peekBatch(UPLOAD_BATCH_SIZE)
            if (batch.isEmpty()) return@withContext Result.success()
            val uploaded = try {
                upload(batch)
            } catch (e: Exception) {
                Timber.tag(TAG).w(e, "Analytics upload failed")
                false
            }
            if (!uploaded) return@withContext Result.retry()
            // Removes exactly the events just sent; with 250 stored, the loop sends 100, 100 and
            // 50, then finds the queue empty and succeeds.
            queueStorage.removeFirst(batch.size)
        }
        Result.success()
    }

    private fun upload(batch: List<JSONObject>): Boolean {
        // The body is {"events": [...]} holding the batch's objects in queue order.
        val body = JSONObject().put("events", JSONArray(batch)).toString().toByteArray()
        val connection = URL(ApiConfig.Endpoints.analyticsUploadUrl).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body) }
            // Any status from 200 to 299 counts as accepted; a 500, for example, returns false and
            // the work is retried.
            connection.responseCode in 200..299
        } finally {
            // Runs whether the write succeeded or threw, so every attempt closes its connection.
            connection.disconnect()
        }
    }

    companion object {
        private const val TAG = "SelfHostedAnalyticsUploadWorker"
        private const val UPLOAD_BATCH_SIZE = 100
    }
}
