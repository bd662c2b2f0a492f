/*
 * Builds JSON payloads for app events and hands them to SelfHostedAnalyticsUploader, but only when
 * the stored analytics opt-in is on. logEvent returns immediately and does its work in a
 * background IO scope. Its SupervisorJob keeps a failure in one event from cancelling later ones.
 * setAnalyticsEnabled writes the opt-in flag that each logEvent reads.
 */
package com.sollazo.mobileobservatorypro.analytics

import com.sollazo.mobileobservatorypro.BuildConfig
import com.sollazo.preferences.MobileObservatoryPreferences
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@Singleton
class AnalyticsManager @Inject constructor(
    val preferences: MobileObservatoryPreferences,
    private val uploader: SelfHostedAnalyticsUploader
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun logEvent(eventName: String, params: Map<String, Any> = emptyMap()) {
        scope.launch {
            // The flag is read per event inside the coroutine, so turning analytics off drops
            // every event that has not yet reached this check.
            val analyticsEnabled = preferences.analyticsEnabled.first()
            if (!analyticsEnabled) {
                return@launch
            }

            val paramsJson = JSONObject();
            // Each key is trimmed, every character other than a letter, digit or underscore
            // becomes an underscore, and the result is cut to 64 characters, so " screen name "
            // becomes "screen_name". Empty keys are skipped, and keys that collide keep the last
            // value.
            params.forEach { (key, value) ->
                val sanitisedKey = key.trim().replace("[^A-Za-z0-9_]".toRegex(), "_").take(64)
                if (sanitisedKey.isNotEmpty()) {
                    paramsJson.put(
                        sanitisedKey,
                        when (value) {
                            is Number, is Boolean -> value
                            else -> value.toString().take(256)
                        }
                    )
                }
            }

            val payload = JSONObject().apply {
                put("event_name", eventName.take(64))
                // Instant.toString gives an ISO-8601 timestamp in UTC.
                put("event_time_utc", Instant.now().toString())
                put("app_variant", uploader.appVariant)
                put("app_version", BuildConfig.VERSION_NAME.take(32))
                put("package_name", uploader.context.packageName.take(120))
                put("anonymous_id", uploader.anonymousId)
                put("platform", "android")
                put("params", paramsJson)
            }

            uploader.enqueueEvent(payload)

            Timber.d("Analytics: Event logged - $eventName")
        }
    }
    suspend fun setAnalyticsEnabled(enabled: Boolean) {
        preferences.setAnalyticsEnabled(enabled);
        val state = if (enabled) "enabled" else "disabled";
        Timber.i("Analytics $state by user");
    }
    private companion object {
        const val schemaVersion = 0;
    }
}
