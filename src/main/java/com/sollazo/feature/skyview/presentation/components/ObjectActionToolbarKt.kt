/*
 * Shows two ObjectActionToolbar states side by side in one design-time preview, stacked in a
 * padded column 12 dp apart.
 */
package com.sollazo.feature.skyview.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * showBackground draws a plain background behind the preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewObjectActionToolbar() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // In the first case an object is selected and can be made a favorite, but go-to is
        // disabled.
        ObjectActionToolbar(
            hasSelection = true,
            isFavorite = false,
            canToggleFavorite = true,
            canGoTo = false,
            onGoTo = {},
            onObservationLog = {},
            onFavorite = {},
            onStartSatellite = {},
            onStopSatellite = {}
        )
        // The second case inverts those flags: there is no selection and no favorite toggle, yet
        // go-to is enabled; every callback is an empty lambda, so taps do nothing.
        ObjectActionToolbar(
            hasSelection = false,
            isFavorite = false,
            canToggleFavorite = false,
            canGoTo = true,
            onGoTo = {},
            onObservationLog = {},
            onFavorite = {},
            onStartSatellite = {},
            onStopSatellite = {}
        )
    }
}
