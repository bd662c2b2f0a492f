package com.sollazo.designsystem.component

import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.designsystem.theme.MOTheme

/**
 * Only the default MOTheme wrapper is rendered, with nothing inside it.
 */
@Preview
@androidx.compose.runtime.Composable
private fun previewFullscreenBackground() {
    MOTheme {
    }
}
