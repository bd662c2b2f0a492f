/*
 * Holds a view model and an id; invoking it suspends while passing that id to
 * initForEditBinoculars.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel

class InitBinocularsEdit(private val model: AddEditEquipmentViewModel, private val id: Long) {
    suspend operator fun invoke() {
        model.initForEditBinoculars(id)
    }
}
