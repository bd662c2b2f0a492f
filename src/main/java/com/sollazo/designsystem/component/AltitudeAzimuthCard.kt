/*
 * Draws a sky chart of one body's altitude and azimuth inside an MOCard. The public card
 * composable wraps a private Canvas diagram that puts the zenith at the centre and the horizon on
 * a circle. Every sky position goes through projectPoint, which maps azimuth to a direction (0°
 * up, 90° left) and altitude linearly to a distance, so the grid, track, hour marks, sun, moon and
 * current-position dot share one geometry with the altitude rings. Every colour passes through a
 * palette built from LocalRedFilterState, and the palette and text styles are remembered so they
 * are rebuilt only when the filter settings change. Later draw calls paint over earlier ones, so
 * the background discs come first and the bodies last.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.mobileobservatory.R
import unnamed.GeneralHelpers
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

private const val zeroValue = 0

/**
 * These ARGB constants are not drawn as they stand; each one goes through
 * AltitudeAzimuthPalette.mapColor at draw time, so the red night filter applies to all of them.
 */
private val skyHorizonColor = Color(0xC8005A8C)
private val skyZenithColor = Color(0xC8001446)
private val belowHorizonColor = Color(0x14FFFFFF)
private val azimuthGridColor = Color(0x64C8C8C8)
private val altitudeCircleColor = Color(0x64C8C8C8)
private val inactiveMarkerColor = Color(0xFFC8C8C8)
private val activeMarkerColor = Color(0xC8C8C8C8)
private val hourMarkColor = Color(0xC8FFFFFF)
private val trackAboveHorizonColor = Color(0xFFDCDC00)
private val currentPositionColor = Color(0xFFC82800)
private val trackBelowHorizonColor = Color(0xFFC80000)
private val labelTextColor = Color(0xC8FFFFFF)
private val tickLabelColor = Color(0xC8FFFFFF)
private val altitudeLabelColor = Color(0xFFDCDC00)
private val titleColor = Color(0xC8C8C8C8)
private val outlineColor = Color(0xFFE0E0E0)

// ═══════════════════════════════════════════════════════════════════════════════
// カード本体
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun AltitudeAzimuthCard(
    data: AltitudeAzimuthData,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.altitude_azimuth_card_title),
    subtitle: String = stringResource(R.string.altitude_azimuth_card_subtitle),
    actionContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // The optional actionContent becomes the card's header actions, and the card body holds only
    // the diagram.
    MOCard(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        headerActions = actionContent,
    ) {
        AltitudeAzimuthDiagram(data = data)
    }
}

/**
 * The preview builds a synthetic path of 288 samples over one full turn of azimuth, with altitude
 * sin(t·π)·30°, so it rises from 0° to a 30° peak at t = 0.5 and falls back, giving 287 track
 * segments.
 */
