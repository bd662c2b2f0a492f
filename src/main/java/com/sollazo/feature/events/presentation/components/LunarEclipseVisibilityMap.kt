/*
 * Draws a world map of where a lunar eclipse can be seen, using one linear map space in which x =
 * (longitude + 180) / 360 and y = (90 − latitude) / 180, both in 0..1.
 * buildVisibilityOverlayGeometry uses zoneAt to sort each place by whether the Moon is up at the
 * P1 and P4 sub-lunar points, and traces each contact's horizon circle. The result is computed off
 * the main thread and kept in LunarEclipseVisibilityMapAssetCache, as is the decoded bundled map
 * image. LunarEclipseVisibilityMap turns zoom and focus into a MapViewport rectangle in map space
 * and draws every layer through toScreenOffset and projectSpan. ZoomableLunarEclipseVisibilityMap
 * holds the zoom, focus and tap state, changes them from gestures, and adds a time zone to a
 * tapped point when the lookup finishes.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData
import com.sollazo.feature.location.domain.model.TimeZoneResolution
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.sollazo.mobileobservatory.R
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * These four tints are translucent copies of their base colours, at 35–50% alpha, so the map
 * beneath still shows through them.
 */
internal val ShadowOverlayColor = Color(0xFF4CAF50).copy(alpha = 0.35f)

internal val LightOverlayColor = Color(0xFFFFD54F).copy(alpha = 0.4f)

internal val AccentOverlayColor = Color(0xFFFF7043).copy(alpha = 0.42f)

internal val BlackOverlayColor = Color(0xFF000000).copy(alpha = 0.5f)

/**
 * Used for the selected-point marker until a tap has produced an indicator colour.
 */
internal val DefaultMarkerColor = Color(0xFFFF1744)

/**
 * Used for both the rings and the "MAX" label of the greatest-eclipse marker.
 */
internal val MaxMarkerColor = Color(0xFFFF4081)

/**
 * Used for the P1 and P4 horizon circles, which are the only boundaries flagged as penumbral.
 */
internal val P1P4MarkerColor = Color(0xFFBBDEFB)

/**
 * Used for any U1–U4 horizon circle that has both a latitude and a longitude.
 */
internal val UmbraMarkerColor = Color(0xFF4FC3F7)

/**
 * Used for the latitude and longitude grid lines, which are drawn only when no map image is
 * available.
 */
internal val ExtraMarkerColor = Color(0xFF2A3A4A)

