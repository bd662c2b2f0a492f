/*
 * Draws the Earth's shadow on a Compose Canvas as penumbra and umbra circles, with an ecliptic
 * line and the Moon at each eclipse contact, and optionally wraps it in a pinch-zoom view.
 * LunarEclipseShadowDiagram resolves text, texture and label resources during composition and
 * hands them, with the zoom and offset, to lunarEclipseShadowDrawer, which supplies the draw
 * lambda. ZoomableLunarEclipseShadowDiagram holds zoom, view center and container size as state.
 * It derives the lowest allowed zoom from the bounds that shadowDiagramLayout computes. The
 * coordinate helpers are pure functions. The Moon bitmap is decoded off the main thread and kept
 * in a shared cache object, so a later composition that finds the cache filled skips decoding.
 */
package com.sollazo.feature.events.presentation.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.common.extensions.detachForCompose
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.events.presentation.DiagramContact
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData
import com.sollazo.mobileobservatory.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal val DiagramBackground = Color(0xFF0A0E1A)
internal val DiagramNavy = Color(0xFF151A2A)
internal val DiagramSlate = Color(0xFF3A4060)
internal val DiagramDarkRed = Color(0xFF1A0505)
internal val DiagramMaroon = Color(0xFF4A2020)
internal val DiagramOffWhite = Color(0xFFE8E8E0)
internal val DiagramDarkBrown = Color(0xFF2A1515)
internal val DiagramOrange = Color(0xFFCC6633)
internal val DiagramBlueGrey = Color(0xFFB0BEC5)
internal val DiagramGreen = Color(0xFF81C784)
internal val DiagramRed = Color(0xFFEF5350)
internal val DiagramGreyBlue = Color(0xFF7B86A0)

internal val LabelFontSize = 10.sp
internal val ContactLabelFontSize = 10.sp

/**
 * Diagram cienia Ziemi podczas zaćmienia Księżyca.
 *
 * @param data Diagram geometry: shadow radii, Moon radius, path and ecliptic directions and contacts
 */
