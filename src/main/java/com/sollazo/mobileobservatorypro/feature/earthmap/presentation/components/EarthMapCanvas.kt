package com.sollazo.mobileobservatorypro.feature.earthmap.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.MapPosition

/**
 * Composable that renders an interactive world map with celestial event overlays.
 *
 * Supports pinch-to-zoom and pan gestures. Overlays include the observer location marker,
 * the Sun, the Moon and satellite tracks.
 *
 * @param mapData Map data containing all visualization elements
 * @param surfaceBitmap Pre-loaded surface texture bitmap (day image)
 * @param nightBitmap Pre-loaded night texture bitmap
 * @param moonPhaseBitmap Bitmap of the current Moon phase
 * @param satelliteIconBitmap Icon drawn at the satellite position
 * @param showNight Whether the night side is shown
 * @param isSimpleMode Whether the simplified map is drawn
 * @param zoom Current zoom level
 * @param centerOffset Current center offset
 * @param onZoomChange Callback when user changes zoom
 * @param onOffsetChange Callback when user drags the map
 * @param modifier Modifier for the container
 * @param enabled Whether zoom and pan gestures are handled
 */
@Composable
fun EarthMapCanvas(
    mapData: EarthMapData?,
    surfaceBitmap: ImageBitmap?,
    nightBitmap: ImageBitmap?,
    moonPhaseBitmap: ImageBitmap?,
    satelliteIconBitmap: ImageBitmap?,
    showNight: Boolean,
    isSimpleMode: Boolean,
    zoom: Float,
    centerOffset: Offset,
    onZoomChange: (Float) -> Unit,
    onOffsetChange: (Offset) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val placeholderColor = MaterialTheme.colorScheme.surfaceVariant
    val observerColor = Color.White
    val sunCoreColor = nightAwareNeutral(Color(0xFFFFFF87), true)
    val sunMidColor = nightAwareNeutral(Color(0xFFF2F287), true)
    val sunEdgeColor = nightAwareNeutral(Color(0xFFD9D957), true)
    val moonFillColor = nightAwareNeutral(Color(0xFFD3D3D3), true)
    val moonOutlineColor = nightAwareNeutral(Color.LightGray, true)
    val sunlitTrackColor = nightAwareNeutral(Color.LightGray, true)
    val shadowTrackColor = nightAwareNeutral(Color(0xFF964B64), true)
    val satelliteFillColor = nightAwareNeutral(Color.LightGray, true)
    val satelliteOutlineColor = nightAwareNeutral(Color.DarkGray, true)
    val nightScrimColor = nightAwareNeutral(Color.Black.copy(alpha = 0.5f), true)

    val drawState = EarthMapCanvasDrawState(
        mapData = mapData,
        bitmapDay = surfaceBitmap,
        bitmapNight = nightBitmap,
        showNight = showNight,
        isSimpleMode = isSimpleMode,
        zoomFactor = zoom,
        offset = centerOffset,
        moonPhaseBitmap = moonPhaseBitmap,
        satelliteIconBitmap = satelliteIconBitmap,
        placeholderColor = placeholderColor,
        observerColor = observerColor,
        sunCoreColor = sunCoreColor,
        sunMidColor = sunMidColor,
        sunEdgeColor = sunEdgeColor,
        moonFillColor = moonFillColor,
        moonOutlineColor = moonOutlineColor,
        sunlitTrackColor = sunlitTrackColor,
        shadowTrackColor = shadowTrackColor,
        satelliteFillColor = satelliteFillColor,
        satelliteOutlineColor = satelliteOutlineColor,
        nightScrimColor = nightScrimColor,
    )

    val gestureModifier = if (enabled) {
        modifier
            .fillMaxSize()
            .pointerInput(zoom, centerOffset) {
                var currentZoom = zoom
                var currentOffset = centerOffset
                // Zoom multiplies and pan adds: zoom 2 with a 1.5 pinch reports 3. Neither value
                // is bounded here.
                detectTransformGestures { _, pan, zoomChange, _ ->
                    currentZoom *= zoomChange
                    currentOffset += pan
                    onZoomChange(currentZoom)
                    onOffsetChange(currentOffset)
                }
            }
    } else {
        // Keeps the same fill but adds no gesture handling.
        modifier.fillMaxSize()
    }

    // Reused only while drawState is equal, including every color and bitmap, so a change to any
    // of them builds a new drawer.
    val onDraw = remember(drawState) { EarthMapCanvasDrawer(state = drawState) }

    Canvas(
        modifier = gestureModifier,
        onDraw = onDraw,
    )
}

/**
 * Converts a normalized map position to canvas coordinates, centering the map inside the canvas.
 */
internal fun mapPositionToOffset(
    position: MapPosition,
    canvasWidth: Float,
    canvasHeight: Float,
    mapWidth: Float,
    mapHeight: Float,
): Offset {
    // The margin (canvas - map) / 2 centres the map. For example, x 0.5 with an 800-wide map in a
    // 1000-wide canvas gives 400 + 100 = 500, the canvas centre. When the map is wider than the
    // canvas, the margin is negative.
    val x = position.x * mapWidth + (canvasWidth - mapWidth) / 2f
    val y = position.y * mapHeight + (canvasHeight - mapHeight) / 2f
    return Offset(x, y)
}

/**
 * Converts a normalized x coordinate to a canvas x coordinate, centering the map horizontally.
 */
internal fun toCanvasX(canvasWidth: Float, mapWidth: Float, normalizedX: Float): Float {
    // This is the same formula as the x part of mapPositionToOffset, so the two must change
    // together.
    return normalizedX * mapWidth + (canvasWidth - mapWidth) / 2f
}

/**
 * Converts a normalized y coordinate to a canvas y coordinate, centering the map vertically.
 */
internal fun toCanvasY(canvasHeight: Float, mapHeight: Float, normalizedY: Float): Float {
    // This is the same formula as the y part of mapPositionToOffset, so the two must change
    // together.
    return normalizedY * mapHeight + (canvasHeight - mapHeight) / 2f
}