@Composable
private fun LegendItem(color: Color, text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(color))
        Text(
            text = text,
            color = Color(0xFFB0BEC5),
            fontSize = 11.sp,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Composable
fun LunarEclipseVisibilityMap(
    data: LunarEclipseVisibilityMapData,
    modifier: Modifier = Modifier,
    bitmap: Bitmap? = null,
    showTitle: Boolean = true,
    showLegend: Boolean = true,
    aspectRatio: Float? = 2f,
    canvasAspectRatio: Float = 2f,
    zoom: Float = 1f,
    focus: Offset = Offset(0.5f, 0.5f),
    minZoom: Float = 1f,
    selectedPoint: Offset? = null,
    markerColor: Color = DefaultMarkerColor,
) {
    // The bundled asset is only loaded when the caller passes no bitmap. This keeps the asset from
    // being decoded for maps that bring their own image.
    val bundledImage = if (bitmap == null) rememberBundledEarthMap() else null
    // When the caller's bitmap yields nothing, the bundled map is used. That may also be null
    // while it is still decoding or if decoding failed.
    val imageBitmap = rememberMOStableImageBitmap(bitmap) ?: bundledImage
    // The coordinate grid is only drawn when there is no map image underneath.
    val overlayGeometry = rememberVisibilityOverlayGeometry(
        data = data,
        showGrid = imageBitmap == null,
    )
    val textMeasurer = rememberTextMeasurer()
    // The viewport is the visible part of the map in map space. Example: canvasAspectRatio 2 and
    // zoom 2 give a 1×1 size from viewportSizeForZoom, so width and height are 0.5 each, and a
    // centred focus puts left and top at 0.25.
    val viewport = remember(zoom, focus, canvasAspectRatio, minZoom) {
        // The upper bound of 6 matches the limit used by the gesture handler and by
        // viewportCenterFromFocus.
        val currentZoom = zoom.coerceIn(minZoom, 6f)
        val viewportSize = viewportSizeForZoom(canvasAspectRatio)
        val width = viewportSize.width / currentZoom
        val height = viewportSize.height / currentZoom
        // The focus goes through viewportCenterFromFocus so the window cannot be panned past the
        // map's edges, except on an axis where it is larger than the whole map.
        val focusPoint = viewportCenterFromFocus(focus, currentZoom, canvasAspectRatio, minZoom)
        MapViewport(
            left = focusPoint.x - (width / 2f),
            top = focusPoint.y - (height / 2f),
            width = width,
            height = height,
        )
    }
    Column(modifier = modifier) {
        if (showTitle) {
            Text(
                text = stringResource(R.string.lunar_eclipse_visibility_map_title),
                color = Color(0xFFE0E0E0),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        Box(
            modifier = (if (aspectRatio != null) Modifier.fillMaxWidth().aspectRatio(aspectRatio) else Modifier.fillMaxSize())
                .clip(RoundedCornerShape(12.dp))
        ) {
            // The dark fill is used only when there is no image. Otherwise the image covers the
            // canvas, apart from any band outside the map.
            Canvas(
                modifier = Modifier
                    .matchParentSize()
                    .then(if (imageBitmap == null) Modifier.background(Color(0xFF1A2332)) else Modifier),
            ) {
                // Cuts out the part of the image under the viewport and scales it to the canvas.
                // Where the viewport reaches past the map, the source rectangle is clamped and the
                // destination is shifted to match. Example: viewport top −0.5 and height 2 clamp
                // srcTop to 0 and srcHeight to the full image, giving dstOffset.y = 0.25 × canvas
                // height and dstSize.height = 0.5 × canvas height, so the map fills the middle
                // half.
                if (imageBitmap != null) {
                    val srcLeft = (viewport.left * imageBitmap.width).toInt().coerceIn(0, imageBitmap.width - 1)
                    val srcTop = (viewport.top * imageBitmap.height).toInt().coerceIn(0, imageBitmap.height - 1)
                    // The source width is at least 1 pixel and never runs past the image's right
                    // edge from srcLeft.
                    val srcWidth = (viewport.width * imageBitmap.width).toInt().coerceIn(1, imageBitmap.width - srcLeft)
                    val srcHeight = (viewport.height * imageBitmap.height).toInt().coerceIn(1, imageBitmap.height - srcTop)
                    drawImage(
                        image = imageBitmap,
                        srcOffset = IntOffset(srcLeft, srcTop),
                        srcSize = IntSize(srcWidth, srcHeight),
                        dstOffset = IntOffset(
                            ((srcLeft.toFloat() / imageBitmap.width - viewport.left) / viewport.width * size.width).toInt(),
                            ((srcTop.toFloat() / imageBitmap.height - viewport.top) / viewport.height * size.height).toInt(),
                        ),
                        dstSize = IntSize(
                            (srcWidth.toFloat() / imageBitmap.width / viewport.width * size.width).toInt(),
                            (srcHeight.toFloat() / imageBitmap.height / viewport.height * size.height).toInt(),
                        ),
                    )
                }
                // Overlays appear only once the geometry has been computed. Until then, only the
                // image and the selected-point marker are drawn. Later draws paint over earlier
                // ones, so the order is: spans, grid, boundaries, maximum marker.
                overlayGeometry?.let { geometry ->
                    geometry.spans.forEach { span ->
                        val rect = projectSpan(viewport, span) ?: return@forEach
                        drawRect(
                            color = span.color,
                            topLeft = Offset(
                                x = rect.left * size.width,
                                y = rect.top * size.height
                            ),
                            size = Size(
                                width = (rect.right - rect.left) * size.width,
                                height = (rect.bottom - rect.top) * size.height
                            )
                        )
                    }
                    geometry.gridLines.forEach { segment ->
                        drawLine(
                            color = ExtraMarkerColor,
                            start = toScreenOffset(viewport, segment.start, size),
                            end = toScreenOffset(viewport, segment.end, size),
                            strokeWidth = density
                        )
                    }
                    // Each boundary may have several polylines because the curve is split where it
                    // crosses the map's left or right edge. Drawing it as one path would add a
                    // line straight across the map.
                    geometry.boundaries.forEach { boundary ->
                        boundary.segments.forEach { points ->
                            val path = Path()
                            points.forEachIndexed { index, point ->
                                val screen = toScreenOffset(viewport, point, size)
                                if (index == 0) path.moveTo(screen.x, screen.y) else path.lineTo(screen.x, screen.y)
                            }
                            drawPath(
                                path = path,
                                color = boundary.color,
                                style = Stroke(width = (if (boundary.isPenumbral) 1.2f else 1.8f) * density)
                            )
                        }
                        val anchor = boundary.labelAnchor
                        // A label is drawn only when its anchor lies inside the viewport.
                        // Otherwise drawLabel's clamping would pin it to a canvas edge away from
                        // its curve.
                        if (anchor != null && viewport.containsFractionalPoint(anchor)) {
                            drawLabel(
                                text = boundary.label,
                                anchor = toScreenOffset(viewport, anchor, size),
                                color = boundary.color,
                                measurer = textMeasurer,
                                scale = fontScale
                            )
                        }
                    }
                    drawMaxMarker(
                        point = geometry.maximumFraction,
                        viewport = viewport,
                        markerScale = density,
                        textMeasurer = textMeasurer,
                        labelScale = fontScale
                    )
                }
                // Drawn last and outside the geometry check, so the tapped point shows even before
                // the overlays are ready.
                drawSelectedPointMarker(
                    point = selectedPoint,
                    viewport = viewport,
                    scale = density,
                    color = markerColor
                )
            }
        }
        if (showLegend) {
            Spacer(modifier = Modifier.height(8.dp))
            LunarEclipseVisibilityMapLegend()
        }
    }
}

@Composable
fun LunarEclipseVisibilityMapLegend() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LegendItem(
            color = Color(0xFF4CAF50),
            text = stringResource(id = R.string.lunar_eclipse_all_visible)
        )
        LegendItem(
            color = Color(0xFFFFC107),
            text = stringResource(id = R.string.lunar_eclipse_at_moonrise)
        )
        LegendItem(
            color = Color(0xFFFF9800),
            text = stringResource(id = R.string.lunar_eclipse_at_moonset)
        )
    }
}

@Composable
private fun LunarEclipseVisibilityMapPreview() {
    MOTheme(true) {
        LunarEclipseVisibilityMapLegend()
    }
}

@Composable
private fun TappedVisibilityInfoOverlay(
    info: TappedVisibilityInfo,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.clip(shape = RoundedCornerShape(16.dp)).background(color = Color(0xDD050810))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Box(
                modifier = Modifier.size(10.dp).clip(shape = CircleShape).background(color = info.indicatorColor)
            )
            Text(
                text = info.visibilityLabel,
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            text = info.summaryText,
            style = MaterialTheme.typography.bodySmall,
            color = Color.White.copy(alpha = 0.92f),
            lineHeight = 18.sp
        )
        Text(
            text = info.coordinatesLabel,
            style = MaterialTheme.typography.bodySmall,
            color = Color.White.copy(alpha = 0.82f)
        )
    }
}

