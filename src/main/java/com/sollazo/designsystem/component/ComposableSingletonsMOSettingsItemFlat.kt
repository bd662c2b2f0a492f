/*
 * Lays out four MOSettingsItemFlat rows with the same titles, subtitles, icons and checked states
 * as the MOSettingsItem sample. This allows the flat and standard items to be compared side by
 * side. Each onCheckedChange is empty and each checked value is fixed, so the switches never
 * change.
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
internal fun flatItemsContent() {
    // spacedBy(0.dp) leaves no gap at all, so consecutive flat rows touch, unlike the 8 dp gap in
    // the standard item sample.
    Column (
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MOSettingsItemFlat(
            title = "Usage Analytics",
            subtitle = "Help improve the app by sharing anonymous usage data",
            icon = Icons.Filled.Analytics,
            checked = true,
            onCheckedChange = { }
        )
        MOSettingsItemFlat(
            title = "Location Services",
            subtitle = "Automatically detect your location at startup",
            icon = Icons.Filled.Analytics,
            checked = false,
            onCheckedChange = { }
        )
        // Omits the icon so the flat item is shown without one.
        MOSettingsItemFlat(
            title = "Notifications",
            subtitle = "Receive notifications for astronomical events",
            checked = true,
            onCheckedChange = { }
        )
        // Omits the subtitle so the flat item is shown with a title only.
        MOSettingsItemFlat(
            title = "Dark Mode",
            icon = Icons.Filled.Analytics,
            checked = false,
            onCheckedChange = { }
        )
    }
}
