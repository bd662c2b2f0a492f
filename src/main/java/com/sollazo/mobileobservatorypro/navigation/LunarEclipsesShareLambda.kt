/*
 * Shares an event preview from the lunar eclipses screen. Each call reads the current deep link
 * from Compose state and passes it, along with the stored context and managers, to
 * shareEventPreview under the analytics subtype lunar_eclipses.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

internal class LunarEclipsesShareLambda(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val jdPositionManager: JDPositionManager,
    private val state: State<*>,
) : suspend (EventSharePayload) -> Unit {
    override suspend operator fun invoke(it: EventSharePayload) {
        // The state is read at call time, so the latest value is used. A non-String value throws
        // ClassCastException.
        val deepLink = state.value as String
        shareEventPreview(
            context = context,
            analyticsManager = analyticsManager,
            jdPositionManager = jdPositionManager,
            payload = it,
            imageTagPrefix = deepLink,
            logSubtype = "lunar_eclipses",
        )
    }
}
