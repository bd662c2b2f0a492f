/*
 * Closes the picker by clearing expanded, then passes the chosen option's value to
 * onOptionSelected only if it differs from currentOption's value.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.runtime.MutableState

class PickerSelectionHandler(
    private val option: PickerOption,
    private val currentOption: PickerOption,
    private val onOptionSelected: (Any) -> Unit,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        if (option.value != currentOption.value) {
            onOptionSelected(option.value)
        }
    }
}
