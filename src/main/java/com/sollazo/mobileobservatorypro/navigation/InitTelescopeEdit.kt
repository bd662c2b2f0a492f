/*
 * Holds a view model and an id; invoking it suspends while passing that id to
 * initForEditTelescope.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.equipment.presentation.AddEditEquipmentViewModel

class InitTelescopeEdit(private val model: AddEditEquipmentViewModel, private val id: Long) {
    suspend operator fun invoke() {
        model.initForEditTelescope(id)
    }
}
