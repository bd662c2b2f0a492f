/*
 * Handles an option tap: it records the name, hides the dialog, notifies the callback, then hides
 * the picker.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.MutableState

internal class CoordinateOptionClick(
    private val name: String,
    private val onSelected: (String) -> Unit,
    private val selectedName: MutableState<String?>,
    private val showDialog: MutableState<Boolean>,
    private val showPicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedName.value = name
        showDialog.value = false
        // The callback runs after selectedName and showDialog are updated but before showPicker is
        // cleared.
        onSelected(name)
        showPicker.value = false
    }
}
