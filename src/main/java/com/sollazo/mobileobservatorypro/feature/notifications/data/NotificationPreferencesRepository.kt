/*
 * Reads the hour at which notifications are sent from a preference store that is created lazily on
 * first use.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.data

import android.content.Context
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationPreferencesRepository
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) {
        private val preferencesLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                SafeSharedPreferences.create(
                    context,
                    FileNames.V4_NOTIFICATION_PREFERENCES,
                    HiddenPreferenceKeys.V4_NOTIFICATION_PREFERENCES,
                )
            }

        val preferences: SafeSharedPreferences
            get() = preferencesLazy.value

        // The value is clamped to the range 9 to 21. A stored 7 gives 9, a stored 23 gives 21, and
        // a missing key gives 12.
        fun getNotificationHour(): Int =
            preferences
                .getInt(KEY_NOTIFICATION_HOUR, 12)
                .coerceIn(9, 21)

        companion object {
            private const val KEY_NOTIFICATION_HOUR = "v4_notification_hour"
        }
    }
