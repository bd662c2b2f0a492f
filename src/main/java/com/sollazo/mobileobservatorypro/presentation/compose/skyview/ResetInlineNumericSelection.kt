/*
 * Ends inline editing of a numeric field: if the field is in edit mode, its whole text is
 * selected, the text toolbar is hidden and the edit flag is cleared.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Selects the whole field text, hides the text toolbar and clears the flag. */
internal suspend fun resetInlineNumericSelection(
    textToolbar: TextToolbar,
    isEditing: MutableState<Boolean>,
    textFieldValue: MutableState<TextFieldValue>
) {
    val sanitizedInput = NumericInputPattern
    if (isEditing.value) {
        // Selecting all of the text means the next typing replaces the value instead of being
        // inserted into it.
        textFieldValue.value = textFieldValue.value.copy(
            selection = TextRange(0, textFieldValue.value.annotatedString.text.length)
        )
        textToolbar.hide()
        isEditing.value = false
    }
}
