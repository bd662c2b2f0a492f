/*
 * Keeps two @JvmField lambdas on a singleton: a title that shows the Settings string, and a
 * PlanisphereSettingsMenu with isTablet set to true and empty callbacks.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

/**
 * Composable lambdas used by the planisphere settings menu.
 */
object ComposableSingletonsPlanisphereSettingsMenu {

    @JvmField
    val settingsTitle: @Composable (() -> Unit) =
        @Composable {
            Text(text = stringResource(R.string.Settings))
        }

    @JvmField
    val settingsMenu: @Composable (() -> Unit) =
        @Composable {
            // Both callbacks are empty, so navigating back and opening settings do nothing from
            // this lambda.
            PlanisphereSettingsMenu(
            isTablet = true,
            onNavigateBack = {},
            onOpenSettings = {},
            )
        }
}