@Composable
fun ZoomableLunarEclipseVisibilityMap(
    data: LunarEclipseVisibilityMapData,
    modifier: Modifier = Modifier,
    bitmap: Bitmap? = null,
    showLegend: Boolean = false
) {
    // zoom and focus use the same units as LunarEclipseVisibilityMap: zoom is relative to
    // viewportSizeForZoom, and focus is the viewport centre in map space.
    var zoom by remember { mutableFloatStateOf(1f) }
    var focus by remember { mutableStateOf(Offset(0.5f, 0.5f)) }
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }
    var selectedPoint by remember { mutableStateOf<Offset?>(null) }
    var tappedInfo by remember { mutableStateOf<TappedVisibilityInfo?>(null) }
    // Goes up by one on every tap, so a time-zone lookup can tell whether a newer tap replaced it
    // while it was running.
    var tapRequestId by remember { mutableIntStateOf(0) }
    // Keyed on data, so new eclipse data resets this flag and the view is centred again on the
    // observer.
    var initialized by remember(data) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The observer's longitude as a map x value, clamped so values outside ±180 stay on the map.
    val observerLonFraction = remember(data.observerLon) {
        ((data.observerLon + 180f) / 360f).coerceIn(0f, 1f)
    }
    // Before the first measurement, the size is zero and the ratio falls back to 2, the shape of
    // the full map.
    val canvasAspectRatio = remember(canvasSize) {
        if (canvasSize.width > 0 && canvasSize.height > 0) {
            canvasSize.width.toFloat() / canvasSize.height
        } else {
            2f
        }
    }
    // The smallest zoom fits the whole map on its tighter axis. Example: a square canvas gives a
    // viewport size of 0.5×1, so minZoom 0.5 makes the view 1 wide and 2 tall. The full width is
    // then shown, with empty bands above and below.
    val minZoom = remember(canvasAspectRatio) {
        val viewportSize = viewportSizeForZoom(canvasAspectRatio)
        min(viewportSize.width, viewportSize.height).coerceIn(0.01f, 1f)
    }
    // Strings are read here because stringResource can only be called during composition, not
    // inside gesture callbacks.
    val north = stringResource(R.string.direction_north)
    val south = stringResource(R.string.direction_south)
    val east = stringResource(R.string.direction_east)
    val west = stringResource(R.string.direction_west)
    val allVisible = stringResource(R.string.lunar_eclipse_all_visible)
    val atMoonrise = stringResource(R.string.lunar_eclipse_at_moonrise)
    val atMoonset = stringResource(R.string.lunar_eclipse_at_moonset)
    val notVisible = stringResource(R.string.lunar_eclipse_not_visible)
    // Only the four summary sentences are read in this file. They are picked by zone when a tap is
    // handled.
    val strings = TappedVisibilityStrings(
        fullSummary = stringResource(R.string.lunar_eclipse_visibility_here_full),
        moonriseSummary = stringResource(R.string.lunar_eclipse_visibility_here_moonrise),
        moonsetSummary = stringResource(R.string.lunar_eclipse_visibility_here_moonset),
        noneSummary = stringResource(R.string.lunar_eclipse_visibility_here_none),
        visibilityWindowSentence = stringResource(R.string.eclipse_visibility_window_sentence),
        visibilitySingleTimeSentence = stringResource(R.string.eclipse_visibility_single_time_sentence),
        startsAtBeginning = stringResource(R.string.lunar_eclipse_visibility_starts_at_beginning),
        visibleUntilEnd = stringResource(R.string.lunar_eclipse_visibility_visible_until_end),
        moonriseDuring = stringResource(R.string.lunar_eclipse_visibility_moonrise_during),
        moonsetDuring = stringResource(R.string.lunar_eclipse_visibility_moonset_during),
        totalityFull = stringResource(R.string.lunar_eclipse_visibility_totality_full),
        totalityPartial = stringResource(R.string.lunar_eclipse_visibility_totality_partial),
        partialOnly = stringResource(R.string.lunar_eclipse_visibility_partial_only),
        umbralVisible = stringResource(R.string.lunar_eclipse_visibility_umbral_visible),
        penumbralOnly = stringResource(R.string.lunar_eclipse_visibility_penumbral_only),
        initialPenumbralPhase = stringResource(R.string.lunar_eclipse_phase_initial_penumbral),
        partialBeforeTotalityPhase = stringResource(R.string.lunar_eclipse_phase_partial_before_totality),
        totalityBeforeMaximumPhase = stringResource(R.string.lunar_eclipse_phase_totality_before_maximum),
        greatestEclipsePhase = stringResource(R.string.lunar_eclipse_phase_greatest_eclipse),
        totalityAfterMaximumPhase = stringResource(R.string.lunar_eclipse_phase_totality_after_maximum),
        partialAfterTotalityPhase = stringResource(R.string.lunar_eclipse_phase_partial_after_totality),
        umbralBeforeMaximumPhase = stringResource(R.string.lunar_eclipse_phase_umbral_before_maximum),
        umbralAfterMaximumPhase = stringResource(R.string.lunar_eclipse_phase_umbral_after_maximum),
        finalPenumbralPhase = stringResource(R.string.lunar_eclipse_phase_final_penumbral),
    )
    // Centers the initial view on the observer's longitude once the canvas has been measured.
    LaunchedEffect(canvasSize, observerLonFraction, minZoom, initialized) {
        // Waits for a real canvas size, because minZoom and the aspect ratio come from it. Once
        // initialized is true, later size changes do not undo the user's pan or zoom.
        if (initialized || canvasSize.width <= 0 || canvasSize.height <= 0) return@LaunchedEffect
        zoom = minZoom
        // The focus uses the observer's longitude and the map's vertical middle, clamped so the
        // view stays inside the map.
        focus = viewportCenterFromFocus(Offset(observerLonFraction, 0.5f), minZoom, canvasAspectRatio, minZoom)
        initialized = true
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF101726))
            .onSizeChanged { canvasSize = it }
            .pointerInput(canvasSize, minZoom, canvasAspectRatio) {
                detectTransformGestures { _, panDisplacement, gestureZoom, _ ->
                    if (canvasSize.width <= 0 || canvasSize.height <= 0) return@detectTransformGestures
                    // Multiplies by the gesture's pinch factor, then clamps to minZoom..6.
                    val nextZoom = (zoom * gestureZoom).coerceIn(minZoom, 6f)
                    val viewportSize = viewportSizeForZoom(canvasAspectRatio)
                    // Turns a pixel drag into map units. Example: a 1000px-wide canvas at ratio 2
                    // with zoom 2 shows 0.5 of the map's width. A 200px drag therefore moves 0.1,
                    // and subtracting it below makes the map follow the finger.
                    val deltaX = panDisplacement.x / canvasSize.width * viewportSize.width / nextZoom
                    val deltaY = panDisplacement.y / canvasSize.height * viewportSize.height / nextZoom
                    zoom = nextZoom
                    // Pan and zoom are applied together, then clamped to the map edges by
                    // viewportCenterFromFocus.
                    focus = viewportCenterFromFocus(
                        Offset(focus.x - deltaX, focus.y - deltaY),
                        nextZoom,
                        canvasAspectRatio,
                        minZoom
                    )
                    // Marks the view as user-positioned, so the centring effect will not reset it.
                    initialized = true
                }
            }
            .pointerInput(canvasSize, data, minZoom, canvasAspectRatio) {
                detectTapGestures(
                    onDoubleTap = { _ ->
                        zoom = minZoom
                        focus = viewportCenterFromFocus(Offset(observerLonFraction, 0.5f), minZoom, canvasAspectRatio, minZoom)
                        selectedPoint = null
                        tappedInfo = null
                        initialized = true
                    },
                    onTap = { tapOffset ->
                        val mapPoint = screenToMapOffset(tapOffset, canvasSize, focus, zoom, canvasAspectRatio)
                        if (mapPoint.x !in 0f..1f || mapPoint.y !in 0f..1f) return@detectTapGestures
                        selectedPoint = mapPoint
                        tapRequestId += 1
                        val requestId = tapRequestId
                        val latitude = 90f - mapPoint.y * 180f
                        val longitude = mapPoint.x * 360f - 180f
                        val latitudeRadians = Math.toRadians(latitude.toDouble())
                        val zone = zoneAt(
                            Math.toRadians(longitude.toDouble()),
                            sin(latitudeRadians),
                            cos(latitudeRadians),
                            Math.toRadians(data.subLunarP1Lat.toDouble()),
                            Math.toRadians(data.subLunarP1Lon.toDouble()),
                            Math.toRadians(data.subLunarP4Lat.toDouble()),
                            Math.toRadians(data.subLunarP4Lon.toDouble())
                        )
                        val label = when (zone) {
                            VisibilityZone.FULL -> allVisible
                            VisibilityZone.MOONRISE -> atMoonrise
                            VisibilityZone.MOONSET -> atMoonset
                            VisibilityZone.NONE -> notVisible
                        }
                        val summary = when (zone) {
                            VisibilityZone.FULL -> strings.fullSummary
                            VisibilityZone.MOONRISE -> strings.moonriseSummary
                            VisibilityZone.MOONSET -> strings.moonsetSummary
                            VisibilityZone.NONE -> strings.noneSummary
                        }
                        val color = zone.color.copy(alpha = 1f)
                        val coordinates = "%.1f° %s, %.1f° %s".format(
                            abs(latitude),
                            if (latitude >= 0f) north else south,
                            abs(longitude),
                            if (longitude >= 0f) east else west
                        )
                        tappedInfo = TappedVisibilityInfo(
                            visibilityLabel = label,
                            summaryText = summary,
                            coordinatesLabel = coordinates,
                            indicatorColor = color
                        )
                        scope.launch {
                            // A null result, whether from an unavailable resolver or a thrown
                            // error, leaves the card without a time zone.
                            val timeZone = lookupTimeZoneForCoordinates(context, latitude, longitude) ?: return@launch
                            // A newer tap has replaced this one while the lookup was running.
                            if (tapRequestId != requestId) return@launch
                            // The card is rebuilt from the values captured at tap time, with the
                            // zone appended after a middle dot.
                            tappedInfo = TappedVisibilityInfo(
                                visibilityLabel = label,
                                summaryText = summary,
                                coordinatesLabel = "$coordinates · $timeZone",
                                indicatorColor = color
                            )
                        }
                    }
                )
            }
    ) {
        Box(modifier = Modifier.matchParentSize()) {
            LunarEclipseVisibilityMap(
                data = data,
                modifier = Modifier.matchParentSize(),
                bitmap = bitmap,
                showTitle = false,
                showLegend = false,
                aspectRatio = null,
                canvasAspectRatio = canvasAspectRatio,
                zoom = zoom,
                focus = focus,
                minZoom = minZoom,
                selectedPoint = selectedPoint,
                markerColor = tappedInfo?.indicatorColor ?: DefaultMarkerColor,
            )
            tappedInfo?.let { info ->
                TappedVisibilityInfoOverlay(
                    info = info,
                    modifier = Modifier.align(Alignment.BottomStart)
                        .padding(start = 12.dp, end = 12.dp, bottom = if (showLegend) 68.dp else 12.dp)
                )
            }
            if (showLegend) {
                Box(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 12.dp, vertical = 12.dp)
                        .clip(shape = RoundedCornerShape(16.dp))
                        .background(color = Color(0xCC050810))
                        .padding(horizontal = 10.dp, vertical = 8.dp)
                ) {
                    LunarEclipseVisibilityMapLegend()
                }
            }
        }
    }
}

