package com.sollazo.mobileobservatorypro.feature.earthmap.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import kotlin.math.roundToInt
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
    val sunCoreColor = Color(0xFFFFFF87).nightAwareNeutral(true)
    val sunMidColor = Color(0xFFF2F287).nightAwareNeutral(true)
    val sunEdgeColor = Color(0xFFD9D957).nightAwareNeutral(true)
    val moonFillColor = Color(0xFFD3D3D3).nightAwareNeutral(true)
    val moonOutlineColor = Color.LightGray.nightAwareNeutral(true)
    val sunlitTrackColor = Color.LightGray.nightAwareNeutral(true)
    val shadowTrackColor = Color(0xFF964B64).nightAwareNeutral(true)
    val satelliteFillColor = Color.LightGray.nightAwareNeutral(true)
    val satelliteOutlineColor = Color.DarkGray.nightAwareNeutral(true)
    val nightScrimColor = Color.Black.copy(alpha = 0.5f).nightAwareNeutral(true)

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

    // The gesture handler reads the latest zoom and offset through these, so it is not restarted
    // (and does not wait for a new press) each time a gesture step changes them.
    val latestZoom by rememberUpdatedState(zoom)
    val latestOffset by rememberUpdatedState(centerOffset)

    val gestureModifier = if (enabled) {
        modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Zoom multiplies and pan adds: zoom 2 with a 1.5 pinch reports 3. Neither value
                // is bounded here.
                detectTransformGestures { _, pan, zoomChange, _ ->
                    onZoomChange(latestZoom * zoomChange)
                    onOffsetChange(latestOffset + pan)
                }
            }
    } else {
        // Keeps the same fill but adds no gesture handling.
        modifier.fillMaxSize()
    }

    Canvas(modifier = gestureModifier) { drawEarthMap(drawState) }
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

/**
 * Draws one frame: the day map fitted into the canvas (aspect kept, centred), zoomed and panned;
 * the night side (the twilight mask, or a scrim bounded by the terminator line in simple mode);
 * the observer cross-hair, the Sun glow, the Moon (its phase image or a disc), the satellite
 * track (sunlit/shadow colours, date-line jumps skipped) and icon; then the night-lights image.
 * Marker sizes are divided by the zoom so they keep their screen size.
 */
private fun DrawScope.drawEarthMap(state: EarthMapCanvasDrawState) {
    val image = state.bitmapDay
    if (image == null) {
        drawRect(state.placeholderColor)
        return
    }
    val canvasWidth = size.width
    val canvasHeight = size.height
    val fitScale = if (image.width.toFloat() / image.height > canvasWidth / canvasHeight) {
        canvasWidth / image.width
    } else {
        canvasHeight / image.height
    }
    val width = image.width * fitScale
    val height = image.height * fitScale
    val left = (canvasWidth - width) / 2f
    val top = (canvasHeight - height) / 2f
    val scale = state.zoomFactor
    val mapOffset = IntOffset(left.roundToInt(), top.roundToInt())
    val mapSize = IntSize(width.roundToInt(), height.roundToInt())
    fun at(p: MapPosition) = mapPositionToOffset(p, canvasWidth, canvasHeight, width, height)
    withTransform({
        scale(scale, scale, pivot = Offset.Zero)
        translate(state.offset.x / scale, state.offset.y / scale)
    }) {
        drawImage(image, dstOffset = mapOffset, dstSize = mapSize)
        val mapData = state.mapData
        if (state.showNight && mapData != null) {
            val nightMask = if (state.isSimpleMode) null else mapData.twilightOverlayBitmap
            if (nightMask != null) {
                drawImage(nightMask, dstOffset = mapOffset, dstSize = mapSize, blendMode = BlendMode.Multiply)
            } else if (mapData.terminatorPoints.isNotEmpty()) {
                // The night lies between the terminator and the map edge away from the Sun.
                val edge = if (mapData.sunPosition.y >= 0.5f) top else top + height
                val points = mapData.terminatorPoints
                val path = Path().apply {
                    moveTo(left, edge)
                    lineTo(left, toCanvasY(canvasHeight, height, points.first().y))
                    points.forEach { lineTo(toCanvasX(canvasWidth, width, it.x), toCanvasY(canvasHeight, height, it.y)) }
                    lineTo(left + width, toCanvasY(canvasHeight, height, points.last().y))
                    lineTo(left + width, edge)
                    close()
                }
                drawPath(path, state.nightScrimColor)
            }
        }
        if (mapData != null) {
            val observer = at(mapData.observerPosition)
            val markerRadius = 6f / scale
            val strokeWidth = 1.5f / scale
            drawCircle(state.observerColor, markerRadius, observer, style = Stroke(strokeWidth))
            // Cross-hair arms from the circle's edge out to three radii.
            val arm = 3f * markerRadius
            drawLine(state.observerColor, Offset(observer.x - arm, observer.y), Offset(observer.x - markerRadius, observer.y), strokeWidth)
            drawLine(state.observerColor, Offset(observer.x + arm, observer.y), Offset(observer.x + markerRadius, observer.y), strokeWidth)
            drawLine(state.observerColor, Offset(observer.x, observer.y - arm), Offset(observer.x, observer.y - markerRadius), strokeWidth)
            drawLine(state.observerColor, Offset(observer.x, observer.y + arm), Offset(observer.x, observer.y + markerRadius), strokeWidth)
            val bodyRadius = (width / 6f) / (11.2f * scale)
            val sun = at(mapData.sunPosition)
            drawCircle(
                Brush.radialGradient(listOf(state.sunCoreColor, state.sunCoreColor, state.sunMidColor, state.sunEdgeColor), sun, bodyRadius),
                bodyRadius,
                sun,
            )
            val moon = at(mapData.moonPosition)
            val moonImage = state.moonPhaseBitmap
            if (moonImage != null) {
                drawImage(
                    moonImage,
                    dstOffset = IntOffset((moon.x - bodyRadius).toInt(), (moon.y - bodyRadius).toInt()),
                    dstSize = IntSize((2f * bodyRadius).toInt(), (2f * bodyRadius).toInt()),
                )
            } else {
                drawCircle(state.moonFillColor, bodyRadius, moon)
                drawCircle(state.moonOutlineColor, bodyRadius, moon, style = Stroke(1f / scale))
            }
            mapData.satelliteTrackPoints.zipWithNext { from, to ->
                val start = at(from.position)
                val end = at(to.position)
                if (abs(end.x - start.x) < width / 2f) {
                    drawLine(if (from.orbitValid) state.sunlitTrackColor else state.shadowTrackColor, start, end, 2f / scale)
                }
            }
            mapData.satellitePosition?.let { position ->
                val satellite = at(position)
                val iconSize = (24f / scale).roundToInt()
                val icon = state.satelliteIconBitmap
                if (icon != null) {
                    drawImage(
                        icon,
                        dstOffset = IntOffset((satellite.x - iconSize / 2).roundToInt(), (satellite.y - iconSize / 2).roundToInt()),
                        dstSize = IntSize(iconSize, iconSize),
                    )
                } else {
                    drawCircle(state.satelliteFillColor, 10f / scale, satellite)
                    drawCircle(state.satelliteOutlineColor, 10f / scale, satellite, style = Stroke(2f / scale))
                }
            }
        }
        if (state.showNight) {
            state.bitmapNight?.let { drawImage(it, dstOffset = mapOffset, dstSize = mapSize, blendMode = BlendMode.Screen) }
        }
    }
}
