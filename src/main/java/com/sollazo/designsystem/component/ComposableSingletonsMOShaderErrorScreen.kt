/*
 * Provides two sample composables: a Close icon whose content description comes from the app's
 * string resources, and an MOShaderErrorScreen filled with fixed device, GPU and shader-log text.
 * The error screen's onDismiss is empty, so dismissing it does nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.sollazo.mobileobservatory.R

@Composable
internal fun closeIconContent() {
    // With tint = Color.Unspecified, the Material 3 Icon applies no colour filter, so the vector
    // is drawn in its own colours.
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.close),
        tint = Color.Unspecified
    )
}

@Composable
internal fun errorScreenContent() {
    // All values are fixed literals; shaderError is a long single-line log message, which tests
    // how the screen shows a long line of error text.
    MOShaderErrorScreen(
        deviceModel = "Samsung Galaxy S24+",
        androidVersion = "14",
        openGlVersion = "OpenGL ES 3.2",
        gpuRenderer = "Adreno 750",
        gpuVendor = "Qualcomm",
        appVersion = "SkyPath",
        shaderError = "ERROR: 0:123: 'unknown_function' : no matching overloaded function found",
        onDismiss = { }
    )
}
