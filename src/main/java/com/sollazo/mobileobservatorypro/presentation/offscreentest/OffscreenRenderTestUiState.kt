/*
 * Immutable snapshot of the test screen: view direction and vertical field of view in degrees,
 * time label, last bitmap, busy flag and error text.
 */
package com.sollazo.mobileobservatorypro.presentation.offscreentest

import android.graphics.Bitmap

data class OffscreenRenderTestUiState(
    val azimuth: Float = 180.0f,
    val altitude: Float = 45.0f,
    val fieldOfView: Float = 60.0f,
    val currentDateTime: String = "",
    val renderedBitmap: Bitmap? = null,
    val isRendering: Boolean = false,
    val error: String? = null
)
