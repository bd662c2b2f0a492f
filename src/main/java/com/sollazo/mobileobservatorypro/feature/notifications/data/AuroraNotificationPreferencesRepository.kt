/*
 * Keeps the user's Kp alert and aurora-visibility notification settings in a SafeSharedPreferences
 * file and keeps Firebase Cloud Messaging topic subscriptions in step with them. Each enable
 * setter writes its flag, mirrors it into a MutableStateFlow and then asks the auto-init
 * coordinator to resync. Each subscribe method first sweeps every topic of its family, then
 * subscribes to one topic and records its name only on success. Stored topic names let later
 * sweeps target the current subscription first. The migration turns the older aurora keys into the
 * newer Kp and visibility settings through these same methods, then deletes the old keys.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.data

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.sollazo.mobileobservatorypro.firebase.FirebaseMessagingAutoInitCoordinator
import com.sollazo.mobileobservatorypro.utils.GeomagneticCalculator
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Singleton
class AuroraNotificationPreferencesRepository
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val autoInitCoordinator: FirebaseMessagingAutoInitCoordinator,
    ) {
        // The file is opened lazily, but the flow initializers below read it during construction,
        // so in practice it is created along with the repository.
        internal val prefs: SafeSharedPreferences by lazy {
            SafeSharedPreferences.create(
                context,
                FileNames.V4_AURORA_NOTIFICATION_PREFERENCES,
                HiddenPreferenceKeys.V4_AURORA_NOTIFICATION_PREFERENCES,
            )
        }

        // Both flows start from the stored flags; afterwards only the two enable setters change
        // them, so anything that writes those keys directly would leave the flows stale.
        internal val _kpNotificationsEnabled = MutableStateFlow(isKpNotificationsEnabled())
        internal val _auroraVisibilityEnabled = MutableStateFlow(isAuroraVisibilityEnabled())

        // Kp Notification State

        fun isKpNotificationsEnabled(): Boolean = prefs.getBoolean(KEY_KP_NOTIFICATIONS_ENABLED, false)

        // A stored value outside KP_THRESHOLDS falls back to the default. For example, a saved 3
        // reads as 5, while a saved 7 reads as 7.
        fun getKpMinThreshold(): Int {
            val saved = prefs.getInt(KEY_KP_MIN_THRESHOLD, DEFAULT_KP_MIN_THRESHOLD)
            return if (saved in KP_THRESHOLDS) saved else DEFAULT_KP_MIN_THRESHOLD
        }

        fun setKpNotificationsEnabled(enabled: Boolean) {
            // The preference and the flow both hold the new value before syncAutoInit runs.
            prefs.createEditor().putBoolean(KEY_KP_NOTIFICATIONS_ENABLED, enabled).apply()
            _kpNotificationsEnabled.value = enabled
            autoInitCoordinator.syncAutoInit()
        }

        // Aurora Visibility State

        fun isAuroraVisibilityEnabled(): Boolean = prefs.getBoolean(KEY_AURORA_VISIBILITY_ENABLED, false)

        // Float.MIN_VALUE, the smallest positive float, marks "not set", so a real coordinate of
        // 0.0 still reads back as 0.0. Values are stored as Float, so precision is that of a
        // float, not the caller's Double.
        fun getUserLatitude(): Double? {
            val lat = prefs.getFloat(KEY_USER_LATITUDE, Float.MIN_VALUE)
            return if (lat == Float.MIN_VALUE) null else lat.toDouble()
        }

        fun getUserLongitude(): Double? {
            val lon = prefs.getFloat(KEY_USER_LONGITUDE, Float.MIN_VALUE)
            return if (lon == Float.MIN_VALUE) null else lon.toDouble()
        }

        fun getGeomagLatitude(): Double? {
            val geomagLat = prefs.getFloat(KEY_USER_GEOMAG_LATITUDE, Float.MIN_VALUE)
            return if (geomagLat == Float.MIN_VALUE) null else geomagLat.toDouble()
        }

        fun setAuroraVisibilityEnabled(enabled: Boolean) {
            prefs.createEditor().putBoolean(KEY_AURORA_VISIBILITY_ENABLED, enabled).apply()
            _auroraVisibilityEnabled.value = enabled
            autoInitCoordinator.syncAutoInit()
        }

        /**
         * Unsubscribe from all legacy topics (aurora_lat_40, etc.)
         */
        private suspend fun unsubscribeFromLegacyTopics() {
            // These bands only build the older aurora_lat_ names; they are kept separate from
            // AURORA_GEOMAG_LATITUDES.
            val latitudeBands = listOf(40, 45, 50, 55, 60, 65)
            for (lat in latitudeBands) {
                val topic = "aurora_lat_$lat"
                try {
                    // await suspends until the Firebase task finishes. Errors are swallowed so one
                    // failing topic does not stop the remaining bands.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).await()
                } catch (_: Exception) {
                    // Ignore unsubscribe errors
                }
            }
        }

        /**
         * Subscribe to aurora visibility notifications based on geomagnetic latitude.
         * Auto-unsubscribes from legacy topics and previous location topics.
         *
         * @param userLatitude User's latitude in degrees
         * @param userLongitude User's longitude in degrees
         * @return True if subscription was successful
         */
        suspend fun subscribeToAuroraVisibilityForLocation(
            userLatitude: Double,
            userLongitude: Double,
        ): Boolean {
            // Compute geomagnetic latitude
            val geomagLatitude = GeomagneticCalculator.geomagneticLatitude(userLatitude, userLongitude)
            // A null topic means the geomagnetic latitude is below every visibility band.
            val topicName = GeomagneticCalculator.getAuroraVisibilityTopic(geomagLatitude)

            // This returns before anything is written, so the previously stored location and topic
            // stay untouched.
            if (topicName == null) {
                Timber.tag("AuroraPrefs").d(
                    "Geomagnetic latitude %.1f° too low for aurora visibility (location: %.2f°, %.2f°)",
                    geomagLatitude,
                    userLatitude,
                    userLongitude,
                )
                return false
            }

            // Save location data
            prefs.createEditor()
                .putFloat(KEY_USER_LATITUDE, userLatitude.toFloat())
                .putFloat(KEY_USER_LONGITUDE, userLongitude.toFloat())
                .putFloat(KEY_USER_GEOMAG_LATITUDE, geomagLatitude.toFloat())
                .apply()

            // Unsubscribe from all previous topics before subscribing to new one
            unsubscribeFromAllAuroraTopics()

            // The location is already saved and all old topics have been swept at this point. If
            // subscribing fails, no topic name is stored, so the user ends up with no aurora
            // subscription but keeps the new location.
            return try {
                FirebaseMessaging.getInstance().subscribeToTopic(topicName).await()
                prefs.createEditor().putString(KEY_SUBSCRIBED_TOPIC, topicName).apply()
                Timber.tag("AuroraPrefs").d(
                    "Subscribed to aurora visibility topic: %s (geomag lat: %.1f°)",
                    topicName,
                    geomagLatitude,
                )
                true
            } catch (e: Exception) {
                Timber.tag("AuroraPrefs").e(e, "Failed to subscribe to aurora topic: %s", topicName)
                false
            }
        }

        /**
         * Subscribe to Space Weather Kp alert notifications.
         */
        suspend fun subscribeToKpTopic(minGScaleLevel: Int): Boolean {
            // Clamps the level to the 4 to 9 range of KP_THRESHOLDS. For example, 3 becomes
            // kp_alert_4, 12 becomes kp_alert_9 and 6 stays kp_alert_6.
            val gLevel = minGScaleLevel.coerceIn(4, 9)
            val topicName = "kp_alert_${gLevel.coerceIn(4, 9)}"

            // Unsubscribe from all previous Kp topics before subscribing to new one
            unsubscribeFromAllKpTopics()

            return try {
                FirebaseMessaging.getInstance().subscribeToTopic(topicName).await()
                // The threshold is persisted only after the subscription succeeds, so
                // getKpMinThreshold reflects the last working subscription, not the last request.
                prefs.createEditor()
                    .putString(KEY_KP_SUBSCRIBED_TOPIC, topicName)
                    .putInt(KEY_KP_MIN_THRESHOLD, gLevel)
                    .apply()
                Timber.tag("AuroraPrefs").d("Subscribed to Kp alert topic: %s", topicName)
                true
            } catch (e: Exception) {
                Timber.tag("AuroraPrefs").e(e, "Failed to subscribe to Kp topic: %s", topicName)
                false
            }
        }

        /**
         * Unsubscribe from all Aurora visibility topics.
         */
        suspend fun unsubscribeFromAllAuroraTopics() {
            // Unsubscribe from currently stored topic
            val storedTopic = prefs.getString(KEY_SUBSCRIBED_TOPIC, null)
            // The recorded topic is handled first and its failure is logged, unlike the sweep
            // below, which ignores errors.
            if (storedTopic != null) {
                try {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(storedTopic).await()
                    Timber.tag("AuroraPrefs").d("Unsubscribed from aurora topic: %s", storedTopic)
                } catch (e: Exception) {
                    Timber.tag("AuroraPrefs").e(e, "Failed to unsubscribe from aurora topic: %s", storedTopic)
                }
            }

            // Also unsubscribe from every other geomag topic (safety net)
            for (lat in AURORA_GEOMAG_LATITUDES) {
                val topic = "aurora_geomag_$lat"
                // Skips the topic just handled above; the sweep covers aurora_geomag_40 through
                // aurora_geomag_70 from AURORA_GEOMAG_LATITUDES.
                if (topic != storedTopic) {
                    try {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).await()
                    } catch (_: Exception) {
                        // Ignore
                    }
                }
            }

            // Also clears the older aurora_lat_ topics on every call, not only during migration.
            unsubscribeFromLegacyTopics()

            // The stored topic key is removed whether or not the unsubscribe calls succeeded.
            prefs.createEditor().remove(KEY_SUBSCRIBED_TOPIC).apply()
        }

        /**
         * Unsubscribe from all Kp alert topics.
         */
        suspend fun unsubscribeFromAllKpTopics() {
            // Mirrors the aurora sweep: the recorded Kp topic is handled first, then every
            // kp_alert_ topic from KP_THRESHOLDS.
            val storedTopic = prefs.getString(KEY_KP_SUBSCRIBED_TOPIC, null)
            if (storedTopic != null) {
                try {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(storedTopic).await()
                    Timber.tag("AuroraPrefs").d("Unsubscribed from Kp topic: %s", storedTopic)
                } catch (e: Exception) {
                    Timber.tag("AuroraPrefs").e(e, "Failed to unsubscribe from Kp topic: %s", storedTopic)
                }
            }

            // Also unsubscribe from every other Kp topic
            for (kp in KP_THRESHOLDS) {
                val topic = "kp_alert_$kp"
                if (topic != storedTopic) {
                    try {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).await()
                    } catch (_: Exception) {
                        // Ignore
                    }
                }
            }

            // The Kp threshold key is left in place, so getKpMinThreshold still returns the last
            // subscribed level after this sweep.
            prefs.createEditor().remove(KEY_KP_SUBSCRIBED_TOPIC).apply()
        }

        /**
         * Migrate from legacy aurora notification preferences.
         */
        suspend fun migrateFromLegacyPreferences() {
            // Migration runs only when the legacy flag is true. Because that key is removed at the
            // end, later calls return here at once.
            val legacyEnabled = prefs.getBoolean(KEY_AURORA_NOTIFICATIONS_ENABLED_LEGACY, false)
            if (!legacyEnabled) return

            Timber.tag("AuroraPrefs").d("Migrating from legacy aurora preferences...")

            // Migrate Kp threshold
            val legacyKp = prefs.getInt(KEY_AURORA_MIN_KP_THRESHOLD_LEGACY, 6)
            // The legacy threshold defaults to 6 and goes through subscribeToKpTopic's clamp, so a
            // stored 2 would subscribe to kp_alert_4.
            setKpNotificationsEnabled(true)
            subscribeToKpTopic(legacyKp)

            // Try to migrate location-based aurora subscription
            val userLat = getUserLatitude()
            // Longitude falls back to 0.0 when only a latitude was stored. Only the latitude
            // decides whether visibility is migrated.
            val userLon = getUserLongitude() ?: 0.0
            if (userLat != null) {
                // User had location set - try to subscribe to appropriate geomag topic
                setAuroraVisibilityEnabled(true)
                // The legacy keys below are cleared whatever this call and subscribeToKpTopic
                // return; visibility is already enabled even if the latitude turns out too low for
                // any topic.
                subscribeToAuroraVisibilityForLocation(userLat, userLon)
            }

            // Clear legacy keys
            prefs.createEditor()
                .remove(KEY_AURORA_NOTIFICATIONS_ENABLED_LEGACY)
                .remove(KEY_AURORA_MIN_KP_THRESHOLD_LEGACY)
                .apply()

            // Sync auto-init after cleanup
            autoInitCoordinator.syncAutoInit()
            Timber.tag("AuroraPrefs").d("Legacy migration complete")
        }

        companion object {
            // Internal Keys
            private const val KEY_KP_NOTIFICATIONS_ENABLED = "v4_kp_notifications_enabled"
            private const val KEY_AURORA_VISIBILITY_ENABLED = "v4_aurora_visibility_enabled"
            private const val KEY_USER_GEOMAG_LATITUDE = "v4_aurora_geomag_latitude"
            private const val KEY_USER_LATITUDE = "v4_aurora_user_latitude"
            private const val KEY_USER_LONGITUDE = "v4_aurora_user_longitude"
            private const val KEY_SUBSCRIBED_TOPIC = "v4_aurora_subscribed_topic"

            // Kp Keys
            private const val KEY_KP_MIN_THRESHOLD = "v4_kp_min_threshold"
            private const val KEY_KP_SUBSCRIBED_TOPIC = "v4_kp_subscribed_topic"

            // Legacy Keys (for migration)
            private const val KEY_AURORA_NOTIFICATIONS_ENABLED_LEGACY = "v4_aurora_notifications_enabled"
            private const val KEY_AURORA_MIN_KP_THRESHOLD_LEGACY = "v4_aurora_min_kp_threshold"

            // Defaults
            private const val DEFAULT_KP_MIN_THRESHOLD = 5
            /**
             * The latitudes used to build the aurora_geomag_ topic names swept on unsubscribe.
             */
            private val AURORA_GEOMAG_LATITUDES =
                listOf(40, 45, 50, 55, 60, 65, 67, 70)
            /**
             * The valid Kp levels, shared by threshold validation, the Kp topic sweep and the 4 to
             * 9 clamp in subscribeToKpTopic.
             */
            internal val KP_THRESHOLDS = listOf(4, 5, 6, 7, 8, 9)
        }
    }
