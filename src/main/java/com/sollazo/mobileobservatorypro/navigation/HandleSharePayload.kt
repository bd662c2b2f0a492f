/*
 * Shares a sun event preview by passing the payload and both managers straight to
 * shareEventPreview, with the current origin value as the image tag prefix.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

suspend fun handleSharePayload(
    context: Context,
    analyticsManager: AnalyticsManager,
    manager: JDPositionManager,
    originState: State<String>,
    payload: EventSharePayload
) {
    // originState is read once when the call starts, so a later change does not affect this share.
    shareEventPreview(
        context = context,
        analyticsManager = analyticsManager,
        jdPositionManager = manager,
        payload = payload,
        imageTagPrefix = originState.value,
        logSubtype = "sun"
    )
}
