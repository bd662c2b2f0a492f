/*
 * Passes an event share request to shareEventPreview with the context, analytics and
 * JDPositionManager dependencies and the fixed source tag "events".
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context

import androidx.compose.runtime.State

import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

internal class EventShareLambda(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val jdPositionManager: JDPositionManager,
    private val state: State<String>
) : suspend (EventSharePayload) -> Unit {
    override suspend fun invoke(payload: EventSharePayload) {
        shareEventPreview(
            context,
            analyticsManager,
            jdPositionManager,
            payload,
            state.value,
            "events",
        )
    }
}
