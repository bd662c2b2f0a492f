/*
 * Shares an event preview for the featured eclipse. Each call reads the current deep link from
 * Compose state and passes it, along with the stored context and managers, to shareEventPreview
 * under the analytics subtype featured_solar_eclipse_2026.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

internal class FeaturedEclipseShareLambda(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val jdPositionManager: JDPositionManager,
    private val state: State<*>,
) : suspend (EventSharePayload) -> Unit {
    override suspend operator fun invoke(it: EventSharePayload) {
        // The state is read on every call, so the value current at share time is used. A
        // non-String value throws ClassCastException.
        val deepLink = state.value as String
        shareEventPreview(
            context = context,
            analyticsManager = analyticsManager,
            jdPositionManager = jdPositionManager,
            payload = it,
            imageTagPrefix = deepLink,
            logSubtype = "featured_solar_eclipse_2026",
        )
    }
}
