/*
 * Posts one app-feedback form as a JSON body to the feedback endpoint through the injected OkHttp
 * client and reports the outcome as a Boolean. The single suspend method builds the body, runs the
 * blocking call on the IO dispatcher, and returns true only for a successful HTTP response.
 * Non-success codes and thrown exceptions are both logged and come back as false, so callers check
 * the result rather than catch exceptions.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.data.service

import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model.AppFeedback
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

@Singleton
class AppFeedbackService @Inject constructor(
    private val client: OkHttpClient,
) {
    /**
     * execute() blocks the thread until the server answers, which is why the whole body is moved
     * onto Dispatchers.IO.
     */
    suspend fun submitFeedback(feedback: AppFeedback): Boolean = withContext(Dispatchers.IO) {
        try {
            val json = JSONObject().apply {
                put("feedback_type", "app_general")
                // An unanswered rating is sent as an empty string rather than left out, so the
                // JSON always carries every key.
                put("overall_experience", feedback.overallExperience?.value.orEmpty())
                put("ease_of_use", feedback.easeOfUse?.value.orEmpty())
                put("performance_stability", feedback.performanceStability?.value.orEmpty())
                put("written_feedback", feedback.writtenFeedback.orEmpty())
                put("app_version", feedback.appVersion)
                put("android_version", feedback.androidVersion)
            }
            val request = Request.Builder()
                .url(ApiConfig.Endpoints.feedbackUrl)
                .post(json.toString().toRequestBody(JSON_MEDIA_TYPE))
                .build()
            // use closes the response whether or not it succeeded; isSuccessful is true only for
            // 2xx codes.
            client.newCall(request).execute().use { response ->
                response.isSuccessful.also { success ->
                    if (!success) {
                        Timber.tag(TAG).w("App feedback submission failed: HTTP %d", response.code)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to submit app feedback")
            // A network or parsing exception ends the same way as a non-2xx reply.
            false
        }
    }

    private companion object {
        const val TAG = "AppFeedbackService"
        /**
         * Parsed once and reused for every request body.
         */
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
