/*
 * Holds only a view model, with no id; invoking it suspends while calling resetForType with
 * EquipmentType.EYEPIECE fixed in the code.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel

class ResetToEyepiece(private val model: AddEditEquipmentViewModel) {
    suspend operator fun invoke() {
        model.resetForType(EquipmentType.EYEPIECE)
    }
}
