/*
 * Builds sample MODialog setups. The settings dialog turns astronomyStyle off and uses the default
 * text. The filter dialog turns it on and uses the astronomy text. The surface sample places the
 * filter dialog inside a full-width Surface.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun getSettingsDialog() {
    MODialog(
        onDismissRequest = {},
        title = "Settings",
        message = "Configure your preferences",
        content = { getDefaultDialogText() },
        astronomyStyle = false
    )
}

/**
 * Both body texts use the same white at 80% alpha, whichever dialog style they are shown in.
 */
@Composable
private fun ColumnScope.getAstronomyDialogText(): Unit = Text(
    text = "This is the astronomy-themed dialog with beautiful gradient background.",
    color = Color.White.copy(alpha = 0.8f),
    style = MaterialTheme.typography.bodyMedium
)

@Composable
private fun ColumnScope.getDefaultDialogText(): Unit = Text(
    text = "This is the default Material Design dialog.",
    color = Color.White.copy(alpha = 0.8f),
    style = MaterialTheme.typography.bodyMedium
)

// Empty action slot
@Composable
private fun RowScope.getLeadingEmptySlot(): Unit {
}

// Empty action slot
@Composable
private fun RowScope.getTrailingEmptySlot(): Unit {
}

@Composable
private fun getFilterSettingsDialog(): Unit {
    MODialog(
        onDismissRequest = {},
        title = "Filter Settings",
        message = "Configure object list filters",
        content = { getAstronomyDialogText() },
        astronomyStyle = true
    )
}

/**
 * A fraction of 1.0f fills all of the width the parent offers.
 */
@Composable
private fun getSurfaceSample() {
    Surface(modifier = Modifier.fillMaxWidth(1.0f), content = { getFilterSettingsDialog() })
}
