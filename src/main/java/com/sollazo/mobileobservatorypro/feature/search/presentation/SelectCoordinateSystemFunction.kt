/*
 * Stores the chosen coordinate system in the search form through updateForm. The data-class copy
 * replaces only coordinateSystem, so text filters already entered stay as they were.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem

class SelectCoordinateSystemFunction(
    private val viewModel: SearchViewModelImpl
) : (SkyAreaCoordinateSystem) -> Unit {

    override fun invoke(system: SkyAreaCoordinateSystem) {
        viewModel.updateForm { copy(coordinateSystem = system) }
    }
}
