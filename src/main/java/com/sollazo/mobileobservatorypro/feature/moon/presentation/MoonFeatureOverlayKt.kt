/*
 * Composes a full-size Canvas overlay for lunar features and landing sites. It turns fixed dp
 * sizes into pixels with the current density and keeps the feature catalog, the site list and two
 * text paints across recompositions. It then hands all of these, with the caller's geometry, to
 * MoonFeatureOverlayDraw on each draw pass.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.astronomy.LunarFeature
import com.sollazo.mobileobservatorypro.astronomy.LunarLandingSite
import android.graphics.Paint

/**
 * All four feature tints use alpha 0.85. Packed through toArgb below, that gives 216, because
 * 216.75 is truncated.
 */
private val featureTintDefault = Color.White.copy(alpha = 0.85f)
private val featureTintSea = Color(0xFFAAD4FF).copy(alpha = 0.85f)
private val featureTintBright = Color(0xFFFFE0A0).copy(alpha = 0.85f)
private val featureTintWarm = Color(0xFFE0E0E0).copy(alpha = 0.85f)
private val landingSiteColor = Color(0xFFFFD54F)
/**
 * Kept in dp so marker size follows screen density; these are turned into pixels once per
 * composition below.
 */
private val markerRadius = 2.5f.dp
private val markerStrokeWidth = 3f.dp

@Composable
fun MoonFeatureOverlay(
    showFeatures: Boolean,
    showLandingSites: Boolean,
    fieldOfView: Float,
    originX: Float,
    originY: Float,
    extent: Float,
    paddingTop: Float,
    paddingBottom: Float,
    radius: Float,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false
) {
    // With both layers off, the canvas is never composed, so nothing is drawn.
    if (!showFeatures && !showLandingSites) return

    val density = LocalDensity.current
    val markerRadiusPx = with(density) { markerRadius.toPx() }
    val markerStrokeWidthPx = with(density) { markerStrokeWidth.toPx() }
    // Label sizes scale with density: at density 2.0, 13 dp becomes 26 px for the paints'
    // textSize.
    val labelTextSizePx = with(density) { 13.dp.toPx() }
    val labelOffsetPx = with(density) { 10.dp.toPx() }
    val labelGapPx = with(density) { 6.dp.toPx() }

    // Remembered with no keys, so the catalog and the site list are read once and reused on every
    // recomposition.
    val features = remember { LunarFeature.catalog }
    val landingSites = remember { LunarLandingSite.sites }

    // Created once, so textSize is fixed at the density seen on first composition. The 3.5 stroke
    // width is raw pixels, not dp.
    val labelWhiteOutlinePaint = remember {
        Paint().apply {
            isAntiAlias = true
            textSize = labelTextSizePx
            style = Paint.Style.STROKE
            strokeWidth = 3.5f
            strokeJoin = Paint.Join.ROUND
            color = android.graphics.Color.BLACK
        }
    }

    val labelShadowPaint = remember {
        Paint().apply {
            isAntiAlias = true
            textSize = labelTextSizePx
            // Zero offsets centre the 4 px blur on each glyph, giving a halo rather than a dropped
            // shadow.
            setShadowLayer(4f, 0f, 0f, android.graphics.Color.BLACK)
        }
    }

    Canvas(modifier = modifier.fillMaxSize()) {
        MoonFeatureOverlayDraw(
            size = size,
            showFeatures = showFeatures,
            showLandingSites = showLandingSites,
            fieldOfView = fieldOfView,
            originX = originX,
            originY = originY,
            extent = extent,
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            radius = radius,
            isCompact = isCompact,
            features = features,
            landingSites = landingSites,
            markerRadiusPx = markerRadiusPx,
            markerStrokeWidthPx = markerStrokeWidthPx,
            labelTextSizePx = labelTextSizePx,
            labelOffsetPx = labelOffsetPx,
            labelGapPx = labelGapPx,
            labelWhiteOutlinePaint = labelWhiteOutlinePaint,
            labelShadowPaint = labelShadowPaint
        )
    }
}

/**
 * Scales each channel to 0..255, truncates it, and packs it into one ARGB int with alpha in the
 * top byte. Opaque white gives 0xFFFFFFFF, which reads as -1.
 */
private fun Color.toArgb(): Int {
    val a = (alpha * 255).toInt()
    val r = (red * 255).toInt()
    val g = (green * 255).toInt()
    val b = (blue * 255).toInt()
    return (a shl 24) or (r shl 16) or (g shl 8) or b
}
