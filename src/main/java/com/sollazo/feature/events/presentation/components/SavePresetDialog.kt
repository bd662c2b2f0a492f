/*
 * Shows an alert dialog with one text field for a preset name, keeps the typed text in local
 * remembered state, and hands that text to onNameChanged when the confirm button or the keyboard
 * Done action is used. Both paths use the same gate: the text is not blank, has at most 30
 * characters, and initialName is null. isOverwrite only switches the title and confirm label
 * between the save and rename strings. The private previews below render the dialog in four of
 * these states.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Dialog to save, or rename, a named preset.
 * A non-null [initialName] is shown as the error text and blocks confirming.
 */
@Composable
fun SavePresetDialog(
    presetName: String = "",
    initialName: String? = null,
    isOverwrite: Boolean = false,
    nameLabelRes: Int = R.string.preset_name_placeholder,
    onNameChanged: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The state is seeded from presetName only on first composition; remember has no key, so a
    // later presetName from the caller does not reset text the user has typed.
    var nameState = remember { mutableStateOf(presetName) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once when the dialog enters composition, so focus is requested once
    // rather than on every recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Example: "Preset" (6 chars) is valid; "   " is blank and invalid; any 31-character name is
    // invalid. Length counts UTF-16 chars, as Kotlin's String.length does.
    val isValid = nameState.value.isNotBlank() && nameState.value.length <= 30
    // Error when a message is given or the name is longer than allowed
    val isError = initialName != null ||
        (nameState.value.isNotBlank() && nameState.value.length > 30)
    // isVisible is fixed to true, so the dialog shows whenever this composable is composed;
    // onDismiss serves both the outside dismiss and the cancel button.
    MOAlertDialog(
        isVisible = true,
        onDismiss = onDismiss,
        title = stringResource(
            if (isOverwrite) R.string.rename_preset_title
            else R.string.save_as_preset
        ),
        confirmText = stringResource(
            if (isOverwrite) R.string.rename
            else R.string.ButtonSave
        ),
        onConfirm = { onNameChanged(nameState.value) },
        isConfirmEnabled = isValid && initialName == null,
        dismissText = stringResource(android.R.string.cancel),
        onDismissAction = onDismiss,
        textAlign = TextAlign.Start,
    ) {
        // The Column fills the dialog width so the text field, which also fills its width, spans
        // the full content area.
        Column(modifier = Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                label = { Text(stringResource(R.string.preset_name)) },
                placeholder = { Text(stringResource(nameLabelRes)) },
                supportingText = if (isError) {
                    {
                        // initialName takes priority, so the too-long message appears only when
                        // initialName is null and the error comes from length alone.
                        Text(
                            text = initialName ?: stringResource(R.string.preset_name_too_long),
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                } else null,
                isError = isError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (isValid && initialName == null) {
                            // The Done action repeats the confirm button's gate, so the keyboard
                            // cannot submit a name the button would reject.
                            onNameChanged(nameState.value)
                        }
                    },
                ),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSurface,
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                    cursorColor = MaterialTheme.colorScheme.primary,
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    focusedLabelColor = MaterialTheme.colorScheme.primary,
                    unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    focusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
            )
        }
    }
}

/**
 * Empty name: confirm is disabled because the text is blank, but no error shows, since a blank
 * name is not an error.
 */
@Preview(showBackground = true)
@Composable
private fun SavePresetDialogPreview() {
    MOTheme(true) {
        SavePresetDialog(
            presetName = "",
            onNameChanged = {},
            onDismiss = {},
        )
    }
}

/**
 * The 44-character name exceeds 30, so the too-long message shows and confirm is disabled.
 */
@Preview(showBackground = true)
@Composable
private fun SavePresetDialogErrorPreview() {
    MOTheme(true) {
        SavePresetDialog(
            presetName = "This preset name is far too long to be saved",
            onNameChanged = {},
            onDismiss = {},
        )
    }
}

/**
 * "Preset" is 6 characters and initialName is null, so confirm is enabled and no error shows.
 */
@Preview(showBackground = true)
@Composable
private fun SavePresetDialogWithNamePreview() {
    MOTheme(true) {
        SavePresetDialog(
            presetName = "Preset",
            onNameChanged = {},
            onDismiss = {},
        )
    }
}

/**
 * isOverwrite switches the title and confirm label to the rename strings; validation is unchanged.
 */
@Preview(showBackground = true)
@Composable
private fun RenamePresetDialogPreview() {
    MOTheme(true) {
        SavePresetDialog(
            presetName = "Preset",
            isOverwrite = true,
            onNameChanged = {},
            onDismiss = {},
        )
    }
}