@Composable
private fun rememberBundledEarthMap(): ImageBitmap? {
    val context = LocalContext.current
    var mapImage by remember { mutableStateOf(LunarEclipseVisibilityMapAssetCache.mapImage) }
    LaunchedEffect(context) {
        // A hit in the process cache skips decoding. A null cache entry is not treated as a hit,
        // so a failed decode is tried again the next time this runs.
        if (mapImage != null) return@LaunchedEffect
        val decodedMap = withContext(Dispatchers.Default) {
            // Decoding runs on Dispatchers.Default to keep the asset read and the bitmap decode
            // off the main thread.
            try {
                // decodeStream can return null for unreadable data, which gives a null image
                // rather than an exception.
                context.assets.open("earth_map.jpg").use { stream -> BitmapFactory.decodeStream(stream)?.asImageBitmap() }
            } catch (_: IOException) {
                null
            }
        }
        // The shared cache is written before local state, so other maps composed later find the
        // image.
        LunarEclipseVisibilityMapAssetCache.mapImage = decodedMap
        mapImage = decodedMap
    }
    return mapImage
}

@Composable
private fun rememberVisibilityOverlayGeometry(
    data: LunarEclipseVisibilityMapData,
    showGrid: Boolean
): VisibilityOverlayGeometry? {
    val cacheKey = remember(data, showGrid) { VisibilityOverlayCacheKey(data, showGrid) }
    // Keyed on cacheKey, so new data or a change to showGrid throws away the old geometry and
    // checks the cache again.
    var geometry by remember(cacheKey) { mutableStateOf(LunarEclipseVisibilityMapAssetCache.overlays[cacheKey]) }
    LaunchedEffect(cacheKey) {
        if (geometry != null) return@LaunchedEffect
        // The sampling work in buildVisibilityOverlayGeometry runs on Dispatchers.Default.
        val computed = withContext(Dispatchers.Default) { buildVisibilityOverlayGeometry(data, showGrid) }
        LunarEclipseVisibilityMapAssetCache.overlays[cacheKey] = computed
        geometry = computed
    }
    return geometry
}

