/*
 * Turns Firebase Messaging auto-init on when any stored notification toggle is enabled and off
 * otherwise, and applies the change only if Firebase initialized successfully. syncAutoInit reads
 * the preferences, derives one boolean and writes it to FirebaseMessaging, logging errors instead
 * of throwing.
 */
package com.sollazo.mobileobservatorypro.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.sollazo.mobileobservatorypro.feature.notifications.data.FileNames
import com.sollazo.mobileobservatorypro.feature.notifications.data.HiddenPreferenceKeys
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class FirebaseMessagingAutoInitCoordinator @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * Lazy, so each preference store is created on first use in syncAutoInit rather than at
     * injection.
     */
    val safePrefs = lazy {
        SafeSharedPreferences.create(context, FileNames.V4_AURORA_NOTIFICATION_PREFERENCES, HiddenPreferenceKeys.V4_AURORA_NOTIFICATION_PREFERENCES)
    }
    val xrayFlarePrefs = lazy {
        SafeSharedPreferences.create(context, FileNames.V4_XRAY_FLARE_NOTIFICATION_PREFERENCES, HiddenPreferenceKeys.V4_XRAY_FLARE_NOTIFICATION_PREFERENCES)
    }

    fun syncAutoInit() {
        // Missing keys default to false, so nothing stored means disabled; the || chain
        // short-circuits, so xrayFlarePrefs is never created when the kp or aurora visibility
        // toggle is already true.
        val shouldEnable =
            safePrefs.value.getBoolean("v4_kp_notifications_enabled", false) ||
                safePrefs.value.getBoolean("v4_aurora_visibility_enabled", false) ||
                xrayFlarePrefs.value.getBoolean("v4_xray_flare_notifications_enabled", false) ||
                safePrefs.value.getBoolean("v4_aurora_notifications_enabled", false)

        // Uses the same readiness check as FirebaseConfig.getCrashlytics.
        val messaging =
            if (FirebaseInitializer.initialized && !FirebaseInitializer.initializationFailed) {
                try {
                    FirebaseMessaging.getInstance()
                } catch (e: Exception) {
                    Timber.e(e, "Failed to get FirebaseMessaging instance")
                    null
                }
            } else {
                Timber.d("Firebase not available, skipping Messaging")
                null
            }

        messaging?.let {
            try {
                // Writes only when the current setting differs; the log below reports the desired
                // value either way.
                if (it.isAutoInitEnabled != shouldEnable) {
                    it.isAutoInitEnabled = shouldEnable
                }
                Timber.tag("FirebaseConfig").d("Messaging auto-init enabled: %s", shouldEnable)
            } catch (e: Exception) {
                Timber.tag("FirebaseConfig").e(e, "Failed to configure Messaging auto-init")
            }
        }
    }
}
