package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row with [title] and a switch that shows or hides something; the switch calls [onVisibilityChange]. */
@Composable
fun SettingsVisibilitySection(
    title: String,
    isVisible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    MOSettingsItemFlat(title = title, checked = isVisible, onCheckedChange = onVisibilityChange, modifier = modifier)
}
