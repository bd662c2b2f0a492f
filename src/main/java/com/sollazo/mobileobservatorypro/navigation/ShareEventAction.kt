/*
 * Shares an event preview from the object detail screen. It hands the payload, Android context,
 * analytics manager and position manager to shareEventPreview, and it reads the image tag prefix
 * from a Compose State.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

class ShareEventAction(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val positionManager: JDPositionManager,
    private val sourceState: State<String>
) {
    suspend operator fun invoke(payload: EventSharePayload) {
        shareEventPreview(
            context = context,
            analyticsManager = analyticsManager,
            jdPositionManager = positionManager,
            payload = payload,
            imageTagPrefix = sourceState.value,
            logSubtype = "object_detail"
        )
    }
}