@Composable
fun LunarEclipseShadowDiagram(
    data: LunarEclipseDiagramData,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    aspectRatio: Float? = 1.1f,
    zoom: Float = 1f,
    offset: Offset = Offset(0.5f, 0.5f),
    minZoom: Float = 1f,
) {
    // Remembered so the same measurer survives recompositions; text inside a Canvas must be
    // measured and drawn through it rather than with Text composables.
    val textMeasurer = rememberTextMeasurer()
    // Null until decoding finishes, so the first frames are drawn without the texture and the
    // Canvas redraws once the state changes.
    val moonTexture = rememberMoonTexture()
    // Resolved here because stringResource is composable and cannot be called inside the draw
    // lambda.
    val eclipticLabel = stringResource(R.string.lunar_eclipse_ecliptic_label)

    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        if (showTitle) {
            Text(
                text = stringResource(R.string.lunar_eclipse_shadow_diagram_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFE0E0E0),
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // With an aspect ratio the Canvas fills the width and takes height = width / ratio, for
        // example 330 px wide at 1.1 gives 300 px high. With null it fills the parent, which is
        // how the zoomable wrapper uses it.
        Canvas(
            modifier =
                Modifier
                    .then(if (aspectRatio != null) Modifier.fillMaxWidth().aspectRatio(aspectRatio) else Modifier.fillMaxSize())
                    .clip(RoundedCornerShape(12.dp))
                    .then(Modifier.background(DiagramBackground)),
            onDraw = lunarEclipseShadowDrawer(data, textMeasurer, moonTexture, eclipticLabel, zoom, offset, minZoom),
        )
    }
}

@DevicePreviews
@Composable
private fun LunarEclipseShadowDiagramPartialPreview() {
    MOTheme(true) {
        // In this sample P4 is in contacts but left out of visibleContactIds, so the data carries
        // a contact that is not listed as visible.
        LunarEclipseShadowDiagram(
            data =
                LunarEclipseDiagramData(
                    eclipseType = LunarEclipseType.PARTIAL,
                    maxObscurationPercent = 62f,
                    moonCenterDistanceRelative = 0.75f,
                    umbraSemiDiameterRelative = 0.82f,
                    penumbraSemiDiameterRelative = 0.98f,
                    contacts =
                        listOf(
                            DiagramContact("p1", "P1", -0.77f, -0.20f),
                            DiagramContact("u1", "U1", -0.54f, -0.14f),
                            DiagramContact("m", "Max", 0.75f, 0.19f, isHighlighted = true),
                            DiagramContact("u4", "U4", 0.96f, 0.25f),
                            DiagramContact("p4", "P4", 1.16f, 0.31f),
                        ),
                    visibleContactIds = listOf("p1", "u1", "m", "u4"),
                    horizonMoonX = 0.54f,
                    horizonMoonY = 0.86f,
                    pathDirectionX = 0.85f,
                    pathDirectionY = 0.53f,
                ),
        )
    }
}

@DevicePreviews
@Composable
private fun LunarEclipseShadowDiagramPenumbralPreview() {
    MOTheme(true) {
        LunarEclipseShadowDiagram(
            data =
                LunarEclipseDiagramData(
                    eclipseType = LunarEclipseType.PENUMBRAL,
                    maxObscurationPercent = 53f,
                    moonCenterDistanceRelative = 0.64f,
                    umbraSemiDiameterRelative = 0.82f,
                    penumbraSemiDiameterRelative = 0.98f,
                    contacts =
                        listOf(
                            DiagramContact("p1", "P1", -0.78f, -0.16f),
                            DiagramContact("u1", "U1", 0.64f, -0.28f, isHighlighted = true),
                            DiagramContact("p4", "P4", 1.08f, 0.46f),
                        ),
                    visibleContactIds = listOf("p1", "u1", "p4"),
                    horizonMoonX = 0.72f,
                    horizonMoonY = 0.88f,
                    pathDirectionX = 0.92f,
                    pathDirectionY = 0.39f,
                ),
        )
    }
}

@DevicePreviews
@Composable
private fun LunarEclipseShadowDiagramTotalPreview() {
    MOTheme(true) {
        LunarEclipseShadowDiagram(
            data =
                LunarEclipseDiagramData(
                    eclipseType = LunarEclipseType.TOTAL,
                    maxObscurationPercent = 100f,
                    moonCenterDistanceRelative = 0.25f,
                    umbraSemiDiameterRelative = 0.82f,
                    penumbraSemiDiameterRelative = 0.98f,
                    contacts =
                        listOf(
                            DiagramContact("p1", "P1", -0.86f, -0.24f),
                            DiagramContact("u1", "U1", -0.45f, -0.12f, isHighlighted = true),
                            DiagramContact("u2", "U2", -0.16f, 0.04f),
                            DiagramContact("m", "Max", 0.25f, 0.13f, isHighlighted = true),
                            DiagramContact("u3", "U3", 0.56f, 0.24f),
                            DiagramContact("u4", "U4", 0.85f, 0.34f),
                            DiagramContact("p4", "P4", 1.26f, 0.56f),
                        ),
                    visibleContactIds = listOf("p1", "u1", "u2", "m", "u3", "u4"),
                    horizonMoonX = 0.42f,
                    horizonMoonY = 0.78f,
                    pathDirectionX = 0.78f,
                    pathDirectionY = 0.62f,
                ),
        )
    }
}

/**
 * Interaktywny wrapper z pinch-to-zoom i double-tap reset.
 */
@Composable
fun ZoomableLunarEclipseShadowDiagram(
    data: LunarEclipseDiagramData,
    modifier: Modifier = Modifier,
) {
    // Zoom 1 with offset (0.5, 0.5) is the full, centered view. The offset is the view center in
    // normalized diagram coordinates, from 0 to 1 on each axis.
    var zoom by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset(0.5f, 0.5f)) }
    // Stays IntSize.Zero until the first onSizeChanged callback, which the minZoom computation and
    // the pan math depend on.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // Smallest zoom at which the whole diagram content still fits into the container
    val minZoom =
        remember(data, containerSize) {
            // Before the first measurement there is no size to lay out against, so 1 is used.
            if (containerSize.width == 0 || containerSize.height == 0) {
                1f
            } else {
                // The layout is computed at the container's own size. Its bounds can exceed that
                // size because labels and the ecliptic line reach past the canvas.
                val layout = shadowDiagramLayout(data, Size(containerSize.width.toFloat(), containerSize.height.toFloat()))
                val boundsWidth = layout.bounds.width.coerceAtLeast(1f)
                val boundsHeight = layout.bounds.height.coerceAtLeast(1f)
                // For example, a 400×400 container with bounds 500×450 gives min(0.8, 0.889) =
                // 0.8. Content that already fits yields a ratio above 1, which the clamp reduces
                // to 1; the floor is 0.35.
                min(layout.size.width / boundsWidth, layout.size.height / boundsHeight).coerceIn(0.35f, 1f)
            }
        }

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFF101726))
                .onSizeChanged { containerSize = it }
                .pointerInput(minZoom) {
                    detectTransformGestures { _, pan, gestureZoom, _ ->
                        val newZoom = (zoom * gestureZoom).coerceIn(minZoom, 6f)
                        // Fraction of the diagram visible on each axis at the new zoom; both axes
                        // use the same value.
                        val visibleWidth = 1f / newZoom
                        val visibleHeight = 1f / newZoom
                        // The pixel pan is divided by container size times the zoom in effect
                        // before this event, which turns it into normalized units. Subtracting
                        // makes the content follow the finger. For example, a width of 400, zoom 2
                        // and pan.x of 80 move offset.x down by 0.1. At zoom 2 the center is
                        // clamped to [0.25, 0.75] so the view never leaves the diagram.
                        offset =
                            Offset(
                                x =
                                    if (visibleWidth < 1f) {
                                        (offset.x - pan.x / (containerSize.width * zoom))
                                            .coerceIn(
                                                visibleWidth / 2f,
                                                1f - visibleWidth / 2f,
                                            )
                                    } else {
                                        // When the whole width is visible, there is nothing to
                                        // pan, so the view is centered.
                                        0.5f
                                    },
                                y =
                                    if (visibleHeight < 1f) {
                                        (offset.y - pan.y / (containerSize.height * zoom))
                                            .coerceIn(
                                                visibleHeight / 2f,
                                                1f - visibleHeight / 2f,
                                            )
                                    } else {
                                        0.5f
                                    },
                            )
                        // Assigned after the offset so that the pan above is converted with the
                        // zoom at which the fingers actually moved.
                        zoom = newZoom
                    }
                }.pointerInput(Unit) {
                    // A separate detector, keyed on Unit so it is never restarted. A double tap
                    // restores zoom 1 and the centered view.
                    detectTapGestures(
                        onDoubleTap = {
                            zoom = 1f
                            offset = Offset(0.5f, 0.5f)
                        },
                    )
                },
        contentAlignment = Alignment.Center,
    ) {
        // matchParentSize and a null aspectRatio make the Canvas take the Box's full area. The
        // title is hidden so it does not take space from the zoomable area.
        LunarEclipseShadowDiagram(
            data = data,
            modifier = Modifier.matchParentSize(),
            showTitle = false,
            aspectRatio = null,
            zoom = zoom,
            offset = offset,
            minZoom = minZoom,
        )
    }
}

