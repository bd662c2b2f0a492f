/*
 * Builds one composable lambda that stacks four slider variants in a column, 16.dp padded with
 * 12.dp gaps. Each slider gets a fixed value and a callback that discards changes, so each shows
 * the one position set here.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Extracted Compose lambda for SettingsSliderSection.
 */
internal object ComposableSingletonsSettingsSliderSection {
    val sliderSectionLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // This is the only slider here given an explicit range. The value 1.5f lies inside
            // 0.3f..3.0f.
            SettingsSliderSection(
                title = "Star Size",
                value = 1.5f,
                onValueChange = { },
                valueRange = 0.3f..3.0f,
            )

            // The alpha variant takes an Int value, here 150, rather than a Float.
            SettingsAlphaSlider(
                title = "Labels Alpha",
                value = 150,
                onValueChange = { },
            )

            // The magnitude variant takes a Float without an explicit range.
            SettingsMagnitudeLimitSlider(
                title = "Magnitude Limit",
                value = 12.5f,
                onValueChange = { },
            )

            // The percentage variant takes an Int, so 75 is passed without a decimal.
            SettingsPercentageSlider(
                title = "Brightness",
                value = 75,
                onValueChange = { },
            )
        }
    }
}
