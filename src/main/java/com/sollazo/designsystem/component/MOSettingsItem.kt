package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** [MOSettingsItemFlat] on a rounded card: a row that opens something when tapped. */
@Composable
fun MOSettingsItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: ImageVector? = null,
    onClick: () -> Unit = {},
) {
    SettingsCard(modifier) {
        MOSettingsItemFlat(title = title, subtitle = subtitle, icon = icon, onClick = onClick)
    }
}

/** [MOSettingsItemFlat] on a rounded card: a row with a switch. */
@Composable
fun MOSettingsItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: ImageVector? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
) {
    SettingsCard(modifier) {
        MOSettingsItemFlat(
            title = title,
            checked = checked,
            onCheckedChange = onCheckedChange,
            subtitle = subtitle,
            icon = icon,
            enabled = enabled,
        )
    }
}

@Composable
private fun SettingsCard(modifier: Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        content = content,
    )
}
