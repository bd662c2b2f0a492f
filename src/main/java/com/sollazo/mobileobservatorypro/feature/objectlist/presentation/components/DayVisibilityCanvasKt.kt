/*
 * Draws a day visibility bar on a Compose Canvas and supplies the helpers its drawing uses.
 * DayVisibilityCanvas reads the density, the 12/24-hour setting and the red night filter state,
 * builds a palette from the filter values, and hands everything to DayVisibilityCanvasRenderer as
 * the draw callback. getXTime turns an hour value into an x pixel. drawVisibilityOverlay draws the
 * marker line, the object dot and a label panel for one position on the bar. formatHourLabel
 * produces short hour tick texts. Every overlay color passes through the palette, so night mode
 * tints the whole overlay.
 */
@file:JvmName("DayVisibilityCanvasKt")

package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.RedNightColorMapper
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData
import unnamed.CommonHelpers
import unnamed.GraphicsHelpers
import java.util.Locale
import kotlin.math.max

/**
 * Canvas composable that draws a day visibility bar.
 *
 * @param data The visibility bar data to draw.
 * @param modifier Modifier for the Canvas layout.
 * @param height The height of the bar.
 * @param mode Visibility bar mode.
 * @param selectedTime Selected time, null to hide the related label.
 */
@Composable
fun DayVisibilityCanvas(
    data: VisibilityBarData,
    altitude: Double,
    modifier: Modifier = Modifier,
    height: Dp = 90.dp,
    showLabels: Boolean = true,
    highlight: Boolean = true,
    mode: VisibilityBarMode? = VisibilityBarMode.FULL_DAY,
    selectedTime: Float? = null,
) {
    // Raw density factor, passed on as a plain float; the overlay multiplies sizes such as radii,
    // padding, offsets and text size by it.
    val density = LocalDensity.current.density

    val is24Hour = CurrentDate.getInstance(LocalContext.current).is24Hour
    val redFilterState = LocalRedFilterState.current
    val isNightModeEnabled = redFilterState.enabled
    val redAmount = redFilterState.redAmount.value
    val filterBrightness = redFilterState.brightness.value

    // Create the palette
    val palette =
        remember(isNightModeEnabled, redAmount, filterBrightness) {
            // The palette is rebuilt only when the filter on/off state, the red amount or the
            // brightness changes; otherwise the remembered instance is reused across
            // recompositions.
            DayVisibilityPalette(isNightModeEnabled, redAmount, filterBrightness)
        }
    // The tooltip string is resolved only when a time is selected; otherwise an empty text is
    // passed on.
    val selectedTimeText =
        if (selectedTime != null) stringResource(R.string.tooltip_moon_below) else ""

    // The canvas always fills the available width, so height is the only dimension the caller
    // sets; the renderer object serves as the draw lambda.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        onDraw = DayVisibilityCanvasRenderer(
            data,
            mode,
            palette,
            density,
            is24Hour,
            highlight,
            showLabels,
            altitude,
            selectedTime,
            selectedTimeText
        )
    )
}

/**
 * Maps an hour value to an x pixel on the bar. Hours before noon are moved into the next day by
 * adding 24, so a noon-to-noon bar stays continuous across midnight: 3.0 becomes 27.0, while 18.0
 * stays 18.0. The shifted value, the bar range, the bar x, the bar start and the width are then
 * passed to CommonHelpers.linearMap.
 */
fun getXTime(
    visibilityBarWidth: Float,
    visibilityBarX: Float,
    visibilityBarRange: Double,
    visibilityBarStart: Double,
    value: Double
): Float {
    val timeToConvert = if (value < 12.0) value + 24.0 else value
    return CommonHelpers.linearMap(
        timeToConvert,
        visibilityBarRange,
        visibilityBarX.toDouble(),
        visibilityBarStart,
        visibilityBarWidth.toDouble()
    ).toFloat()
}

/**
 * Draws the overlay for one marker position. It draws a vertical line from the bar top to the
 * horizon, and a dot at the object's interpolated altitude when the object is above the horizon.
 * It also draws a rounded panel listing the time, altitude, azimuth, local horizon and moon data.
 * posX is a 0..1 fraction of the bar width.
 */
