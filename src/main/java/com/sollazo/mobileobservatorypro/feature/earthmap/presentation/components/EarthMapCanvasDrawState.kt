/*
 * Gathers everything one Earth map frame needs into a single value for drawEarthMap: map data,
 * bitmaps, night and simple-mode flags, zoom, pan offset and colours already resolved.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData

/**
 * Colours are resolved in the composable because the draw lambda cannot read MaterialTheme.
 * zoomFactor divides the marker sizes and the pan offset, so a zero value would make them
 * infinite.
 */
internal data class EarthMapCanvasDrawState(
    val mapData: EarthMapData?,
    val bitmapDay: ImageBitmap?,
    val bitmapNight: ImageBitmap?,
    val showNight: Boolean,
    val isSimpleMode: Boolean,
    val zoomFactor: Float,
    val offset: Offset,
    val moonPhaseBitmap: ImageBitmap?,
    val satelliteIconBitmap: ImageBitmap?,
    val placeholderColor: Color,
    val observerColor: Color,
    val sunCoreColor: Color,
    val sunMidColor: Color,
    val sunEdgeColor: Color,
    val moonFillColor: Color,
    val moonOutlineColor: Color,
    val sunlitTrackColor: Color,
    val shadowTrackColor: Color,
    val satelliteFillColor: Color,
    val satelliteOutlineColor: Color,
    val nightScrimColor: Color,
)
