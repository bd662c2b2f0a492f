/*
 * Offers a preset-name label lambda and four SavePresetDialog previews that differ only in their
 * first three arguments: no name and no error, a name with an error message, a name with the flag
 * set to true, and a plain name. In every preview the number stays 0 and both callbacks do
 * nothing.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

@Suppress("TestFunctionName")
object ComposableSingletonsSavePresetDialog {
    /** Label text. */
    val presetNameLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.preset_name))
    }

    /** SavePresetDialog preview. */
    val defaultSavePresetDialog: @Composable () -> Unit = {
        SavePresetDialog(null, null, false, 0, { }, {})
    }

    /** SavePresetDialog preview. */
    val existingPresetSavePresetDialog: @Composable () -> Unit = {
        SavePresetDialog("Existing Preset", "Name already exists", false, 0, { }, {})
    }

    /** SavePresetDialog preview. */
    val moonEventsPresetDialogWithFlag: @Composable () -> Unit = {
        SavePresetDialog("Moon Events", null, true, 0, { }, {})
    }

    /** SavePresetDialog preview. */
    val moonEventsSavePresetDialog: @Composable () -> Unit = {
        SavePresetDialog("My Moon Events", null, false, 0, { }, {})
    }
}
