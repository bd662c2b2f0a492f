/*
 * Resets the add/edit equipment view model to the telescope type each time it is invoked.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel

internal class TelescopeResetLambda(
    val viewModel: AddEditEquipmentViewModel,
) {
    suspend operator fun invoke() {
        viewModel.resetForType(EquipmentType.TELESCOPE)
    }
}
