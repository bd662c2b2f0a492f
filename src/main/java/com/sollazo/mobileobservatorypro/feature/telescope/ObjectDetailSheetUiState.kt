/*
 * Immutable state for an object detail sheet, holding text content, an optional rendered sky map,
 * a horizontal position and two loading flags.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import android.graphics.Bitmap

data class ObjectDetailSheetUiState(
    val description: String = "",
    val observingNotes: String = "",
    val funFacts: List<String> = emptyList(),
    val skyMapBitmap: Bitmap? = null,
    val azimuthDegrees: Double? = null,
    val altitudeDegrees: Double? = null,
    val isLoadingDescription: Boolean = false,
    val isRenderingSkyMap: Boolean = false,
)
