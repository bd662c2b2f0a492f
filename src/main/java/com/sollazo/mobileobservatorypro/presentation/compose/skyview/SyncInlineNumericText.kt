package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** Replaces the field text with the formatted value while the field is not being edited. */
internal suspend fun syncInlineNumericText(
    value: Double,
    decimals: Int,
    isEditing: MutableState<Boolean>,
    textFieldValue: MutableState<TextFieldValue>
) {
    val sanitizedInput = NumericInputPattern
    // Skipped while editing, so an outside value change never overwrites what is being typed.
    if (!isEditing.value) {
        textFieldValue.value = formatInputValue(value, decimals)
    }
}