fun drawVisibilityOverlay(
    scope: DrawScope,
    data: VisibilityBarData,
    posX: Float,
    visibilityBarX: Float,
    visibilityBarYTop: Float,
    visibilityBarYHorizon: Float,
    visibilityBarWidth: Float,
    visibilityBarYpixels: Float,
    density: Float,
    visibilityBarStart: Double,
    visibilityBarRange: Double,
    usingLocalHorizon: Boolean,
    altitudeText: String,
    is24Hour: Boolean,
    palette: DayVisibilityPalette
) {
    // Convert posX (relative coordinate 0..1) to absolute pixel
    val absoluteX = visibilityBarX + visibilityBarWidth * posX

    // Time in hours at the marker position
    val u = posX * visibilityBarRange + visibilityBarStart
    // The data arrays index a noon-to-noon day as 0..1, so the hour is shifted and scaled to
    // match: u = 18 gives 0.25, and u = 30 (6 AM the next day) gives 0.75.
    val normalizedU = ((u - 12.0) / 24.0).toFloat()

    // Draw marker position line
    scope.drawLine(
        color = palette.mapColor(Color.White.copy(alpha = 0.6f)),
        start = Offset(absoluteX, visibilityBarYTop),
        end = Offset(absoluteX, visibilityBarYHorizon),
        strokeWidth = 1.5f
    )

    // 1. Find Object Altitude Fraction
    val altIdx = data.positionsObject
    val altVal = data.altitudesObject
    var pAltFrac: Float? = null
    var pAzPlot: Float? = null
    var pLocHor: Float? = null

    // A linear scan finds the first segment whose ends bracket normalizedU. The loop stops at that
    // segment even when its span is zero, which leaves all three results null. Azimuth and local
    // horizon reuse the same index and fraction, so their arrays are read as sampled at the same
    // positions as the altitudes.
    for (i in 0 until altIdx.size - 1) {
        if (normalizedU >= altIdx[i] && normalizedU <= altIdx[i + 1]) {
            val range = altIdx[i + 1] - altIdx[i]
            if (range > 0) {
                val alpha = GraphicsHelpers.normalizeClamped(normalizedU, altIdx[i], range, 0f, 1f)
                pAltFrac = altVal[i] + alpha * (altVal[i + 1] - altVal[i])

                // Interpolate Azimuth
                val azs = data.azimuthsObject
                if (azs.isNotEmpty() && i < azs.size - 1) {
                    pAzPlot = azs[i] + alpha * (azs[i + 1] - azs[i])
                }

                // Interpolate Local Horizon
                if (usingLocalHorizon && data.hasLocalHorizon) {
                    val locHor = data.horizonAtObjectAzimuths
                    if (locHor.isNotEmpty() && i < locHor.size - 1) {
                        pLocHor = locHor[i] + alpha * (locHor[i + 1] - locHor[i])
                    }
                }
            }
            break
        }
    }

    // 2. Find Moon Altitude Fraction
    val moonIdx = data.moonPositions
    val moonVal = data.moonAltitudes
    val moonIllVal = data.moonIlluminatedFractions

    // Initialize result variables (if interpolation fails, these remain null)
    var mAltFrac: Float? = null
    var mIllFrac: Float? = null

    // The same bracketing search runs over the moon samples, and altitude and illumination share
    // one fraction. With fewer than two samples the loop does not run, and no moon line is added.
    for (i in 0 until moonIdx.size - 1) {
        if (normalizedU >= moonIdx[i] && normalizedU <= moonIdx[i + 1]) {
            val range = moonIdx[i + 1] - moonIdx[i]
            if (range > 0) {
                val alpha = GraphicsHelpers.normalizeClamped(normalizedU, moonIdx[i], range, 0f, 1f)

                // Interpolate Moon Altitude
                mAltFrac = moonVal[i] + alpha * (moonVal[i + 1] - moonVal[i])

                // Interpolate Moon Illumination
                mIllFrac = moonIllVal[i] + alpha * (moonIllVal[i + 1] - moonIllVal[i])
            }
            break
        }
    }

    // Draw object marker
    if (pAltFrac != null && pAltFrac > 0) {
        val sunY = visibilityBarYHorizon - pAltFrac * visibilityBarYpixels
        // Draw translucent halo and opaque inner circle
        scope.drawCircle(
            color =
            palette.mapColor(Color.White.copy(alpha = 0.3f)),
            radius = 7f * density,
            center = Offset(absoluteX, sunY)
        )
        scope.drawCircle(
            color =
            palette.mapColor(Color.White),
            radius = 4f * density,
            center = Offset(absoluteX, sunY)
        )
    }

    val markerLabels = mutableListOf<Pair<String, Color>>()

    // 4. Time string
    val hourInt = u.toInt() % 24
    val minute = ((u % 1) * 60).toInt()

    // Format time based on 12/24 hour setting
    val timeString = if (is24Hour) {
        String.format(Locale.US, "%d:%02d", hourInt, minute)
    } else {
        val h12 = when {
            hourInt == 0 -> 12
            hourInt > 12 -> hourInt - 12
            else -> hourInt
        }
        val ampm = if (hourInt < 12) "AM" else "PM"
        String.format(Locale.US, "%d:%02d %s", h12, minute, ampm)
    }
    // Apply night mode mapping to bright colors (timeString)
    markerLabels.add(timeString to palette.mapColor(Color.White))

    // 5. Object Data
    if (pAltFrac != null) {
        // Altitude is stored as a fraction of 90°, so 0.5 prints "Alt 45.0°". The label is yellow
        // above the horizon and red at or below it.
        val deg = pAltFrac * 90f

        // Apply night mode mapping to color
        val altColor =
            if (deg > 0) {
                palette.mapColor(Color(255, 221, 0, 255))
            } else {
                palette.mapColor(Color(255, 102, 102, 255))
            }

        markerLabels.add(String.format(Locale.US, "Alt %.1f°", deg) to altColor)
    }

    if (pAzPlot != null) {
        // The azimuth is in radians. After conversion it is wrapped into [0, 360) so that negative
        // values map correctly; for example, -90° becomes 270° and picks "W". Each compass sector
        // spans 45° centred on its direction.
        val azDeg = Math.toDegrees(pAzPlot.toDouble())
        val azDegNormalized = (azDeg % 360.0 + 360.0) % 360.0
        val azCompass =
            when {
                azDegNormalized < 22.5 || azDegNormalized >= 337.5 -> "N"
                azDegNormalized < 67.5 -> "NE"
                azDegNormalized < 112.5 -> "E"
                azDegNormalized < 157.5 -> "SE"
                azDegNormalized < 202.5 -> "S"
                azDegNormalized < 247.5 -> "SW"
                azDegNormalized < 292.5 -> "W"
                else -> "NW"
            }
        // Apply night mode mapping
        val azColor = palette.mapColor(Color(200, 200, 200, 255))
        markerLabels.add(String.format(Locale.US, "Az %.0f° %s", azDeg, azCompass) to azColor)
    }

    if (pLocHor != null) {
        // The local horizon uses the same fraction-of-90° scale, so 0.1 prints "Hor 9.0°".
        val horDeg = pLocHor * 90f
        // Apply night mode mapping
        val horColor = palette.mapColor(Color(200, 200, 200, 255))
        markerLabels.add(String.format(Locale.US, "Hor %.1f°", horDeg) to horColor)
    }

    // 6. Moon Data
    if (mAltFrac != null && mIllFrac != null) {
        // Above the horizon the moon line shows illumination, with 0.62 giving "☽ 62%"; otherwise
        // the caller's altitudeText is shown instead.
        val moonPct = mIllFrac * 100f
        val mStr = if (mAltFrac > 0f) {
            String.format(Locale.US, "☽ %.0f%%", moonPct)
        } else {
            altitudeText
        }
        // Apply night mode mapping
        val moonColor = palette.mapColor(Color(170, 170, 170, 255))
        markerLabels.add(mStr to moonColor)
    }

    val fixedMarkerText = markerLabels.isNotEmpty()

    if (fixedMarkerText) {
        val textPaint = Paint()
        // Apply night mode mapping to base text color
        textPaint.color =
            palette.mapColorToArgb(Color.White)
        textPaint.textSize = 10f * density
        textPaint.isAntiAlias = true

        // Each label gets 1.3 text heights. The panel is as wide as the widest label plus padding
        // on both sides, and as tall as all lines plus padding.
        val lineHeight = textPaint.textSize * 1.3f
        val padding = 6f * density
        var maxW = 0f
        for ((text, _) in markerLabels) {
            maxW = max(maxW, textPaint.measureText(text))
        }
        val panelW = maxW + padding * 2
        val panelH = lineHeight * markerLabels.size + padding * 2

        // The panel sits on the side of the marker with more room: left of it when the marker is
        // in the right half, right of it otherwise. The clamps keep it inside the canvas.
        val rawBoxX =
            if (absoluteX > scope.size.width / 2f) {
                (absoluteX - panelW - 8f * density).coerceAtLeast(0f)
            } else {
                (absoluteX + 8f * density).coerceAtMost(
                    scope.size.width - panelW
                )
            }
        val boxY = 2f * density

        // Apply night mode mapping to dark transparent background
        val bgColor = palette.mapColor(Color(0, 0, 0, 200))

        scope.drawRoundRect(
            color = bgColor,
            topLeft = Offset(rawBoxX, boxY),
            size = Size(panelW, panelH),
            cornerRadius = CornerRadius(4f * density, 4f * density)
        )

        // Each stored label color is passed through RedNightColorMapper with the palette's filter
        // settings before drawing. Baselines step down by lineHeight and are lifted by 15% of the
        // text size so the glyphs sit inside their line.
        markerLabels.forEachIndexed { idx, (text, color) ->
            // Apply night mode mapping to the label color
            val filteredColor =
                RedNightColorMapper.applyNightFilter(
                    color,
                    palette.isNightModeEnabled,
                    palette.redAmount,
                    palette.brightness,
                    isDark = false
                )
            textPaint.color = filteredColor.toArgb()
            scope.drawContext.canvas.nativeCanvas.drawText(
                text,
                rawBoxX + padding,
                boxY + padding + (idx + 1) * lineHeight - textPaint.textSize * 0.15f,
                textPaint
            )
        }
    }
}

/**
 * Builds a short hour tick label. The double modulo keeps negative and large hours in 0..23, so -1
 * gives 23 and 25 gives 1. In 12-hour form, 0 is "12a", 12 is "12p" and 23 is "11p".
 */
fun formatHourLabel(
    hour: Int,
    is24Hour: Boolean
): String {
    val h = ((hour % 24) + 24) % 24
    if (is24Hour) return h.toString()
    return when {
        h == 0 -> "12a"
        h == 12 -> "12p"
        h in 1..11 -> "${h}a"
        else -> "${h - 12}p"
    }
}
