/*
 * Builds visibility bar data for one object key at a date and position. It combines the object,
 * the shared moon data and the local-horizon preference, plus the current topographic horizon when
 * that preference is on, and passes them all to the view model's use case.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData
import kotlinx.coroutines.flow.first

internal class VisibilityBarDataAction(
    private val viewModel: ObservingListDetailViewModel,
    private val key: String,
    private val position: DatePosition
) {
    suspend fun run(): VisibilityBarData? {
        val obj = CelestialObjectFactory.createCelestialObjectAtDate(viewModel.context, key, position) ?: return null
        val moon = viewModel.getSharedSkyMoonData(position)
        // first() reads the preference once, so a later change only takes effect on a new run.
        val useHorizon = viewModel.preferences.getUseLocalHorizonRiseSet().first()
        // The horizon is passed only when the preference is on, and the nullable cast lets a
        // missing horizon through as null.
        val horizon = if (useHorizon) viewModel.horizonCoordinator.horizon.value as TopographicHorizon? else null
        return viewModel.visibilityBarUseCase.calculateVisibilityBarData(obj, position, moon, horizon, useHorizon)
    }
}
