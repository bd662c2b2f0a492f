/*
 * Shares an event preview tagged with the "solar_eclipses" source. The State is read at each call,
 * so the share uses the current string instead of the value present when this object was built.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

internal class SolarEclipsesShareLambda(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val jdPositionManager: JDPositionManager,
    private val state: State<String>
) : suspend (EventSharePayload) -> Unit {
    override suspend fun invoke(payload: EventSharePayload) {
        // context, analyticsManager and jdPositionManager are passed on unchanged. Only the
        // State's value can differ from one share to the next.
        shareEventPreview(context, analyticsManager, jdPositionManager, payload, state.value, "solar_eclipses")
    }
}
