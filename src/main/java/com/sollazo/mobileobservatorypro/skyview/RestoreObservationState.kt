/*
 * Restores saved state into the observation model; the setup caller runs it on IO.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel

internal fun restoreObservationState(model: ObservationStateModel, context: Context) {
    model.restoreState(context, null, true)
}
