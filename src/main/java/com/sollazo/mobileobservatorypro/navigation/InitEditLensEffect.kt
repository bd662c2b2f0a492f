/*
 * Starts the equipment editor in lens-edit mode for the given id.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel

internal fun initEditLensEffect(viewModel: AddEditEquipmentViewModel, id: Long) {
    viewModel.initForEditLens(id)
}
