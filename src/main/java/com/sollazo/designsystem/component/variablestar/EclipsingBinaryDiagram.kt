/*
 * Draws the orbit of an eclipsing binary, describes its current phase in text, and lists the next
 * eclipse times. Both orbit composables compute the phase themselves from the same jd and
 * ephemeris, so the picture and the caption agree. The diagram starts in 3D and falls back to a 2D
 * canvas projection once the 3D renderer reports an error. The 2D view draws in layers: the far
 * orbit halves, then the stars from farthest to nearest, then the near orbit halves. The eclipse
 * table projects whole periods forward from the epoch and formats them in the device's time zone
 * and locale.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.MODataTable
import com.sollazo.designsystem.component.MODataTableItem
import com.sollazo.designsystem.component.variablestar.opengl.MOEclipsingBinary3DView
import com.sollazo.mobileobservatory.R

import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat

import java.util.Locale

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sin

// Style of the star labels in the 2D orbit diagram
private val starLabelStyle: TextStyle by lazy {
    TextStyle(color = Color.LightGray, fontSize = 10.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun EclipsingBinaryOrbitDescription(
    variableStar: VariableStarData,
    lightCurveShape: LightCurveShape,
    jd: Double,
    ephemeris: Ephemeris,
    isLarge: Boolean = false,
) {
    val phase = remember(jd, ephemeris) { phaseAt(jd, ephemeris) }
    // With no period the composable returns here and shows nothing, not even the spacer.
    val period = variableStar.period ?: return
    val samples = remember(lightCurveShape, period) { lightCurveSamples(lightCurveShape, period) }
    val magnitude = remember(phase, samples) {
        // The phase picks the matching light-curve sample by fraction, e.g. 100 samples at phase
        // 0.5 give index 50; phase 1.0 would give 100, which is clamped to 99, and negative
        // indexes are clamped to 0.
        samples[(samples.size * phase).toInt().coerceIn(0, samples.size - 1)]
    }

    // Dynamic Phase Description
    val phaseDesc = remember(phase, magnitude) {
        // Folds any phase into [0, 1), including negative ones, e.g. -0.2 becomes 0.8.
        val normalizedPhase = (phase % 1.0 + 1.0) % 1.0
        val threshold = 0.3f
        // A sample above 0.3 counts as an eclipse, and phases within 0.25 of zero count as the
        // primary one.
        if (magnitude > threshold) {
            if (normalizedPhase < 0.25 || normalizedPhase > 0.75) R.string.orbit_phase_primary_eclipse
            else R.string.orbit_phase_secondary_eclipse
        } else {
            // Outside eclipse the phase bands choose the text, e.g. 0.4 falls in the band before
            // the secondary eclipse.
            when {
                normalizedPhase < 0.10 -> R.string.orbit_phase_after_primary
                normalizedPhase < 0.35 -> R.string.orbit_phase_max_separation_east
                normalizedPhase < 0.50 -> R.string.orbit_phase_approaching_secondary
                normalizedPhase < 0.60 -> R.string.orbit_phase_after_secondary
                normalizedPhase < 0.85 -> R.string.orbit_phase_max_separation_west
                else -> R.string.orbit_phase_approaching_primary
            }
        }
    }

    Spacer(Modifier.height(if (isLarge) 16.dp else 4.dp))
    Text(
        text = stringResource(phaseDesc),
        color = gridColor,
        fontSize = if (isLarge) 14.sp else 12.sp,
        modifier = Modifier.padding(horizontal = if (isLarge) 24.dp else 12.dp),
        style = MaterialTheme.typography.bodySmall,
        lineHeight = if (isLarge) 20.sp else 17.sp
    )
}

@Composable
fun EclipsingBinaryOrbitDiagram(
    variableStar: VariableStarData,
    lightCurveShape: LightCurveShape,
    ebParams: EclipsingBinaryParams,
    jd: Double,
    ephemeris: Ephemeris,
    modifier: Modifier = Modifier,
    isLarge: Boolean = false,
    showLabels: Boolean = true,
) {
    val textMeasurer = rememberTextMeasurer()
    // Keyed on star identity and light-curve shape class, so switching stars resets to 3D; once
    // the renderer fails the flag stays false until one of those keys changes.
    var is3D by remember(variableStar.variableName, variableStar.variabilityTypeCode, lightCurveShape::class) { mutableStateOf(true) }
    val phase = remember(jd, ephemeris) { phaseAt(jd, ephemeris) }

    // The large variant keeps the caller's sizing and only adds the background, while the compact
    // one fixes the height at 190 dp.
    val diagramModifier = if (isLarge) {
        modifier.background(Color(0xFF0A0A14), RectangleShape)
    } else {
        modifier
            .fillMaxWidth()
            .height(190.dp)
            .padding(horizontal = 12.dp)
            .background(Color(0xFF0A0A14), RectangleShape)
    }

    if (is3D) {
        MOEclipsingBinary3DView(
            phase = phase.toFloat(),
            eclipsingParams = ebParams,
            modifier = diagramModifier,
            onRendererError = { is3D = false }
        )
    } else {
        // Positions of both stars relative to the barycenter, projected with the orbit inclination
        val (primary, secondary) = remember(phase, ebParams) {
            val angleRad = (phase.toFloat() * 2.0 * PI).toFloat()
            val inc = (ebParams.inclination * PI / 180.0).toFloat()
            val cosInc = cos(inc)
            val sinInc = sin(inc)
            val q = ebParams.massRatio
            val sR = ebParams.separationRatio
            // Each star's distance from the barycenter is split by the mass ratio, with the
            // primary on the opposite side, e.g. separation 1 and q 0.5 give 0.667 for the
            // secondary and -0.333 for the primary.
            val dS = sR / (q + 1.0f)
            val dP = -(sR * q / (q + 1.0f))

            val sinAngle = sin(angleRad)
            val cosAngle = cos(angleRad)
            // The cosine component of each orbit offset is split by the inclination into a
            // cos-inclination part and a sin-inclination part, while the sine component goes
            // straight to the horizontal position.
            val vertProj = cosAngle * dP
            val vertProj2 = dS * cosAngle

            Pair(
                StarPosition(dP * sinAngle, cosInc * vertProj, vertProj * sinInc, 1.0f),
                StarPosition(dS * sinAngle, vertProj2 * cosInc, vertProj2 * sinInc, ebParams.radiusRatio)
            )
        }

        Canvas(modifier = diagramModifier) {
            val centerX = size.width / 2
            val centerY = size.height / 2
            // The scale is 35% of the shorter side, e.g. a 400 by 190 px canvas gives 66.5 px per
            // unit of separation.
            val baseScale = min(size.width, size.height) * 0.35f
            val cosInc = cos(ebParams.inclination * PI.toFloat() / 180f)
            val q = ebParams.massRatio
            // The orbit radii use the same mass-ratio split as the star positions, and their
            // vertical radii shrink by the cosine of the inclination, so at 90 degrees each orbit
            // collapses to a line.
            val primaryOrbit = ebParams.separationRatio * q / (1f + q) * baseScale
            val secondaryOrbit = ebParams.separationRatio / (1f + q) * baseScale
            val orbitColor = Color(0x4400BCD4)

            // Far halves of the orbits, dashed
            drawOrbitArc(centerX, centerY, primaryOrbit, primaryOrbit * cosInc, true, orbitColor)
            // Drawn first so the stars paint over the far halves.
            drawOrbitArc(centerX, centerY, secondaryOrbit, secondaryOrbit * cosInc, true, orbitColor)

            // Stars, the farther one first
            val stars = listOf(
                Triple(primary, "A (LARGE)", Color(0xFFFFF176)),
                Triple(secondary, "B (SMALL)", Color(0xFFFBC02D))
            ).sortedBy { it.first.depth }
            for ((star, label, color) in stars) {
                val center = Offset(centerX + star.screenX * baseScale, centerY + star.screenY * baseScale)
                // The primary's disk is a quarter of the scale, and the secondary's is scaled by
                // the radius ratio.
                val radius = star.normalizedRadius * baseScale * 0.25f
                drawCircle(color, radius = radius, center = center)

                val measuredLabel = textMeasurer.measure(label, starLabelStyle)
                drawText(
                    measuredLabel,
                    topLeft = Offset(center.x - measuredLabel.size.width / 2, center.y + radius + 4.dp.toPx())
                )
            }

            // Near halves of the orbits, solid
            drawOrbitArc(centerX, centerY, primaryOrbit, primaryOrbit * cosInc, false, orbitColor)
            // Drawn after the stars so the near halves cross in front of them.
            drawOrbitArc(centerX, centerY, secondaryOrbit, secondaryOrbit * cosInc, false, orbitColor)
        }
    }

    if (showLabels) {
        EclipsingBinaryOrbitDescription(variableStar, lightCurveShape, jd, ephemeris, isLarge)
    }
}

@Composable
fun UpcomingEclipsesSection(jd: Double, ephemeris: Ephemeris) {
    val epoch = ephemeris.epochJD
    val period = ephemeris.periodDays
    val upcoming = remember(jd, ephemeris) {
        // n counts the whole periods since the epoch, so the list holds the next four epochs after
        // jd, e.g. epoch 100, period 2 and jd 105 give n = 2 and times 106, 108, 110 and 112.
        val n = floor((jd - epoch) / period).toLong()
        (1..4).map { i -> (n + i) * period + epoch }
    }

    if (upcoming.isEmpty()) return

    // Read outside remember because stringResource is composable and cannot be called inside the
    // remember lambda.
    val eclipseDescription = stringResource(R.string.variable_upcoming_eclipses_description)
    val items = remember(upcoming) {
        upcoming.mapIndexed { index, t ->
            val date = MutableDateTime(DateTimeUtils.fromJulianDay(t), DateTimeZone.getDefault())
            val dStr = DateTimeFormat.forPattern("MMM d").withLocale(Locale.getDefault()).print(date)
            val timeDate = MutableDateTime(DateTimeUtils.fromJulianDay(t), DateTimeZone.getDefault())
            val tStr = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(timeDate)
            // Only the first, soonest eclipse is highlighted and carries the description.
            MODataTableItem(dStr, tStr, highlighted = index == 0, description = if (index == 0) eclipseDescription else null)
        }
    }

    Text(
        stringResource(R.string.variable_upcoming_eclipses),
        color = Color(0xFFE0A060),
        fontSize = 14.sp,
        fontWeight = FontWeight.ExtraBold,
        modifier = Modifier.padding(horizontal = 12.dp)
    )
    Spacer(Modifier.height(4.dp))
    MODataTable(items = items)
}

// Draws one half of an orbit ellipse: the dashed half from 90 to 270 degrees, the solid half from 270 to 450 degrees
private fun DrawScope.drawOrbitArc(
    centerX: Float,
    centerY: Float,
    radiusX: Float,
    radiusY: Float,
    dashed: Boolean,
    color: Color,
) {
    val orbitPath = Path()
    // A full ellipse is 60 steps of 6°. Both halves include step 45, and step 75 wraps to step 15, so they join without a gap.
    val start = if (dashed) 15 else 45
    val end = if (dashed) 45 else 75
    for (i in start..end) {
        // Steps are 6 degrees apart; sine drives x and cosine drives y, so step 30 is the top of
        // the ellipse, inside the dashed far half, and step 60 is the bottom, inside the solid
        // near half.
        val ang = (i * 2.0 * PI / 60.0).toFloat()
        val px = sin(ang) * radiusX + centerX
        val py = cos(ang) * radiusY + centerY
        // The first point starts the path and each later point adds a straight segment.
        if (i == start) orbitPath.moveTo(px, py) else orbitPath.lineTo(px, py)
    }
    drawPath(
        orbitPath,
        color = color,
        style = if (dashed) {
            // Dashes of 4 px alternate with 4 px gaps.
            Stroke(width = 1f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f)))
        } else {
            Stroke(width = 1f)
        }
    )
}
