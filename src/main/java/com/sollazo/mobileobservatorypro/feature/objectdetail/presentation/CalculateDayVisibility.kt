/*
 * Builds the visibility bar data for one object on one date by passing it to the view model's
 * visibility use case, with no shared Moon data.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData

/**
 * The showGmsTimezone flag is passed on as showLocalHorizon, and a null result from the use case
 * is returned as is.
 */
internal suspend fun ObjectDetailViewModel.calculateDayVisibility(
    celestialObject: CelestialObject,
    dt: DatePosition,
    horizon: TopographicHorizon?,
    showGmsTimezone: Boolean,
): VisibilityBarData? {
    // The horizon is forwarded unchanged even when null.
    return calculateVisibilityBarDataUseCase.calculate(
        obj = celestialObject,
        date = dt,
        sharedSkyMoonData = null,
        topoHorizon = horizon,
        showLocalHorizon = showGmsTimezone,
    )
}
