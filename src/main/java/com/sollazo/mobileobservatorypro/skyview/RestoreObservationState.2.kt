/*
 * Restores the observation state model from the context, passing null and true through to
 * restoreState.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel

internal suspend fun restoreObservationState(model: ObservationStateModel, context: Context) {
    model.restoreState(context, null, true)
}
