/*
 * Reports screen changes to analytics on every call. It normalizes the current back-stack route
 * and passes the matching destination to the navigator. When the name differs from lastScreenName,
 * it logs a screen_duration event for the previous screen and a screen_view event for the new one.
 * lastScreenName and lastScreenStartTime must keep their values between calls for durations to be
 * measured.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import timber.log.Timber

/**
 * Tracks the current screen for analytics purposes.
 * Logs a screen_view event when the route changes.
 */
internal fun trackCurrentScreen(
    navigator: MobileObservatoryNavigator,
    analyticsManager: AnalyticsManager,
    currentBackStackEntry: State<NavBackStackEntry?>,
    lastScreenName: MutableState<String?>,
    lastScreenStartTime: MutableState<Long?>,
) {
    val rawRoute = currentBackStackEntry.value?.destination?.route
    val currentRouteName = extractRouteName(rawRoute)
    
    Timber.tag("DestinationTracking").d("Current route: $rawRoute, normalized: $currentRouteName")
    // Update navigator with current destination
    navigator.setCurrentDestination(currentRouteName?.let { NavigationDestination.fromRoute(it) })
    
    // The navigator has already received null for this case before the early exit.
    if (currentRouteName == null) {
        return
    }

    // Repeated calls on the same screen change nothing, so the timer keeps running from the first
    // view.
    if (lastScreenName.value == currentRouteName) {
        return
    }

    // elapsedRealtime is monotonic, so wall-clock changes do not distort durations.
    val now = SystemClock.elapsedRealtime()

    // Track time spent on previous screen
    val prevName = lastScreenName.value
    val prevStart = lastScreenStartTime.value
    // On the first tracked screen both values are null, so only screen_view is logged.
    if (prevName != null && prevStart != null) {
        // For example, a start of 10000 and a now of 12500 gives 2500 ms, or 2.5 seconds; a
        // negative gap is clamped to 0.
        val durationMs = (now - prevStart).coerceAtLeast(0)
        val durationSeconds = durationMs / 1000.0
        analyticsManager.logEvent(
            "screen_duration",
            mapOf(
                "screen_name" to prevName,
                "duration_seconds" to durationSeconds,
                "next_screen_name" to currentRouteName,
            ),
        )
    }

    // Track new screen view
    analyticsManager.logEvent(
        "screen_view",
        mapOf("screen_name" to currentRouteName),
    )

    // These values are stored last, so the next change measures its duration from this moment.
    lastScreenName.value = currentRouteName
    lastScreenStartTime.value = now
}
