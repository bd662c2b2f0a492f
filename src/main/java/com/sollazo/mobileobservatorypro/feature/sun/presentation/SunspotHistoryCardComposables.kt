/*
 * Provides the info icon for the sunspot history card header plus two previews of
 * SunspotHistoryCard drawn in a Pixel 4 device frame. The icon takes its content description from
 * string resources and is drawn at 20 dp in 60% white. Each preview builds a SunspotHistoryUiState
 * with a single field set, wraps the card in AppPreviewTheme and pads it by 16 dp.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryUiState

// Info icon shown in the sunspot history card header
internal val SunspotHistoryInfoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.sunspot_history_info_title),
        modifier = Modifier.size(20.dp),
        tint = Color.White.copy(alpha = 0.6f)
    )
}

@Preview(name = "Sunspot History Card - Loading", device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun SunspotHistoryCardLoadingPreview() {
    AppPreviewTheme {
        // Only isLoading is given; every other field keeps its constructor default.
        val state = SunspotHistoryUiState(
            isLoading = true
        )
        SunspotHistoryCard(
            uiState = state,
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Preview(name = "Sunspot History Card - Error", device = Devices.PIXEL_4, showBackground = true)
@Composable
private fun SunspotHistoryCardErrorPreview() {
    AppPreviewTheme {
        // Only the error message is given, and isLoading is left at its default, unlike the X-ray
        // error preview, which sets it false explicitly.
        val state = SunspotHistoryUiState(
            error = "Failed to load sunspot history"
        )
        SunspotHistoryCard(
            uiState = state,
            modifier = Modifier.padding(16.dp)
        )
    }
}
