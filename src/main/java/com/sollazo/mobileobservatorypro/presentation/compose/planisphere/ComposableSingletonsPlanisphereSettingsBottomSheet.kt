/*
 * Keeps @JvmField lambdas on a singleton that show PlanisphereSettingsBottomSheet for the
 * atmosphere or the display settings category, plus one empty placeholder.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by the planisphere settings bottom sheet.
 */
object ComposableSingletonsPlanisphereSettingsBottomSheet {

    @JvmField
    val atmosphereSettingsSheet: @Composable (() -> Unit) =
        @Composable {
            // The first argument is an empty lambda, so that callback does nothing; only category
            // differs between the two sheet lambdas.
            PlanisphereSettingsBottomSheet(
                {},
                category = PlanisphereSettingsCategory.ATMOSPHERE,
            )
        }

    @JvmField
    val displaySettingsSheet: @Composable (() -> Unit) =
        @Composable {
            PlanisphereSettingsBottomSheet(
                {},
                category = PlanisphereSettingsCategory.DISPLAY_SETTINGS,
            )
        }

    @JvmField
    val placeholder: @Composable (() -> Unit) =
        @Composable {}
}
