/*
 * Builds the celestial object for a key at the given date position and runs the view model's
 * year-visibility use case on it. It returns null when the factory yields no object, so callers
 * get either bar data or null.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData

internal class YearVisibilityBarDataCalculation(
    private val viewModel: ObservingListDetailViewModel,
    private val key: String,
    private val position: DatePosition
) {

    suspend operator fun invoke(): YearVisibilityBarData? {
        val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
            viewModel.context, key, position
        ) ?: return null
        return viewModel.yearVisibilityBarUseCase(celestialObject, position)
    }
}
