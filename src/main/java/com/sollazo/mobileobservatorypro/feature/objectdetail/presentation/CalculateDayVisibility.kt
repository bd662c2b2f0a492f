package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData

private suspend fun ObjectDetailViewModel.calculateDayVisibility(
    celestialObject: CelestialObject,
    dt: DatePosition,
    horizon: TopographicHorizon?,
    showGmsTimezone: Boolean,
): VisibilityBarData {
    // No visibility threshold is given, and the horizon is forwarded unchanged even when null.
    return calculateVisibilityBarDataUseCase.calculateVisibilityBarData(
        celestialObject = celestialObject,
        datePosition = dt,
        visibilityThresholdDegrees = null,
        topographicHorizon = horizon,
        showGmsTimezone = showGmsTimezone,
    )
}