/**
 * Places the shadow circles, the ecliptic line and the contact positions of the Moon
 * for a canvas of the given [size] and computes the bounds of all drawn content.
 */
internal fun shadowDiagramLayout(data: LunarEclipseDiagramData, size: Size): ShadowDiagramLayout {
    val width = size.width
    val height = size.height
    val centerX = width / 2f
    // The shadow center sits at 45% of the height, above the vertical middle.
    val centerY = 0.45f * height
    // Leaves a 60 px margin on each side and uses the tighter axis. On a 400×400 canvas this gives
    // centerX 200, centerY 180 and available = min(140, 120) = 120.
    val available = min(centerX - 60f, centerY - 60f)
    // Maps relative units to pixels so the penumbra radius plus half a Moon radius fits in the
    // available space. For example, moonRadius 0.3 and penumbraRadius 1.0 give 120 / 1.15 ≈ 104.3
    // px per unit.
    val scale = available / (data.moonRadius * 0.5f + data.penumbraRadius)
    val penumbraRadius = data.penumbraRadius * scale
    val umbraRadius = data.umbraRadius * scale
    val moonRadius = data.moonRadius * scale
    val pathDirection = normalizedDirection(data.pathDirectionX, data.pathDirectionY)
    val eclipticDirection = normalizedDirection(data.eclipticDirectionX, data.eclipticDirectionY)
    // Perpendicular to the Moon's path
    val pathNormal = Offset(-pathDirection.y, pathDirection.x)
    val center = Offset(centerX, centerY)

    // contact.x runs along the path and contact.y across it, both scaled like the radii. With
    // center (200, 180), direction (1, 0), scale 100 and contact (-0.5, 0.2), the position is
    // (150, 200).
    val placements =
        data.contacts.map { contact: DiagramContact ->
            val position =
                center + pathDirection * (contact.x * scale) + pathNormal * (contact.y * scale)
            ContactPlacement(contact, position)
        }

    // Sized from the shorter side, so on a 400 px square each half is 280 px and the line runs
    // past the canvas edges.
    val eclipticHalfLength = min(width, height) * 0.7f
    // The label margins reserve more room above each Moon (1.55 radii) than below it (0.85), and
    // 1.1 radii on each side.
    val labelMarginX = 1.1f * moonRadius
    val labelMarginTop = 1.55f * moonRadius
    val labelMarginBottom = 0.85f * moonRadius
    val eclipticStart = center - eclipticDirection * eclipticHalfLength
    val eclipticEnd = center + eclipticDirection * eclipticHalfLength

    // Bounds start from the penumbra disc and both ecliptic endpoints. Each contact then widens
    // them by its Moon disc plus label margins.
    var minX = min(centerX - penumbraRadius, min(eclipticStart.x, eclipticEnd.x))
    var maxX = max(centerX + penumbraRadius, max(eclipticStart.x, eclipticEnd.x))
    var minY = min(centerY - penumbraRadius, min(eclipticStart.y, eclipticEnd.y))
    var maxY = max(centerY + penumbraRadius, max(eclipticStart.y, eclipticEnd.y))
    for (placement in placements) {
        val position = placement.position
        minX = min(minX, position.x - moonRadius - labelMarginX)
        maxX = max(maxX, position.x + moonRadius + labelMarginX)
        minY = min(minY, position.y - moonRadius - labelMarginTop)
        maxY = max(maxY, position.y + moonRadius + labelMarginBottom)
    }
    // Adds 16 px of padding on every side of the content.
    val bounds = Rect(minX - 16f, minY - 16f, maxX + 16f, maxY + 16f)

    // Arguments are positional, so their order must match the ShadowDiagramLayout constructor.
    return ShadowDiagramLayout(
        size,
        center,
        penumbraRadius,
        umbraRadius,
        moonRadius,
        bounds,
        eclipticDirection,
        eclipticStart,
        eclipticEnd,
        placements,
    )
}

