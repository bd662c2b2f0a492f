/*
 * Sets the model's date to a copy of the given position, then requests a render from the view.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel

private fun updateTopDownOrbitView(
    model: ObservationStateModel,
    position: DatePosition,
    view: NonInteractiveSolarSystemOpenGLView,
) {
    model.datePosition = position.copy()
    view.requestRender()
}
