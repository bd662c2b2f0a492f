/*
 * Builds one composable lambda that shows SettingsVisibilitySection twice in a padded column.
 * Because the sections receive fixed flags and empty callbacks, toggling them never changes what
 * is drawn.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Extracted Compose lambda for SettingsVisibilitySection.
 */
internal object ComposableSingletonsSettingsVisibilitySection {
    val visibilitySectionLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One section is passed true and the other false, so both visual states appear side by
            // side.
            SettingsVisibilitySection(
                title = "Show Landscape",
                isVisible = true,
                onVisibilityChange = { },
            )

            SettingsVisibilitySection(
                title = "Show Milky Way",
                isVisible = false,
                onVisibilityChange = { },
            )
        }
    }
}
