/*
 * Persists rating-prompt dismissal state in a private SharedPreferences file shared app-wide
 * through the singleton. Each dismissal increments a stored counter, resets the stored prompt
 * delay to a fixed number of days, and logs both values.
 */
package com.sollazo.mobileobservatorypro.rating

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RateAppManager @Inject constructor(@param:ApplicationContext private val appContext: Context) {

    /**
     * Opened on first access, so constructing the singleton does no file work; the application
     * context keeps it free of any activity.
     */
    val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences("rate_app_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Records that the user dismissed the rating prompt:
     * increments the dismissal counter and stores the delay before the next prompt.
     */
    fun recordDismissal() {
        val current = preferences.getInt(KEY_DISMISSED_COUNT, 0)
        preferences.edit {
            putInt(KEY_DISMISSED_COUNT, current + 1)
            // The delay is overwritten with 20 on every dismissal, not scaled by the count: the
            // first dismissal stores count 1 and delay 20, and the third stores count 3 and delay
            // 20.
            putInt(KEY_NEXT_PROMPT_DELAY_DAYS, DELAY_AFTER_LATER_DISMISS_DAYS)
        }
        Timber.tag(TAG).d(
            "Rating prompt dismissed (count: ${current + 1}, delay: ${DELAY_AFTER_LATER_DISMISS_DAYS})"
        )
    }

    companion object {
        private const val TAG = "RateAppManager"

        private const val DELAY_AFTER_LATER_DISMISS_DAYS = 20

        private const val KEY_DISMISSED_COUNT = "dismissed_count"
        private const val KEY_NEXT_PROMPT_DELAY_DAYS = "next_prompt_delay"
    }
}
