package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData

/**
 * Computes visibility [VisibilityBarData] for a constellation object through the
 * view model's visibility bar use case, without a field-of-view width.
 */
internal suspend fun constellationVisibilityBarData(
    viewModel: ObjectDetailViewModel,
    celestialObject: CelestialObject,
    position: DatePosition,
    horizon: TopographicHorizon,
    showWholeDay: Boolean,
): VisibilityBarData {
    // fovWidthArcmin is null because no field-of-view width applies here; horizon and showWholeDay
    // pass through unchanged.
    return viewModel.calculateVisibilityBarDataUseCase.calculateVisibilityBarData(
        celestialObject = celestialObject,
        datePos = position,
        fovWidthArcmin = null,
        customHorizon = horizon,
        showWholeDay = showWholeDay,
    )
}
