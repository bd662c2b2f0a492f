/*
 * Singleton collector with no state that logs each non-null navigation destination's route as a
 * CrashReporter breadcrumb and drops null destinations.
 */
package com.sollazo.mobileobservatorypro

import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import kotlinx.coroutines.flow.FlowCollector

internal object NavigationAnalyticsCollector : FlowCollector<NavigationDestination?> {
    override suspend fun emit(destination: NavigationDestination?) {
        if (destination != null) {
            CrashReporter.logBreadcrumb("Navigated to: ${destination.route}")
        }
    }
}
