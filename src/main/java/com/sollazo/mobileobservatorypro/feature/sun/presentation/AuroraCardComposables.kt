/*
 * Supplies the aurora card's header info icon and two design-time previews that render AuroraCard
 * with hand-built AuroraUiState values. The icon takes its accessibility label from string
 * resources and draws at 20 dp in 60% white. Each preview wraps the card in AppPreviewTheme, pads
 * it by 16 dp and passes an empty onShowInfo lambda, so tapping info does nothing there.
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
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraUiState

// Info icon shown in the aurora card header
internal val AuroraInfoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.aurora_info_title),
        modifier = Modifier.size(20.dp),
        tint = Color.White.copy(alpha = 0.6f)
    )
}

@Preview(name = "Aurora Card - Loading", showBackground = true)
@Composable
private fun AuroraCardLoadingPreview() {
    AppPreviewTheme {
        // Both the image loading flag and the Kp loading flag are true, so the card shows both of
        // its data sources pending at once.
        val state = AuroraUiState(
            isLoading = true,
            isLoadingKpData = true
        )
        AuroraCard(uiState = state, onShowInfo = {}, modifier = Modifier.padding(16.dp))
    }
}

@Preview(name = "Aurora Card - Error", showBackground = true)
@Composable
private fun AuroraCardErrorPreview() {
    AppPreviewTheme {
        // Both loading flags are false while each source carries its own message, so the aurora
        // image error and the Kp data error appear together.
        val state = AuroraUiState(
            isLoading = false,
            error = "Failed to load aurora image",
            isLoadingKpData = false,
            kpDataError = "Failed to load Kp data"
        )
        AuroraCard(uiState = state, onShowInfo = {}, modifier = Modifier.padding(16.dp))
    }
}
