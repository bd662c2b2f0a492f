/*
 * Collects the centering manager's details flow with a PendingCenteringCollector built from the
 * same dependencies and shared state, so each emitted request is processed in turn.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

internal class PendingCenteringLauncher(
    private val centeringManager: EventCenteringManager,
    private val context: Context,
    private val positionManager: JDPositionManager,
    private val skyViewState: MutableState<SkyViewOpenGL?>,
    private val restoreState: MutableState<PendingDisplaySettingsRestore?>,
) {
    /**
     * This suspends for as long as collection lasts and returns only when the flow completes or
     * the calling coroutine is cancelled. Processing errors are caught inside the collector.
     */
    suspend operator fun invoke() {
        centeringManager.detailsFlow.collect(
            PendingCenteringCollector(
                centeringManager = centeringManager,
                context = context,
                positionManager = positionManager,
                skyViewState = skyViewState,
                restoreState = restoreState,
            )
        )
    }
}
