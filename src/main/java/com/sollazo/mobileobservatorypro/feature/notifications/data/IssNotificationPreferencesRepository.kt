/*
 * Stores the ISS notification on/off switch and the next pass time in a preference store that is
 * created lazily. It mirrors both values in state flows, so callers that observe those flows see
 * every change made through the setters. Turning notifications off also clears the stored next
 * pass time. The companion holds the default mode and the lead-time choices in minutes.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.data

import android.content.Context
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.IssNotificationMode
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class IssNotificationPreferencesRepository
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) {
        // SYNCHRONIZED means that only one thread creates the store, even if several touch
        // preferences at once.
        private val preferencesLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                SafeSharedPreferences.create(
                    context,
                    FileNames.V4_ISS_NOTIFICATION_PREFERENCES,
                    HiddenPreferenceKeys.V4_ISS_NOTIFICATION_PREFERENCES,
                )
            }

        val preferences: SafeSharedPreferences
            get() = preferencesLazy.value

        // These initializers read preferences while the object is being built, so the store is
        // opened at construction. They must stay below preferencesLazy, or they would read it
        // before it is assigned.
        internal val enabledState = MutableStateFlow(isNotificationsEnabled())
        // A missing key yields the default -1, and any value of zero or less becomes null.
        internal val nextPassTimeState = MutableStateFlow(preferences.getLong(KEY_ISS_NEXT_PASS_TIME_MILLIS, -1L).takeIf { it > 0L })

        fun isNotificationsEnabled(): Boolean = preferences.getBoolean(KEY_ISS_NOTIFICATIONS_ENABLED, false)

        fun setNotificationsEnabled(enabled: Boolean) {
            preferences.createEditor().putBoolean(KEY_ISS_NOTIFICATIONS_ENABLED, enabled).apply()
            enabledState.value = enabled
            if (!enabled) {
                // Disabling also removes the next pass time, so its state flow becomes null.
                setNextPassTimeMillis(null)
            }
        }

        fun setNextPassTimeMillis(nextPassTimeMillis: Long?) {
            // For example, 0 or -5 becomes null and removes the key, while 1700 is kept.
            val safeValue = nextPassTimeMillis?.takeIf { it > 0L }
            if (safeValue == null) {
                preferences.createEditor().remove(KEY_ISS_NEXT_PASS_TIME_MILLIS).apply()
            } else {
                preferences.createEditor().putLong(KEY_ISS_NEXT_PASS_TIME_MILLIS, safeValue).apply()
            }
            // apply() writes in the background, but the state flow is updated at once with the
            // same value.
            nextPassTimeState.value = safeValue
        }

        companion object {
            private const val KEY_ISS_NOTIFICATIONS_ENABLED = "v4_iss_notifications_enabled"
            private const val KEY_ISS_NEXT_PASS_TIME_MILLIS = "v4_iss_next_pass_time_millis"

            @JvmField
            val defaultMode: IssNotificationMode = IssNotificationMode.CONTINUOUS

            @JvmField
            val shortLeadTimesMinutes: List<Int> = listOf(5, 10, 15)

            @JvmField
            val longLeadTimesMinutes: List<Int> = listOf(10, 20, 30, 45)
        }
    }
