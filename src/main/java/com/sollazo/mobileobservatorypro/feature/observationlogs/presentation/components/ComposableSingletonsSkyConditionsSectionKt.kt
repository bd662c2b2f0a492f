/*
 * Two private composables each draw SkyConditionsSection with the same fixed readings and 16 dp
 * padding. They differ only in fogEnabled and isCollapsible, both true in enabledContent and both
 * false in disabledContent.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun enabledContent() {
    // Every change callback is an empty lambda and each reading is a constant, so user edits never
    // change the values shown.
    SkyConditionsSection(
        cloudCover = 4,
        seeing = 3,
        transparency = 5,
        fogEnabled = true,
        humidity = 20,
        windSpeed = 0.35,
        isCollapsible = true,
        onEditToggleChange = {},
        onCloudChange = {},
        onFogChange = {},
        onHumidityChange = {},
        onWeatherClear = {},
        modifier = Modifier.padding(16.dp),
    )
}

@Composable
private fun disabledContent() {
    // windSpeed is passed as a fractional Double (0.35), while the other readings are whole
    // numbers.
    SkyConditionsSection(
        cloudCover = 4,
        seeing = 3,
        transparency = 5,
        fogEnabled = false,
        humidity = 20,
        windSpeed = 0.35,
        isCollapsible = false,
        onEditToggleChange = {},
        onCloudChange = {},
        onFogChange = {},
        onHumidityChange = {},
        onWeatherClear = {},
        modifier = Modifier.padding(16.dp),
    )
}
