/*
 * Holds reusable composable lambdas for the events settings bottom sheet: two identical bold Save
 * labels built from the ButtonSave string, a star icon plus a one-line "save as preset" label, and
 * a preview that renders EventsSettingsBottomSheet with EventSettingsState.default() and two empty
 * callbacks. The label lambdas take RowScope as their receiver, so they can only be invoked where
 * a RowScope is available, such as a Material3 button's content slot. Each lambda lives in an
 * object property, so every caller shares one instance.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.mobileobservatory.R

/**
 * The suppression only silences a naming lint check and changes nothing at runtime.
 */
@Suppress("TestFunctionName")
object ComposableSingletonsEventsSettingsBottomSheet {
    /** Save button text (ButtonSave). */
    val saveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ButtonSave), fontWeight = FontWeight.Bold)
    }

    /** Save as Preset button label. */
    val saveAsPresetLabel: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(4.dp))
        Text(stringResource(R.string.save_as_preset), fontWeight = FontWeight.Medium, maxLines = 1)
    }

    /** Save button text (same as saveButtonLabel). */
    val saveButtonLabelCopy: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ButtonSave), fontWeight = FontWeight.Bold)
    }

    /** EventsSettingsBottomSheet preview. */
    val eventsSettingsSheet: @Composable () -> Unit = {
        val state = EventSettingsState.default()
        EventsSettingsBottomSheet(state, {}, { })
    }
}
