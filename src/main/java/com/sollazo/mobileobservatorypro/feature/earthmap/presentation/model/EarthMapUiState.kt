/*
 * Carries everything the Earth map screen draws as one immutable value: labels, map data, bitmaps,
 * view toggles, zoom and pan offset.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap

import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData

/**
 * Defaults describe the first frame: loading, no data or images yet, zoom 1 and no pan.
 */
data class EarthMapUiState(
    val dateTime: String = "",
    val location: String = "",
    val mapData: EarthMapData? = null,
    val bitmapDay: ImageBitmap? = null,
    val bitmapNight: ImageBitmap? = null,
    val moonPhaseBitmap: ImageBitmap? = null,
    val satelliteIconBitmap: ImageBitmap? = null,
    val isLoading: Boolean = true,
    val showNight: Boolean = true, // Default to showing night view
    val isSimpleMode: Boolean = false,
    val zoomFactor: Float = 1.0f,
    val offset: Offset = Offset.Zero,
    val error: String? = null
)
