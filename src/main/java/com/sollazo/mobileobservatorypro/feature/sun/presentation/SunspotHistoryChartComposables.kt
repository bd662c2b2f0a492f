/*
 * Previews SunspotHistoryChart in a Pixel 4 frame, once with data from createSampleData and once
 * with null to show the empty case.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Sunspot Chart - With Data", device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun SunspotChartWithDataPreview() {
    AppPreviewTheme {
        // The sample data is built again on each recomposition because it is not remembered.
        val sampleData = createSampleData()
        SunspotHistoryChart(data = sampleData)
    }
}

@Preview(name = "Sunspot Chart - No Data", device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun SunspotChartEmptyPreview() {
    AppPreviewTheme {
        SunspotHistoryChart(data = null)
    }
}
