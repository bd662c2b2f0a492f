/*
 * Shares an ISS event preview by passing the payload, the injected managers and the current
 * location name to shareEventPreview, with "iss" as the log subtype.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

internal class IssSharePayloadLambda(
    val context: Context,
    val analyticsManager: AnalyticsManager,
    val jdPositionManager: JDPositionManager,
    val state: State<*>,
) {
    suspend operator fun invoke(payload: EventSharePayload) {
        // The state's value must be a String at call time; a null or any other type makes this
        // cast throw before anything is shared.
        val locationName = state.value as String
        shareEventPreview(
            context = context,
            analyticsManager = analyticsManager,
            jdPositionManager = jdPositionManager,
            payload = payload,
            imageTagPrefix = locationName,
            logSubtype = "iss",
        )
    }
}
