/*
 * When the editor flags a selection, this resets the field's selection range, hides the text
 * toolbar and clears the flag.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun collapseFieldSelection(
    textToolbar: TextToolbar,
    hasEditorSelectionState: MutableState<Boolean>,
    textFieldValueState: MutableState<TextFieldValue>
) {
    // Nothing happens when no selection is flagged, so repeated calls change nothing.
    if (hasEditorSelectionState.value) {
        val currentValue = textFieldValueState.value
        // The range end comes from the plain text length, so "M42" gives TextRange(0, 3).
        val textLength = currentValue.annotatedString.text.length
        // Select the whole text
        textFieldValueState.value = currentValue.copy(selection = TextRange(0, textLength))
        textToolbar.hide()
        hasEditorSelectionState.value = false
    }
}
