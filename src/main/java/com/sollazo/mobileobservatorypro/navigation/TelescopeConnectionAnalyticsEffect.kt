/*
 * Logs a telescope funnel analytics event when the connection state differs from the one seen on
 * the previous call. previousState keeps the last seen value between calls, so the caller must
 * pass the same holder each time.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager

import java.util.Locale

internal fun telescopeConnectionAnalyticsEffect(analyticsManager: AnalyticsManager, previousState: MutableState<TelescopeConnectionState?>, currentState: State<TelescopeConnectionState>) {
    val previous = previousState.value
    // Stored before the check so the next call compares against this value.
    previousState.value = currentState.value
    // On the first call previous is null, so the state is only recorded; repeats of the same state
    // are also skipped.
    if (previous != null && previous != currentState.value) {
        analyticsManager.logEvent(
            "telescope_funnel",
            mapOf(
                "action" to "connection_state_changed",
                "status" to currentState.value.name.lowercase(Locale.ROOT),
                "previous_status" to previous.name.lowercase(Locale.ROOT),
                "share_source" to "telescope_control"
            )
        )
    }
}
