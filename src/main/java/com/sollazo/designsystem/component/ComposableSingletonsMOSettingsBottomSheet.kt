/*
 * Builds sample content for MOSettingsBottomSheet in three variants: a short list of five labels,
 * a long list of fifteen titled entries with descriptions, and a centred heading shown with
 * showHandle = false. Each ColumnScope content function is wrapped by a matching sheet function
 * that passes it as the content lambda, with width 0.4f and a no-op onDismiss. The content
 * functions are ColumnScope extensions, so the sheet's content lambda must supply a ColumnScope
 * receiver for these calls to compile.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Emits a bold heading and then five plain rows directly into the caller's column, without a
 * column of its own.
 */
@Composable
internal fun ColumnScope.settingsCategoryContent() {
    // The explicit colour, fontSize and fontWeight override the matching values from titleLarge,
    // so the heading looks the same whatever the theme sets for that style.
    Text(
        text = "Settings Category",
        style = MaterialTheme.typography.titleLarge,
        color = Color(0xFFE0E0E0),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(bottom = 16.dp)
    )
    // The index runs from 0 to 4, so the labels read "Setting 1" to "Setting 5"; Color.Unspecified
    // leaves the colour to the style or the surrounding content colour.
    repeat(5) { index ->
        Text(
            text = "Setting ${index + 1}",
            style = MaterialTheme.typography.bodyLarge,
            color = Color.Unspecified,
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }
}

@Composable
internal fun sheetWithSettingsCategoryContent() {
    // onDismiss is empty, so dismissing the sheet here triggers no action.
    MOSettingsBottomSheet(
        onDismiss = { },
        width = 0.4f,
        content = { settingsCategoryContent() }
    )
}

@Composable
internal fun ColumnScope.longSettingsCategoryContent() {
    Text(
        text = "Long Settings Category",
        style = MaterialTheme.typography.titleLarge,
        color = Color(0xFFE0E0E0),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(bottom = 16.dp)
    )
    // Fifteen entries, with index 0 to 14, make the list longer than the short variant; each entry
    // is its own column so its title and description stay together with 8 dp above and below.
    repeat(15) { index ->
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Setting ${index + 1}",
                style = MaterialTheme.typography.titleMedium,
                color = Color.Unspecified
            )
            // The description uses onSurface at 60% alpha, which dims it relative to the title
            // above.
            Text(
                text = "Description for setting ${index + 1}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

@Composable
internal fun sheetWithLongSettingsCategoryContent() {
    MOSettingsBottomSheet(
        onDismiss = { },
        width = 0.4f,
        content = { longSettingsCategoryContent() }
    )
}

@Composable
internal fun ColumnScope.noDragHandleContent() {
    // fillMaxWidth spans the sheet, so CenterHorizontally centres the text across it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "No Drag Handle",
            style = MaterialTheme.typography.titleMedium,
            color = Color(0xFFE0E0E0),
            modifier = Modifier.padding(vertical = 16.dp)
        )
    }
}

@Composable
internal fun sheetWithNoDragHandleContent() {
    // showHandle = false is the only argument that differs from the other two sheet wrappers.
    MOSettingsBottomSheet(
        onDismiss = { },
        width = 0.4f,
        showHandle = false,
        content = { noDragHandleContent() }
    )
}
