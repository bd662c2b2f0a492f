package com.sollazo.designsystem.component

/**
 * Only the default ZimaTheme wrapper is rendered, with nothing inside it.
 */
@Preview
@androidx.compose.runtime.Composable
private fun previewFullscreenBackground() {
    ZimaTheme {
    }
}