/**
 * Keeps the normalized view center inside the diagram for the given zoom;
 * when the whole diagram is visible the view stays centered.
 */
internal fun clampDiagramOffset(zoom: Float, minZoom: Float, offset: Offset): Offset {
    // Applies the same zoom range and centering rule as the gesture handler. At zoom 4, a quarter
    // of the diagram is visible and each coordinate stays within [0.125, 0.875]. A zoom below 1
    // shows everything, so the view is centered.
    val visibleFraction = 1f / zoom.coerceIn(minZoom, 6f)
    val x =
        if (visibleFraction >= 1f) {
            0.5f
        } else {
            offset.x.coerceIn(visibleFraction / 2f, 1f - visibleFraction / 2f)
        }
    val y =
        if (visibleFraction >= 1f) {
            0.5f
        } else {
            offset.y.coerceIn(visibleFraction / 2f, 1f - visibleFraction / 2f)
        }
    return Offset(x, y)
}

/** Unit vector of the given direction, or a fixed fallback for a zero-length direction. */
internal fun normalizedDirection(x: Float, y: Float): Offset {
    // A length at or below 1e-6 counts as zero and falls back to a fixed direction, so callers
    // never divide by zero.
    val length = sqrt(y * y + x * x)
    if (length > 1e-6f) {
        return Offset(x / length, y / length)
    }
    return Offset(-0.88f, -0.47f)
}