/**
 * Returns the viewport size at zoom 1 in map space, chosen so the 2:1 map keeps its proportions on
 * a canvas of the given ratio. If the ratio is 2 or less, the full height is shown and the width
 * is ratio/2. Example: ratio 1 gives 0.5×1. If the ratio is above 2, the full width is shown and
 * the height is 2/ratio. Example: ratio 4 gives 1×0.5.
 */
private fun viewportSizeForZoom(aspectRatio: Float): Size {
    val normalizedRatio = aspectRatio.coerceAtLeast(0.01f)
    if (normalizedRatio <= 2f) {
        return Size((normalizedRatio / 2f).coerceIn(0.01f, 1f), 1f)
    }
    return Size(1f, (2f / normalizedRatio).coerceIn(0.01f, 1f))
}

/**
 * Builds every layer the map draws over its image: zone spans, optional grid lines, and one
 * horizon circle per contact point. It also builds the maximum and observer positions. All
 * coordinates are in map space.
 */
private fun buildVisibilityOverlayGeometry(
    data: LunarEclipseVisibilityMapData,
    showGrid: Boolean
): VisibilityOverlayGeometry {
    val sampledSpans = ArrayList<VisibilitySpan>()
    val p1LatRad = Math.toRadians(data.subLunarP1Lat.toDouble())
    val p1LonRad = Math.toRadians(data.subLunarP1Lon.toDouble())
    val p4LatRad = Math.toRadians(data.subLunarP4Lat.toDouble())
    val p4LonRad = Math.toRadians(data.subLunarP4Lon.toDouble())
    // Scans the map row by row and merges neighbouring samples of the same zone into one span.
    for (rowIndex in 0 until 720 step 2) {
        val latitude = Math.toRadians(90.0 - rowIndex / 720.0 * 180.0)
        val sinLatitude = sin(latitude)
        val cosLatitude = cos(latitude)
        var zone = zoneAt(Math.toRadians(-180.0), sinLatitude, cosLatitude, p1LatRad, p1LonRad, p4LatRad, p4LonRad)
        var spanStart = 0
        for (columnIndex in 2 until 1440 step 2) {
            val nextZone = zoneAt(
                Math.toRadians(columnIndex / 1440.0 * 360.0 - 180.0),
                sinLatitude,
                cosLatitude,
                p1LatRad,
                p1LonRad,
                p4LatRad,
                p4LonRad
            )
            // On a change, the run so far is closed at this column with the previous zone's
            // colour. Example: FULL for columns 0..718 and MOONSET from 720 gives a FULL span from
            // 0 to 0.5, and the next span starts at 0.5.
            if (nextZone != zone) {
                sampledSpans.add(
                    VisibilitySpan(
                        spanStart / 1440f,
                        columnIndex / 1440f,
                        rowIndex / 720f,
                        (rowIndex + 2).coerceAtMost(720) / 720f,
                        zone.color
                    )
                )
                spanStart = columnIndex
                zone = nextZone
            }
        }
        // Every row ends with a span reaching x = 1. So each row has one more span than it has
        // zone changes.
        sampledSpans.add(
            VisibilitySpan(
                spanStart / 1440f,
                1f,
                rowIndex / 720f,
                (rowIndex + 2).coerceAtMost(720) / 720f,
                zone.color
            )
        )
    }
    // P1 and P4 are always included. Each umbral contact is added only when both of its
    // coordinates are present. The fourth argument marks the penumbral contacts, and the fifth
    // marks the later ones (U3, U4, P4), which affects where labels are placed.
    val contacts = buildList {
        add(VisibilityBoundary("P1", data.subLunarP1Lat, data.subLunarP1Lon, true, false, P1P4MarkerColor))
        if (data.subLunarU1Lat != null && data.subLunarU1Lon != null) {
            add(VisibilityBoundary("U1", data.subLunarU1Lat, data.subLunarU1Lon, false, false, UmbraMarkerColor))
        }
        if (data.subLunarU2Lat != null && data.subLunarU2Lon != null) {
            add(VisibilityBoundary("U2", data.subLunarU2Lat, data.subLunarU2Lon, false, false, UmbraMarkerColor))
        }
        if (data.subLunarU3Lat != null && data.subLunarU3Lon != null) {
            add(VisibilityBoundary("U3", data.subLunarU3Lat, data.subLunarU3Lon, false, true, UmbraMarkerColor))
        }
        if (data.subLunarU4Lat != null && data.subLunarU4Lon != null) {
            add(VisibilityBoundary("U4", data.subLunarU4Lat, data.subLunarU4Lon, false, true, UmbraMarkerColor))
        }
        add(VisibilityBoundary("P4", data.subLunarP4Lat, data.subLunarP4Lon, true, true, P1P4MarkerColor))
    }
    val boundaryPaths = contacts.map { boundary ->
        val latitudeRad = Math.toRadians(boundary.latitude.toDouble())
        val longitudeRad = Math.toRadians(boundary.longitude.toDouble())
        val cosLatitude = cos(latitudeRad)
        val center = Vector3(cos(longitudeRad) * cosLatitude, sin(longitudeRad) * cosLatitude, sin(latitudeRad))
        // Any vector perpendicular to the centre works. The z axis is used unless the centre is
        // within about 26° of a pole, where the cross product would be too short to normalise
        // well, and then the x axis is used instead.
        val perpendicular = crossProduct(
            center,
            if (abs(center.z) < 0.9) Vector3(0.0, 0.0, 1.0) else Vector3(1.0, 0.0, 0.0)
        )
        val length = sqrt(perpendicular.z * perpendicular.z + (perpendicular.y * perpendicular.y + perpendicular.x * perpendicular.x))
        val axisU = Vector3(perpendicular.x / length, perpendicular.y / length, perpendicular.z / length)
        // The cross product of two perpendicular unit vectors is a unit vector, so axisU, axisV
        // and the centre are orthonormal. cos·U + sin·V then stays on the great circle.
        val axisV = crossProduct(center, axisU)
        val segments = ArrayList<MutableList<Offset>>()
        val points = ArrayList<BoundaryPoint>()
        var previous: BoundaryPoint? = null
        var currentSegment: MutableList<Offset>? = null
        // Traces the great circle 90° away from the sub-lunar point, i.e. the terminator for the Moon.
        for (step in 0 until 721) {
            val angle = step / 720.0 * Math.PI * 2.0
            val cosAngle = cos(angle)
            val alongU = Vector3(axisU.x * cosAngle, axisU.y * cosAngle, axisU.z * cosAngle)
            val sinAngle = sin(angle)
            val alongV = Vector3(axisV.x * sinAngle, axisV.y * sinAngle, axisV.z * sinAngle)
            val circlePoint = Vector3(alongU.x + alongV.x, alongU.y + alongV.y, alongU.z + alongV.z)
            // The coercion protects asin from rounding that pushes z slightly past ±1.
            val latitudeDegrees = Math.toDegrees(asin(circlePoint.z.coerceIn(-1.0, 1.0)))
            val fraction = Offset(
                ((Math.toDegrees(atan2(circlePoint.y, circlePoint.x)) + 180.0) / 360.0).toFloat(),
                ((90.0 - latitudeDegrees) / 180.0).toFloat()
            )
            val boundaryPoint = BoundaryPoint(fraction, latitudeDegrees.toFloat())
            // Start a new segment when the curve wraps around the date line.
            if (previous == null || abs(fraction.x - previous.fraction.x) > 0.5f) {
                currentSegment = mutableListOf(fraction)
                segments.add(currentSegment)
            } else {
                currentSegment?.add(fraction)
            }
            points.add(boundaryPoint)
            previous = boundaryPoint
        }
        // Prefers a label position near the equator, on the expected side of the map and away from its edges.
        val labelPoint = points.minByOrNull { point ->
            val sidePenalty = if (boundary.isEndContact && point.fraction.x < 0.5f ||
                !boundary.isEndContact && point.fraction.x > 0.5f
            ) 200f else 0f
            val edgePenalty = if (point.fraction.x < 0.05f || point.fraction.x > 0.95f) 40f else 0f
            abs(point.latitude) + sidePenalty + edgePenalty
        }
        BoundaryGeometry(boundary.label, segments, labelPoint?.fraction, boundary.isPenumbral, boundary.color)
    }
    val gridLines = if (showGrid) {
        buildList {
            // Latitudes −60 to 60 in 30° steps give five horizontal lines. The poles are left out
            // because they fall on the map's top and bottom edges.
            for (latitude in -60..60 step 30) {
                val y = (90f - latitude) / 180f
                add(GridLine(Offset(0f, y), Offset(1f, y)))
            }
            // Longitudes −150 to 180 give twelve vertical lines. The last one lands on x = 1. The
            // −180 line at x = 0 is not drawn.
            for (longitude in -150..180 step 30) {
                val x = (longitude + 180f) / 360f
                add(GridLine(Offset(x, 0f), Offset(x, 1f)))
            }
        }
    } else {
        emptyList()
    }
    val observerFraction = Offset(
        ((data.observerLon + 180f) / 360f).coerceIn(0f, 1f),
        ((90f - data.observerLat) / 180f).coerceIn(0f, 1f)
    )
    // The greatest-eclipse sub-lunar point, clamped onto the map, is where drawMaxMarker places
    // its marker.
    val maximumFraction = Offset(
        ((data.subLunarMaxLon + 180f) / 360f).coerceIn(0f, 1f),
        ((90f - data.subLunarMaxLat) / 180f).coerceIn(0f, 1f)
    )
    return VisibilityOverlayGeometry(
        spans = sampledSpans,
        gridLines = gridLines,
        boundaries = boundaryPaths,
        maximumFraction = maximumFraction,
        observerFraction = observerFraction
    )
}

