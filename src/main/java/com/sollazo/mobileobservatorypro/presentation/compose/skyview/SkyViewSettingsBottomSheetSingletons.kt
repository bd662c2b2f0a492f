/*
 * Holds shared composable lambdas: an empty content block and two settings-sheet previews whose
 * dismiss callbacks do nothing.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.Composable

object SkyViewSettingsBottomSheetSingletons {
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Each preview opens the sheet on one category, DISPLAY here and ATMOSPHERE below.
     */
    val displayCategoryPreview: @Composable () -> Unit = {
        SkyViewSettingsBottomSheet(
            onDismiss = {},
            category = SettingsCategory.DISPLAY
        )
    }

    val atmosphereCategoryPreview: @Composable () -> Unit = {
        SkyViewSettingsBottomSheet(
            onDismiss = {},
            category = SettingsCategory.ATMOSPHERE
        )
    }
}
