package com.sollazo.feature.equipment.presentation

// Calls onSaved only when the model reports that saving succeeded.
private suspend fun saveAndClose(model: AddEditEquipmentViewModel, onSaved: () -> Unit) {
    // If save() throws, onSaved is skipped and the exception propagates to the caller.
    if (model.save()) onSaved()
}
