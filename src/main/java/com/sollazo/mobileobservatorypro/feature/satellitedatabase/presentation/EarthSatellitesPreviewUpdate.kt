/*
 * Refreshes the embedded Earth-satellites preview. It stores the current date position in the
 * observation model, then reconfigures the OpenGL view and asks it to redraw.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import android.content.Context

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView

internal fun updateEarthSatellitesPreview(
    model: ObservationStateModel,
    context: Context,
    jdPositionManager: JDPositionManager,
    rendered: NewSolarSystemOpenGLView,
) {
    // The model gets the new position before the view is configured and redrawn.
    model.datePosition = currentDatePosition(context, jdPositionManager)
    rendered.apply {
        configureEarthSatellitesView()
        requestRender()
    }
}