/**
 * Returns a viewport centre that keeps the viewport inside the map. On an axis where the viewport
 * is at least the map's full size, it is centred at 0.5. Example: a half-width view clamps x to
 * 0.25..0.75, so a focus of 0.9 becomes 0.75.
 */
private fun viewportCenterFromFocus(
    focusPoint: Offset,
    zoom: Float,
    aspectRatio: Float,
    minZoom: Float
): Offset {
    // Zoom is clamped with the same limits as in LunarEclipseVisibilityMap, so both compute the
    // same width and height.
    val currentZoom = zoom.coerceIn(minZoom, 6f)
    val viewportSize = viewportSizeForZoom(aspectRatio)
    val width = viewportSize.width / currentZoom
    val height = viewportSize.height / currentZoom
    val x = if (width >= 1f) 0.5f else focusPoint.x.coerceIn(width / 2f, 1f - width / 2f)
    val y = if (height >= 1f) 0.5f else focusPoint.y.coerceIn(height / 2f, 1f - height / 2f)
    return Offset(x, y)
}

/**
 * Inputs are in radians, with latitude passed as its sine and cosine. This lets a row scan compute
 * them once for all its columns.
 */
private fun zoneAt(
    longitude: Double,
    sinLatitude: Double,
    cosLatitude: Double,
    subLunarP1Lat: Double,
    subLunarP1Lon: Double,
    subLunarP4Lat: Double,
    subLunarP4Lon: Double
): VisibilityZone {
    // The Moon is above the horizon when the sub-lunar point lies less than 90° away.
    val visibleAtStart = cos(longitude - subLunarP1Lon) * (cos(subLunarP1Lat) * cosLatitude) + sin(subLunarP1Lat) * sinLatitude > 0.0
    // The same horizon test for the end of the eclipse. The sum is the dot product of the place
    // and the sub-lunar point as unit vectors, which equals the cosine of the angle between them.
    // Exactly 0 counts as not visible.
    val visibleAtEnd = cos(longitude - subLunarP4Lon) * (cos(subLunarP4Lat) * cosLatitude) + sin(subLunarP4Lat) * sinLatitude > 0.0
    return when {
        visibleAtStart && visibleAtEnd -> VisibilityZone.FULL
        // Moon down at P1 but up at P4 means it rises during the eclipse. The next case is the
        // reverse, where it sets during the eclipse.
        !visibleAtStart && visibleAtEnd -> VisibilityZone.MOONRISE
        visibleAtStart && !visibleAtEnd -> VisibilityZone.MOONSET
        else -> VisibilityZone.NONE
    }
}

