/*
 * Stores the chosen equipment preset in the search form through updateForm. The data-class copy
 * replaces only equipmentPreset, so the other filters and selections stay as they were.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaEquipmentPreset

class SelectEquipmentPresetFunction(
    private val viewModel: SearchViewModelImpl
) : (SkyAreaEquipmentPreset) -> Unit {

    override fun invoke(preset: SkyAreaEquipmentPreset) {
        viewModel.updateForm { copy(equipmentPreset = preset) }
    }
}
