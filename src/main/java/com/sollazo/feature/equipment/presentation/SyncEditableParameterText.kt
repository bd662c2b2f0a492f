/*
 * Writes the formatted number into the text field unless the field is focused, so typing is not
 * overwritten while the user edits.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

fun syncEditableParameterText(
    value: Double,
    decimals: Int,
    isFocusedState: MutableState<Boolean>,
    textFieldValueState: MutableState<TextFieldValue>
) {
    if (isFocusedState.value) return
    textFieldValueState.value = formatDecimalFieldValue(value, decimals)
}