/** Maps a point in diagram coordinates to canvas coordinates of the visible [viewport]. */
internal fun mapToViewport(viewport: ShadowDiagramViewport, point: Offset, size: Size): Offset {
    // Viewport bounds are in diagram coordinates. With viewport left 100 and width 200 on a 400 px
    // canvas, point.x 150 maps to 400 × 0.25 = 100.
    val x = size.width * ((point.x - viewport.left) / viewport.width)
    val y = size.height * ((point.y - viewport.top) / viewport.height)
    return Offset(x, y)
}

/** Converts a position in the container to a normalized diagram position for the current view. */
internal fun screenToNormalizedPosition(position: Offset, containerSize: IntSize, center: Offset, zoom: Float): Offset {
    // Inverse of the view mapping: the offset from the container middle is scaled by the visible
    // fraction and added to the view center. For example, with a width of 400, zoom 2 and center.x
    // 0.5, a touch at x 300 gives (0.75 − 0.5) × 0.5 + 0.5 = 0.625.
    val visibleFraction = 1f / zoom
    val x = (position.x / containerSize.width - 0.5f) * visibleFraction + center.x
    val y = (position.y / containerSize.height - 0.5f) * visibleFraction + center.y
    return Offset(x, y)
}

/**
 * Loads the Luna texture from bundled drawables. Decoding runs on [Dispatchers.Default]
 * and the result is kept in [LunarEclipseDiagramAssetCache].
 */
@Composable
private fun rememberMoonTexture(): ImageBitmap? {
    val context = LocalContext.current
    // Starts from the cached bitmap, so a composition after a successful decode shows the texture
    // on its first frame.
    val texture = remember { mutableStateOf(LunarEclipseDiagramAssetCache.diagramImage) }
    // Keyed on context, so the effect reruns only when the context changes.
    LaunchedEffect(context) {
        // Skips decoding when the cache already supplied a bitmap.
        if (texture.value != null) return@LaunchedEffect

        val bitmap =
            withContext(Dispatchers.Default) {
                val preferred =
                    BitmapFactory.decodeResource(
                        context.resources,
                        com.sollazo.mobileobservatorypro.core.resources.R.drawable.earth_moon_luna,
                    )
                // decodeResource can return null. A null result leaves both the cache and the
                // state empty, so the next launch of this effect tries again.
                preferred?.detachForCompose()?.asImageBitmap()
            }
        // The cache is written before the state, so any composition started after this point
        // begins with the bitmap.
        LunarEclipseDiagramAssetCache.diagramImage = bitmap
        texture.value = bitmap
    }
    return texture.value
}
