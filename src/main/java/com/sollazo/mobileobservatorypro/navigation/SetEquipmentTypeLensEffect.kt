/*
 * Resets the add/edit equipment form for the lens equipment type through the view model.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel

internal fun setEquipmentTypeLensEffect(viewModel: AddEditEquipmentViewModel) {
    viewModel.resetForType(EquipmentType.LENS)
}
