package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedFilterState

/**
 * MORedFilterOverlay
 *
 * Renders a full-size red filter overlay when [LocalRedFilterState] is enabled.
 *
 * Behavior:
 *  - When the state is disabled this composable draws nothing.
 *  - The overlay itself is provided by [MORedFilterViewOverlay].
 */
@Composable
fun MORedFilterOverlay(
    modifier: Modifier = Modifier,
) {
    // Read at composition, so a change to the provided state recomposes this call.
    val state = LocalRedFilterState.current

    // MORedFilterViewOverlay checks enabled again itself, so it also draws nothing when called
    // directly while disabled.
    if (state.enabled) {
        MORedFilterViewOverlay(
            modifier = modifier
                .fillMaxSize()
                .testTag("red_filter_overlay")
        )
    }
}

@Preview
@Composable
private fun MORedFilterOverlayPreview_Enabled() {
    // Shows the tint only if the LocalRedFilterState seen under MOTheme is enabled.
    MOTheme {
        MORedFilterOverlay()
    }
}

@Preview
@Composable
private fun MORedFilterOverlayPreview_HighIntensity() {
    val state = RedFilterState(true, 0.9f, 0.3f)
    // These previews draw the tint locally with drawBehind and never read LocalRedFilterState, so
    // they render without a provider.
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = "High intensity red filter",
            modifier = Modifier.fillMaxSize(),
            color = Color.White,
        )
        if (state.enabled) {
            // Tint drawn over the preview text
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind { drawRect(color = redFilterColor, alpha = state.redAmount.floatValue) }
            )
        }
    }
}

@Preview
@Composable
private fun MORedFilterOverlayPreview_LowIntensity() {
    val state = RedFilterState(true, 0.4f, 0.6f)
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = "Low intensity red filter",
            modifier = Modifier.fillMaxSize(),
            color = Color.White,
        )
        if (state.enabled) {
            // Tint drawn over the preview text
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind { drawRect(color = redFilterColor, alpha = state.redAmount.floatValue) }
            )
        }
    }
}

/**
 * Shared by both overlay implementations; each use supplies state.redAmount as the alpha.
 */
internal val redFilterColor = Color(0xFFCC0000)

private const val defaultFlags = 0