/**
 * Both bounds are inclusive, so a point exactly on the viewport's edge still counts as visible.
 */
private fun MapViewport.containsFractionalPoint(point: Offset): Boolean =
    point.x in left..(width + left) && point.y in top..(height + top)

/**
 * Standard right-handed cross product a × b, used to build axes perpendicular to a contact's
 * centre.
 */
private fun crossProduct(
    a: Vector3,
    b: Vector3
): Vector3 = Vector3(
    x = a.y * b.z - a.z * b.y,
    y = a.z * b.x - a.x * b.z,
    z = a.x * b.y - a.y * b.x
)

/**
 * Draws text centred above anchor on a white rounded box. Font size scales as 11sp times scale,
 * and padding and the gap above the anchor are in pixels times scale. The box is clamped to stay
 * 4px inside the canvas. Example: anchor x 10, text width 40 and padding 6 give −16, which is
 * clamped to 4.
 */
private fun DrawScope.drawLabel(
    text: String,
    anchor: Offset,
    color: Color,
    measurer: TextMeasurer,
    scale: Float
) {
    val layout = measurer.measure(
        text,
        TextStyle(
            color = color,
            fontSize = (11f * scale).sp,
            fontWeight = FontWeight.Bold
        )
    )
    val horizontalPadding = scale * 6f
    val verticalPadding = 3f * scale
    val textWidth = layout.size.width.toFloat()
    val left = (anchor.x - textWidth / 2f - horizontalPadding)
        .coerceIn(4f, size.width - textWidth - horizontalPadding * 2f - 4f)
    val textHeight = layout.size.height.toFloat()
    // The box's bottom sits 10·scale pixels above the anchor, so the label does not cover the
    // point it marks.
    val top = (anchor.y - textHeight - 10f * scale)
        .coerceIn(4f, size.height - textHeight - 2f * verticalPadding - 4f)
    drawRoundRect(
        color = Color.White.copy(alpha = 0.9f),
        topLeft = Offset(left, top),
        size = Size(textWidth + horizontalPadding * 2f, textHeight + 2f * verticalPadding),
        cornerRadius = CornerRadius(6f)
    )
    drawText(
        textLayoutResult = layout,
        topLeft = Offset(left + horizontalPadding, top + verticalPadding)
    )
}

/**
 * Marks the greatest-eclipse point with a dark halo, an outline ring, a filled core, a white
 * centre dot and a "MAX" label, in that drawing order. Nothing is drawn when the point is outside
 * the viewport.
 */
