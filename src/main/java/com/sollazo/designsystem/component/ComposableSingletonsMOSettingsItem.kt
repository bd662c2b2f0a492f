/*
 * Lays out four MOSettingsItem rows in a padded column to cover the item's variants: checked and
 * unchecked, with and without an icon, and with and without a subtitle. Each checked value is a
 * fixed literal and each onCheckedChange is empty, so tapping a switch leaves the rows unchanged.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun itemsContent() {
    // spacedBy(8.dp) puts 8 dp between neighbouring rows only, not before the first or after the
    // last.
    Column (
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MOSettingsItem(
            title = "Usage Analytics",
            subtitle = "Help improve the app by sharing anonymous usage data",
            icon = Icons.Filled.Analytics,
            checked = true,
            onCheckedChange = { }
        )
        MOSettingsItem(
            title = "Location Services",
            subtitle = "Automatically detect your location at startup",
            icon = Icons.Filled.Analytics,
            checked = false,
            onCheckedChange = { }
        )
        // No icon is passed here, which shows the item without an icon.
        MOSettingsItem(
            title = "Notifications",
            subtitle = "Receive notifications for astronomical events",
            checked = true,
            onCheckedChange = { }
        )
        // No subtitle is passed here, which shows a title-only row.
        MOSettingsItem(
            title = "Dark Mode",
            icon = Icons.Filled.Analytics,
            checked = false,
            onCheckedChange = { }
        )
    }
}
