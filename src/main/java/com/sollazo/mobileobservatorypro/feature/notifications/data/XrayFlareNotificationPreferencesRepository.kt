/*
 * Keeps the X-ray flare notification settings and manages which Firebase Messaging topic the
 * device is subscribed to. Subscribing always clears the earlier flare topics first, so at most
 * one flare topic is meant to stay active. The topic name is saved after a successful subscribe,
 * so a later unsubscribe knows which one to remove. The enabled flag is also mirrored in a state
 * flow.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.data

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.sollazo.mobileobservatorypro.firebase.FirebaseMessagingAutoInitCoordinator
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Singleton
class XrayFlareNotificationPreferencesRepository
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        internal val autoInitCoordinator: FirebaseMessagingAutoInitCoordinator,
    ) {
        private val preferencesLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                SafeSharedPreferences.create(
                    context,
                    FileNames.V4_XRAY_FLARE_NOTIFICATION_PREFERENCES,
                    HiddenPreferenceKeys.V4_XRAY_FLARE_NOTIFICATION_PREFERENCES,
                )
            }

        val preferences: SafeSharedPreferences
            get() = preferencesLazy.value

        // This value is read once, at construction, from the stored flag.
        internal val enabledState = MutableStateFlow(isNotificationsEnabled())

        fun isNotificationsEnabled(): Boolean = preferences.getBoolean(KEY_XRAY_FLARE_NOTIFICATIONS_ENABLED, false)

        fun getMinFlareClass(): String {
            // A stored value that is missing, or not in flareClasses, falls back to "X". For
            // example, "C" gives "X".
            val raw = preferences.getString(KEY_XRAY_FLARE_MIN_CLASS, "X") ?: "X"
            return if (raw in flareClasses) raw else "X"
        }

        suspend fun subscribeToTopicForFlareClass(minClass: String): Boolean {
            // Any value other than "X", including "M" or an unknown string, maps to the M topic.
            val topic = if (minClass == "X") "xray_flare_x" else "xray_flare_m"
            // Clearing runs before the subscribe attempt, so if the subscribe then fails, the
            // device is left with no flare topic.
            unsubscribeFromAllXrayFlareTopics()
            return try {
                // await suspends until the Firebase task finishes and throws if it failed. The
                // topic is saved only after it succeeds.
                FirebaseMessaging.getInstance().subscribeToTopic(topic).await()
                preferences
                    .createEditor()
                    .putString(KEY_XRAY_FLARE_SUBSCRIBED_TOPIC, topic)
                    .apply()
                Timber.tag("XrayFlareNotifications").d("Subscribed to X-ray flare topic: %s", topic)
                true
            } catch (e: Exception) {
                Timber.tag("XrayFlareNotifications").e(e, "Failed to subscribe to X-ray flare topic: %s", topic)
                false
            }
        }

        suspend fun unsubscribeFromAllXrayFlareTopics() {
            // null means no topic was saved.
            val storedTopic = preferences.getString(KEY_XRAY_FLARE_SUBSCRIBED_TOPIC, null)
            if (storedTopic != null) {
                // A failure here is logged, and the sweep below still runs.
                try {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(storedTopic).await()
                    Timber.tag("XrayFlareNotifications").d("Unsubscribed from X-ray flare topic: %s", storedTopic)
                } catch (e: Exception) {
                    Timber.tag("XrayFlareNotifications").e(e, "Failed to unsubscribe from X-ray flare topic: %s", storedTopic)
                }
            }
            // Unsubscribes from every known flare topic other than the stored one, which was
            // already tried. This covers a subscription whose name was never saved.
            flareTopics.forEach { topic ->
                if (topic != storedTopic) {
                    try {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).await()
                    } catch (_: Exception) {
                        // Failures for the remaining topics are ignored
                    }
                }
            }
            // The saved topic is removed whether or not the unsubscribe calls succeeded.
            preferences.createEditor().remove(KEY_XRAY_FLARE_SUBSCRIBED_TOPIC).apply()
        }

        companion object {
            private const val KEY_XRAY_FLARE_NOTIFICATIONS_ENABLED = "v4_xray_flare_notifications_enabled"
            private const val KEY_XRAY_FLARE_MIN_CLASS = "v4_xray_flare_min_class"
            private const val KEY_XRAY_FLARE_SUBSCRIBED_TOPIC = "v4_xray_flare_subscribed_topic"

            @JvmField
            val flareClasses: List<String> = listOf("M", "X")

            @JvmField
            val flareTopics: List<String> =
                listOf(
                    "xray_flare_m",
                    "xray_flare_x",
                )
        }
    }
