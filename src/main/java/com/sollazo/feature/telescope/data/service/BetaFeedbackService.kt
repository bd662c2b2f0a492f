/*
 * Sends one beta feedback record to a remote endpoint as a JSON POST through the injected
 * OkHttpClient. submitFeedback builds the body from the BetaFeedback fields, runs the call on the
 * IO dispatcher, and logs any failure. Callers only ever get a Boolean back.
 */
package com.sollazo.feature.telescope.data.service

import com.sollazo.feature.telescope.domain.model.BetaFeedback
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

/**
 * Submits beta user telescope protocol feedback.
 */
@Singleton
class BetaFeedbackService @Inject constructor(
    private val httpClient: OkHttpClient,
) {
    /**
     * Returns true only for an HTTP 2xx response. Non-2xx codes and any exception thrown while
     * building or sending the request both yield false.
     */
    suspend fun submitFeedback(feedback: BetaFeedback): Boolean = withContext(Dispatchers.IO) {
        try {
            val body = JSONObject().apply {
                put("overall_experience", feedback.overallExperience.value)
                put("did_it_work", feedback.didItWork.value)
                put("protocol", feedback.protocol.name)
                // A null model or null written feedback is sent as an empty string, so both keys
                // are always present in the body.
                put("telescope_model", feedback.telescopeModel ?: "")
                put("written_feedback", feedback.writtenFeedback ?: "")
                put("app_version", feedback.appVersion)
                put("android_version", feedback.androidVersion)
            }

            val request = Request.Builder()
                .url("https://service.example/api/feedback.php")
                .method("POST", body.toString().toRequestBody(JSON_MEDIA_TYPE))
                .build()

            // execute() blocks the calling thread, which is why the whole body runs inside
            // withContext(Dispatchers.IO).
            val response = httpClient.newCall(request).execute()
            val success = response.isSuccessful
            if (!success) {
                Timber.tag("BetaFeedbackService").e("Feedback submission failed: HTTP %d", response.code)
            }
            response.close()
            success
        } catch (e: Exception) {
            Timber.tag("BetaFeedbackService").e(e, "Failed to submit feedback")
            false
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
