/*
 * Supplies the X-ray flux card's header info icon and two previews of XrayFluxCard fed with
 * hand-made XrayFluxUiState values. The icon takes its label from string resources and draws at 20
 * dp in 60% white, matching the other card icons. The previews wrap the card in AppPreviewTheme
 * with 16 dp padding and use the default preview device.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxUiState

// Info icon shown in the X-ray flux card header
internal val XrayFluxInfoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.xray_flux_info_title),
        modifier = Modifier.size(20.dp),
        tint = Color.White.copy(alpha = 0.6f)
    )
}

@Preview(name = "X-Ray Flux Card - Loading", showBackground = true)
@Composable
private fun XrayFluxCardLoadingPreview() {
    AppPreviewTheme {
        // Only the loading flag is set; all other state fields keep their defaults.
        val state = XrayFluxUiState(
            isLoading = true
        )
        XrayFluxCard(
            uiState = state,
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Preview(name = "X-Ray Flux Card - Error", showBackground = true)
@Composable
private fun XrayFluxCardErrorPreview() {
    AppPreviewTheme {
        // Loading is set false explicitly next to the error text, so the card appears as finished
        // with a failure rather than still loading.
        val state = XrayFluxUiState(
            isLoading = false,
            error = "Failed to load X-ray flux data"
        )
        XrayFluxCard(
            uiState = state,
            modifier = Modifier.padding(16.dp)
        )
    }
}
