/*
 * Holds three demonstration sections of MOButton as composable lambdas that other code can place
 * in a composition. Each public lambda calls one private composable: a padded Column with a white
 * title and a few MOButton calls. The buttons' onClick handlers are empty, so the sections only
 * show how the buttons look. Variants, icon placement and enabled, loading and full-width flags
 * each get their own section.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Because the lambdas are vals on an object, each one is built once when the object is first used,
 * and every caller then gets that same instance.
 */
object ComposableSingletonsMOButton {
    /**
     * This refers to buttonVariantsContent, which is declared further down. That is fine because
     * the call runs only when the lambda is invoked during composition, not when the property is
     * initialized.
     */
    val lambdaButtonVariants: @Composable () -> Unit = {
        buttonVariantsContent()
    }

    @Composable
    private fun buttonsWithIconsContent() {
        // The same Column setup is repeated in all three sections: 16.dp padding, 12.dp gaps and
        // start alignment. Change all three together to keep the sections looking the same.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title colour is fixed to Color.White whatever the theme, while its text style
            // comes from the surrounding MaterialTheme.
            Text(
                text = "Buttons with Icons",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )

            // Download and Share pass icon, while Settings passes trailingIcon, so this section
            // uses both icon parameters of MOButton.
            MOButton(
                text = "Download",
                onClick = { },
                variant = MOButtonVariant.Primary,
                icon = Icons.Filled.Download
            )

            MOButton(
                text = "Settings",
                onClick = { },
                variant = MOButtonVariant.Secondary,
                trailingIcon = Icons.Filled.Settings
            )

            MOButton(
                text = "Share",
                onClick = { },
                variant = MOButtonVariant.Outlined,
                icon = Icons.Filled.Share
            )
        }
    }

    val lambdaButtonsWithIcons: @Composable () -> Unit = {
        buttonsWithIconsContent()
    }

    @Composable
    private fun buttonStatesContent() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Button States",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )

            // Enabled true and false are set explicitly. The loading button below leaves enabled
            // at its default, so only the loading flag differs from a plain Primary button.
            MOButton(
                text = "Enabled Button",
                onClick = { },
                variant = MOButtonVariant.Primary,
                enabled = true
            )

            MOButton(
                text = "Disabled Button",
                onClick = { },
                variant = MOButtonVariant.Primary,
                enabled = false
            )

            MOButton(
                text = "Loading Button",
                onClick = { },
                variant = MOButtonVariant.Primary,
                loading = true
            )

            // fullWidth is shown with Secondary rather than Primary, so it does not repeat the
            // variant of the three buttons above it.
            MOButton(
                text = "Full Width Button",
                onClick = { },
                variant = MOButtonVariant.Secondary,
                fullWidth = true
            )
        }
    }

    val lambdaButtonStates: @Composable () -> Unit = {
        buttonStatesContent()
    }

    @Composable
    private fun buttonVariantsContent() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Button Variants",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )

            // Each variant this section uses appears exactly once, with a label naming it and no
            // other parameters set.
            MOButton(
                text = "Primary Button",
                onClick = { },
                variant = MOButtonVariant.Primary
            )

            MOButton(
                text = "Secondary Button",
                onClick = { },
                variant = MOButtonVariant.Secondary
            )

            MOButton(
                text = "Outlined Button",
                onClick = { },
                variant = MOButtonVariant.Outlined
            )

            MOButton(
                text = "Text Button",
                onClick = { },
                variant = MOButtonVariant.Text
            )
        }
    }
}