private fun DrawScope.drawMaxMarker(
    point: Offset,
    viewport: MapViewport,
    markerScale: Float,
    textMeasurer: TextMeasurer,
    labelScale: Float
) {
    if (!viewport.containsFractionalPoint(point)) return
    val screen = toScreenOffset(viewport, point, size)
    val markerSize = 9f * markerScale
    drawCircle(
        color = Color.Black.copy(alpha = 0.45f),
        radius = 2f * markerScale + markerSize,
        center = screen
    )
    drawCircle(
        color = MaxMarkerColor,
        radius = markerSize,
        center = screen,
        style = Stroke(width = markerScale * 1.8f)
    )
    val innerRadius = markerScale * 4f
    drawCircle(
        color = MaxMarkerColor,
        radius = innerRadius,
        center = screen
    )
    drawCircle(
        color = Color.White,
        radius = markerScale * 1.5f,
        center = screen
    )
    drawLabel(
        text = "MAX",
        anchor = Offset(screen.x, screen.y - innerRadius),
        color = MaxMarkerColor,
        measurer = textMeasurer,
        scale = labelScale
    )
}

/**
 * Draws a crosshair at the tapped point: halo, ring, filled core, white dot, then two arms. Each
 * arm reaches 16·scale pixels from the centre, past the 11·scale ring. Sizes are in pixels times
 * scale, which is density at the call site, so they stay the same in dp.
 */
private fun DrawScope.drawSelectedPointMarker(
    point: Offset?,
    viewport: MapViewport,
    scale: Float,
    color: Color
) {
    if (point == null || !viewport.containsFractionalPoint(point)) return
    val screen = toScreenOffset(viewport, point, size)
    val ringRadius = 11f * scale
    val armLength = 16f * scale
    drawCircle(
        color = Color.Black.copy(alpha = 0.5f),
        radius = 2f * scale + ringRadius,
        center = screen
    )
    val strokeWidth = scale * 1.8f
    drawCircle(
        color = color.copy(alpha = 0.95f),
        radius = ringRadius,
        center = screen,
        style = Stroke(width = strokeWidth)
    )
    drawCircle(
        color = color,
        radius = scale * 5f,
        center = screen
    )
    drawCircle(
        color = Color.White,
        radius = scale * 1.5f,
        center = screen
    )
    drawLine(
        color = color.copy(alpha = 0.95f),
        start = Offset(screen.x - armLength, screen.y),
        end = Offset(screen.x + armLength, screen.y),
        strokeWidth = strokeWidth
    )
    drawLine(
        color = color.copy(alpha = 0.95f),
        start = Offset(screen.x, screen.y - armLength),
        end = Offset(screen.x, screen.y + armLength),
        strokeWidth = strokeWidth
    )
}

/**
 * Gets the time-zone resolver from Hilt through the application context, then turns the result
 * into a name. A resolved zone gives its id, a place with no civil zone gives "UTC", and an
 * unavailable result gives null. runCatching also turns any thrown exception into null.
 */
private suspend fun lookupTimeZoneForCoordinates(context: Context, latitude: Float, longitude: Float) = runCatching {
    val appContext = context.applicationContext
    val resolver = EntryPointAccessors.fromApplication(appContext, LunarEclipseVisibilityLocationEntryPoint::class.java)
        .timeZoneResolver()
    when (val resolution = resolver.resolveTimeZone(latitude, longitude)) {
        is TimeZoneResolution.Resolved -> resolution.zoneId
        TimeZoneResolution.NoCivilZone -> "UTC"
        is TimeZoneResolution.Unavailable -> null
    }
}.getOrNull()

/**
 * Clips a span to the viewport and returns it in canvas fractions from 0 to 1. It returns null
 * when they do not overlap. Example: span x 0.1..0.4 in a viewport starting at 0.25 with width 0.5
 * becomes 0..0.3.
 */
private fun projectSpan(viewport: MapViewport, span: VisibilitySpan): ProjectedRect? {
    val left = max(span.leftFraction, viewport.left)
    val right = min(span.rightFraction, viewport.left + viewport.width)
    val top = max(span.topFraction, viewport.top)
    val bottom = min(span.bottomFraction, viewport.top + viewport.height)
    // Empty or zero-width overlaps are dropped, so no zero-size rectangles are drawn.
    if (right <= left || bottom <= top) {
        return null
    }
    return ProjectedRect(
        left = ((left - viewport.left) / viewport.width).coerceIn(0f, 1f),
        top = ((top - viewport.top) / viewport.height).coerceIn(0f, 1f),
        right = ((right - viewport.left) / viewport.width).coerceIn(0f, 1f),
        bottom = ((bottom - viewport.top) / viewport.height).coerceIn(0f, 1f)
    )
}

/**
 * Linear map from map space to canvas pixels. Points outside the viewport land off-canvas.
 * Example: viewport left 0.25 with width 0.5 puts x 0.5 at 400 on an 800px canvas.
 */
private fun toScreenOffset(
    viewport: MapViewport,
    fractionalPoint: Offset,
    canvasSize: Size
): Offset = Offset(
    x = canvasSize.width * ((fractionalPoint.x - viewport.left) / viewport.width),
    y = canvasSize.height * ((fractionalPoint.y - viewport.top) / viewport.height)
)

/**
 * Inverse of toScreenOffset, with the viewport described by its centre. The pixel position becomes
 * an offset from the canvas centre, which is scaled by the visible size and added to centre.
 * Example: tapping the right edge at a visible width of 0.5 around x 0.5 gives 0.75.
 */
private fun screenToMapOffset(
    position: Offset,
    canvasSize: IntSize,
    center: Offset,
    zoom: Float,
    aspectRatio: Float
): Offset {
    val viewportSize = viewportSizeForZoom(aspectRatio)
    val width = viewportSize.width / zoom
    val height = viewportSize.height / zoom
    return Offset(
        x = (position.x / canvasSize.width - 0.5f) * width + center.x,
        y = (position.y / canvasSize.height - 0.5f) * height + center.y
    )
}