@Composable
private fun AltitudeAzimuthCardPreview() {
    val dummyTrack = buildList {
        for (idx in 0 until 288) {
            val t = idx / 288.0
            val alt = Math.toRadians(sin(t * PI) * 30.0)
            val trackValue = GeneralHelpers.addSinScaled(t + 0.25, PI, 40.0, -20.0)
            val az = 2.0 * t * PI
            add(TrackSegment(AzAltPoint(az, alt), trackValue))
        }
    }

    // Places 24 hour marks on the same curve, one per 1/24 of the turn, so mark h sits at azimuth
    // 15h°.
    val dummyHours = buildList {
        for (h in 0 until 24) {
            val t = h / 24.0
            val alt = Math.toRadians(sin(t * PI) * 30.0)
            val az = t * 2.0 * PI
            add(HourMark(AzAltPoint(az, alt), h))
        }
    }

    MOTheme(darkTheme = true) {
        Column {
            // The current position (az 180°, alt 45°) projects halfway between the centre and the
            // bottom of the horizon circle. The sun at −15° is clamped to −10° and lands on the
            // rim of the below-horizon disc.
            AltitudeAzimuthCard(
                data = AltitudeAzimuthData(
                    currentAzAlt = AzAltPoint(Math.toRadians(180.0), Math.toRadians(45.0)),
                    currentAltitudeFormatted = "45.2°",
                    currentAzimuthFormatted = "180.3°",
                    sunAzAlt = AzAltPoint(Math.toRadians(250.0), Math.toRadians(-15.0)),
                    moonAzAlt = AzAltPoint(Math.toRadians(120.0), Math.toRadians(30.0)),
                    trackPoints = dummyTrack,
                    hourMarks = dummyHours,
                    is24Hour = true,
                ),
            )
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// 図本体
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
private fun AltitudeAzimuthDiagram(
    data: AltitudeAzimuthData,
    modifier: Modifier = Modifier,
) {
    // Width to height is 4:3, so a 400 px wide diagram is 300 px high.
    val diagramModifier = modifier
        .fillMaxWidth()
        .aspectRatio(1.0f / 0.75f)

    val textMeasurer = rememberTextMeasurer()
    val tooltipDensity = LocalDensity.current.density
    val redFilterState = LocalRedFilterState.current
    // Reading the three floatValue states here subscribes this composable to them, and the palette
    // is rebuilt only when one of them changes.
    val palette = remember(redFilterState.enabled, redFilterState.redAmount.floatValue, redFilterState.brightness.floatValue) {
        AltitudeAzimuthPalette(
            isNightModeEnabled = redFilterState.enabled,
            redAmount = redFilterState.redAmount.floatValue,
            brightness = redFilterState.brightness.floatValue,
        )
    }

    val north = stringResource(R.string.compass_direction_n)
    val east = stringResource(R.string.compass_direction_e)
    val south = stringResource(R.string.compass_direction_s)
    val west = stringResource(R.string.compass_direction_w)
    val accessibilityAltitudeLabel = stringResource(R.string.compass_altitude_label)
    val accessibilityAzimuthLabel = stringResource(R.string.compass_azimuth_label)
    val directions = remember(north, east, south, west) {
        CardinalDirections(
            north = north,
            east = east,
            south = south,
            west = west,
        )
    }

    // The four text styles differ only in colour, size and alignment. They are keyed on the
    // palette fields so that their mapped colours follow the red filter.
    val titleTextStyle = remember(tooltipDensity, palette.isNightModeEnabled, palette.redAmount, palette.brightness) {
        TextStyle(
            color = palette.mapColor(titleColor),
            fontSize = 13.sp,
            textAlign = TextAlign.Start,
        )
    }
    val infoTextStyle = remember(tooltipDensity, palette.isNightModeEnabled, palette.redAmount, palette.brightness) {
        TextStyle(
            color = palette.mapColor(labelTextColor),
            fontSize = 13.sp,
            textAlign = TextAlign.Start,
        )
    }
    val tickTextStyle = remember(tooltipDensity, palette.isNightModeEnabled, palette.redAmount, palette.brightness) {
        TextStyle(
            color = palette.mapColor(tickLabelColor),
            fontSize = 9.sp,
            textAlign = TextAlign.Center,
        )
    }
    val altitudeTextStyle = remember(tooltipDensity, palette.isNightModeEnabled, palette.redAmount, palette.brightness) {
        TextStyle(
            color = palette.mapColor(altitudeLabelColor),
            fontSize = 9.sp,
            textAlign = TextAlign.Start,
        )
    }

    Canvas(modifier = diagramModifier) {
        // Sizes in this block are dp values multiplied by density, so padding is 4 dp expressed in
        // pixels.
        val padding = 4f * tooltipDensity
        // For a 400×300 px canvas, min(200, 150) / 1.25 gives a horizon radius of 120 px. The
        // margin leaves room for the −10° disc at 10/9 of the radius (about 133 px) and the
        // compass letters at 1.1 of the radius (132 px).
        val radius = minOf(size.width / 2f, size.height / 2f) / 1.25f
        val centerOffset = Offset(size.width / 2f, size.height / 2f)

        // 現在の仰角・方位角（左上）
        var textY = padding
        // The readout stacks label, value, a padding gap, label and value downward from the
        // top-left corner. textY advances by each measured height, so each line starts where the
        // previous one ends.
        val altitudeLabelLayout = textMeasurer.measure(accessibilityAltitudeLabel, style = titleTextStyle)
        drawText(altitudeLabelLayout, topLeft = Offset(padding, textY))
        textY += altitudeLabelLayout.size.height
        val altitudeValueLayout = textMeasurer.measure(data.currentAltitudeFormatted, style = infoTextStyle)
        drawText(altitudeValueLayout, topLeft = Offset(padding, textY))
        textY += altitudeValueLayout.size.height + padding
        val azimuthLabelLayout = textMeasurer.measure(accessibilityAzimuthLabel, style = titleTextStyle)
        drawText(azimuthLabelLayout, topLeft = Offset(padding, textY))
        textY += azimuthLabelLayout.size.height
        val azimuthValueLayout = textMeasurer.measure(data.currentAzimuthFormatted, style = infoTextStyle)
        drawText(azimuthValueLayout, topLeft = Offset(padding, textY))

        // 地平線より下（-10° まで）
        drawCircle(
            color = palette.mapColor(belowHorizonColor),
            radius = radius * 10f / 9f,
            center = centerOffset,
        )

        // 空
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    palette.mapColor(skyZenithColor),
                    palette.mapColor(skyHorizonColor),
                ),
                center = centerOffset,
                radius = radius,
            ),
            radius = radius,
            center = centerOffset,
        )

        // 仰角の同心円
        val altitudeCircle = palette.mapColor(altitudeCircleColor)
        // Draws rings at 0°, 30° and 60° altitude with radius·(1 − alt/90), which gives r, 2r/3
        // and r/3 and matches projectPoint's linear scale. Each label sits just right of centre at
        // the top edge of its ring.
        for (altitudeDeg in 0..60 step 30) {
            val circleRadius = radius * (1f - altitudeDeg / 90f)
            drawCircle(
                color = altitudeCircle,
                radius = circleRadius,
                center = centerOffset,
                style = Stroke(width = tooltipDensity),
            )
            val altitudeLayout = textMeasurer.measure("$altitudeDeg°", style = altitudeTextStyle)
            drawText(altitudeLayout, topLeft = Offset(centerOffset.x + padding / 2f, centerOffset.y - circleRadius))
        }

        // 方位の放射線
        val grid = palette.mapColor(azimuthGridColor)
        // Draws twelve spokes, one every 30° of azimuth, each running from the zenith to the point
        // projectPoint gives for altitude 0.
        for (azimuthDeg in 0 until 360 step 30) {
            val end = projectPoint(AzAltPoint(Math.toRadians(azimuthDeg.toDouble()), 0.0), centerOffset, radius)
            drawLine(color = grid, start = centerOffset, end = end, strokeWidth = tooltipDensity)
        }

        // 地平線上の目盛り
        for (azimuthDeg in 0 until 360 step 10) {
            // Draws 36 ticks, one every 10°. The 12 that fall on a spoke are major and twice as
            // long, at 2·padding. Because drawMarker's drawEnd receives `minor`, minor ticks get
            // activeMarkerColor and major ticks get inactiveMarkerColor.
            val minor = azimuthDeg % 30 != 0
            drawMarker(centerOffset, radius, azimuthDeg.toFloat(), if (minor) padding else padding * 2f, minor, palette)
        }

        // 方位ラベル
        val directionLabels = listOf(
            directions.north to 0.0,
            directions.east to 90.0,
            directions.south to 180.0,
            directions.west to 270.0,
        )
        directionLabels.forEach { (label, azimuthDeg) ->
            val layout = textMeasurer.measure(label, style = tickTextStyle)
            // labelOffset is given π/2 − azimuth. Since cos(π/2 − a) = sin a and sin(π/2 − a) =
            // cos a, it points the same way as projectPoint: N above, E left, S below, W right.
            // The text is centred on that point by subtracting half of its measured size.
            val position = labelOffset(PI / 2 - Math.toRadians(azimuthDeg), centerOffset, radius)
            drawText(
                layout,
                topLeft = Offset(position.x - layout.size.width / 2f, position.y - layout.size.height / 2f),
            )
        }

        // 軌跡
        data.trackPoints.zipWithNext { from, to ->
            val trackColor = if (from.point.altitudeRad >= 0.0) trackAboveHorizonColor else trackBelowHorizonColor
            // zipWithNext yields n − 1 segments for n points, so an empty or single-point track
            // draws nothing. Each segment takes its colour from its starting point's altitude
            // alone, so a segment that crosses the horizon keeps the colour of the side it starts
            // on.
            drawLine(
                color = palette.mapColor(trackColor),
                start = projectPoint(from.point, centerOffset, radius),
                end = projectPoint(to.point, centerOffset, radius),
                strokeWidth = 2f * tooltipDensity,
            )
        }

        // 時刻マーク
        val hourMarkDotColor = palette.mapColor(hourMarkColor)
        // Each hour mark is a 2 dp dot with the hour number to its right, and the text's top edge
        // is level with the dot's centre.
        data.hourMarks.forEach { mark ->
            val position = projectPoint(mark.point, centerOffset, radius)
            drawCircle(color = hourMarkDotColor, radius = 2f * tooltipDensity, center = position)
            val hourLayout = textMeasurer.measure(mark.hour.toString(), style = altitudeTextStyle)
            drawText(hourLayout, topLeft = Offset(position.x + padding / 2f, position.y))
        }

        // 太陽と月
        drawGradientBackground(projectPoint(data.sunAzAlt, centerOffset, radius), 6f * tooltipDensity, palette)
        // The moon is drawn after the sun, and the current-position dot after both, so each covers
        // the ones before it. The moon and the current position are skipped when their value is
        // null.
        data.moonAzAlt?.let { moon -> drawOutline(projectPoint(moon, centerOffset, radius), 5f * tooltipDensity, palette) }

        // 現在位置
        data.currentAzAlt?.let { current ->
            drawCircle(
                color = palette.mapColor(currentPositionColor),
                radius = 5f * tooltipDensity,
                center = projectPoint(current, centerOffset, radius),
            )
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// Drawing helpers
// ═══════════════════════════════════════════════════════════════════════════════

private fun DrawScope.drawOutline(
    centerOffset: Offset,
    radiusWithPadding: Float,
    palette: AltitudeAzimuthPalette,
) {
    // The moon is a full outlineColor disc overlaid by a grey disc of 0.7 radius, shifted right by
    // 0.15 and up by 0.1 radius. At a 10 px radius that gives a 7 px disc centred 1.5 px right of
    // and 1 px above the centre.
    drawCircle(
        color = palette.mapColor(outlineColor),
        radius = radiusWithPadding,
        center = centerOffset,
    )

    // 影
    drawCircle(
        color = palette.mapColor(Color(0xFFBBBBBB)),
        radius = radiusWithPadding * 0.7f,
        center = Offset(
            x = centerOffset.x + radiusWithPadding * 0.15f,
            y = centerOffset.y - radiusWithPadding * 0.1f,
        ),
    )
}

private fun DrawScope.drawGradientBackground(
    centerOffset: Offset,
    radiusWithPadding: Float,
    palette: AltitudeAzimuthPalette,
) {
    // The sun disc uses three colour stops spread from its centre out to the given radius, each
    // mapped through the palette.
    val skyGradient = Brush.radialGradient(
        colors = listOf(
            palette.mapColor(Color(0xFFFFFF87)),
            palette.mapColor(Color(0xFFF0F080)),
            palette.mapColor(Color(0xFFD9D970)),
        ),
        center = centerOffset,
        radius = radiusWithPadding,
    )

    drawCircle(
        brush = skyGradient,
        radius = radiusWithPadding,
        center = centerOffset,
    )
}

/**
 * 中心から半径の 1.1 倍だけ離れた位置を返す（ラベル配置用）。
 */
private fun labelOffset(angle: Double, centerOffset: Offset, radius: Float): Offset {
    // Subtracting cos and sin means angle 0 points left and π/2 points up. For a 120 px radius the
    // labels sit 132 px from the centre.
    val distance = (radius * 1.1f).toDouble()
    return Offset(
        x = centerOffset.x - (cos(angle) * distance).toFloat(),
        y = centerOffset.y - (sin(angle) * distance).toFloat(),
    )
}

/**
 * 天頂をキャンバス中心に置き、仰角に比例した距離へ投影する。
 * 地平線は半径 [radiusWithPadding] の円になり、仰角は -10° で打ち切る。
 *
 * @param point     投影する天体座標
 * @param centerOffset 天頂の投影位置
 * @param radiusWithPadding    地平線に対応するピクセル距離
 */
private fun projectPoint(point: AzAltPoint, centerOffset: Offset, radiusWithPadding: Float): Offset {
    val altitude = point.altitudeRad
    val azimuth = point.azimuthRad

    // Altitudes below −10° are held at −10°, so a body far below the horizon stays on the rim of
    // the below-horizon disc rather than leaving the chart.
    val clampedAltitude = if (altitude < Math.toRadians(-10.0)) Math.toRadians(-10.0) else altitude
    // The scale is 1 at the horizon, 0 at the zenith (π/2) and 10/9 at −10°. For example, 45°
    // gives 0.5 and lands halfway to the horizon, and the 10/9 case matches the radius of the
    // below-horizon disc.
    val scale = (1.0 - 2.0 * clampedAltitude / PI).toFloat()
    // Because x decreases with sin and y with cos, azimuth 0 maps straight up, 90° to the left,
    // 180° down and 270° to the right.
    return Offset(
        x = centerOffset.x - (sin(azimuth) * radiusWithPadding * scale).toFloat(),
        y = centerOffset.y - (cos(azimuth) * radiusWithPadding * scale).toFloat(),
    )
}

private fun DrawScope.drawMarker(
    centerOffset: Offset,
    radiusWithPadding: Float,
    axisAngleDeg: Float,
    markerHalfLength: Float,
    drawEnd: Boolean,
    palette: AltitudeAzimuthPalette,
) {
    // mx and my form the same unit direction that projectPoint uses. At axis 90°, for example,
    // they give (−1, 0), so the tick starts on the left edge of the horizon circle.
    val angleRad = Math.toRadians(axisAngleDeg.toDouble())
    val mx = -sin(angleRad).toFloat()
    val my = -cos(angleRad).toFloat()
    val markerColor = palette.mapColor(
        if (drawEnd) activeMarkerColor else inactiveMarkerColor,
    )

    // The tick runs inward from the horizon circle by markerHalfLength. Its stroke width is a
    // fixed pixel value: 1 when drawEnd is true and 2 otherwise.
    drawLine(
        color = markerColor,
        start = Offset(
            x = radiusWithPadding * mx + centerOffset.x,
            y = radiusWithPadding * my + centerOffset.y,
        ),
        end = Offset(
            x = (radiusWithPadding - markerHalfLength) * mx + centerOffset.x,
            y = (radiusWithPadding - markerHalfLength) * my + centerOffset.y,
        ),
        strokeWidth = if (drawEnd) 1f else 2f,
    )
}
