/*
 * Draws a non-radial pulsation view of a variable star in one of two modes chosen by the
 * remembered is3DMode flag. In 3D mode it builds a NonRadialPulsationSceneSpec from the elapsed
 * cycle count and the mode numbers, then passes it to MOVariableStar3DView under a mode label and
 * returns early. Otherwise a Canvas draws two sampled sine traces, a midline, a diamond marking
 * the phase and a text label. The 3D path is driven by livePhase and the canvas by the value from
 * phaseAt.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.variablestar.opengl.MOVariableStar3DView
import com.sollazo.mobileobservatory.R

import kotlin.math.PI
import kotlin.math.sin

@Composable
internal fun NonRadialPulsationDiagram(
    data: VariableStarData,
    shape: LightCurveShape,
    params: NonRadialPulsationParams,
    jd: Double,
    ephemeris: Ephemeris,
    modifier: Modifier = Modifier,
    removeCanvasPadding: Boolean = false,
) {
    val textMeasurer = rememberTextMeasurer()
    // Starts in 3D and resets to 3D whenever the star name, type code or shape class changes; the
    // only writer is the renderer error callback below.
    var is3DMode by remember(data.variableName, data.variabilityTypeCode, shape::class) { mutableStateOf(true) }
    // Used only by the canvas branch, where its fractional part places the phase marker.
    val phase = remember(jd, ephemeris) { phaseAt(jd, ephemeris) }
    // Elapsed cycles since the epoch; invalid input or times before the epoch give zero.
    val livePhase = remember(jd, ephemeris) {
        if (jd <= 0.0 || ephemeris.epochJD <= 0.0 || ephemeris.periodDays <= 0.0) 0.0
        else ((jd - ephemeris.epochJD) / ephemeris.periodDays).let { if (it >= 0.0) it else 0.0 }
    }
    // livePhase is not wrapped, so the angle keeps growing: 2.25 cycles gives 4.5π radians.
    val pulsationAngle = 2.0 * PI * livePhase
    val modePhase = pulsationAngle.toFloat()
    // Rotation advances at a fixed ratio to pulsation; a ratio of 0.5 with one elapsed cycle gives
    // π.
    val rotationPhase = (params.rotationToPulsationRatio * pulsationAngle).toFloat()
    // With removeCanvasPadding the caller's modifier sets all sizing and only the dark background
    // is added; otherwise the area is full width, 190 dp tall and inset 12 dp on each side.
    val canvasModifier = if (removeCanvasPadding) {
        modifier
            .background(Color(0xFF0A0A14), RectangleShape)
    } else {
        modifier
            .fillMaxWidth()
            .height(190.dp)
            .padding(horizontal = 12.dp)
            .background(
                color = Color(0xFF0A0A14),
                shape = RectangleShape
            )
    }

    if (is3DMode) {
        Box(modifier = canvasModifier) {
            // Tilt, inclination and amplitude are fixed here, so only the phases and mode numbers
            // vary with input. A renderer error inverts is3DMode, which from this branch switches
            // to the canvas on recomposition.
            MOVariableStar3DView(
                spec = NonRadialPulsationSceneSpec(
                    axisTiltDeg = -34f,
                    inclinationDeg = 62f,
                    rotationPhaseRad = rotationPhase,
                    modeL = params.modeL,
                    modeM = params.modeM,
                    modeAmplitude = 0.065f,
                    modePhaseRad = modePhase,
                    temperatureScale = 1f,
                ),
                modifier = Modifier.fillMaxSize(),
                onRendererError = { is3DMode = !is3DMode },
            )
            Text(
                text = stringResource(R.string.variable_non_radial_mode_label, params.modeL, params.modeM),
                modifier = Modifier.padding(start = 10.dp, top = 8.dp),
                color = Color.White.copy(alpha = 0.62f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Returning here keeps the canvas from also being drawn in 3D mode.
        return
    }

    Canvas(
        modifier = canvasModifier,
        onDraw = {
            val sampleCount = 72
            val amplitude = size.height * 0.20f
            val xFraction = (phase % 1.0).coerceIn(0.0, 1.0).toFloat()
            val diamondY = size.height * 0.5f
            val phaseAngle = (2.0 * PI * phase).toFloat()
            val rotationAngle = phaseAngle * params.rotationToPulsationRatio

            val tempTrace = Path()
            val radiusTrace = Path()

            repeat(sampleCount + 1) { index ->
                val px = index.toFloat() / sampleCount.toFloat()
                // The temperature trace repeats modeM times across the width and is shifted by the
                // rotation angle; with modeM 2 at px 0.25 the argument before the shift is π.
                val tempWave = sin((2.0 * PI * params.modeM * px).toFloat() + rotationAngle)
                // The radius trace repeats modeL times and is shifted by the phase angle.
                val radiusWave = sin((2.0 * PI * params.modeL * px).toFloat() + phaseAngle)
                // The two bands do not overlap: temperature spans 9% to 35% of the height around
                // 22%, and radius spans 58% to 98% around 78%.
                val tempY = size.height * 0.22f - tempWave * size.height * 0.13f
                val radY = size.height * 0.78f - radiusWave * amplitude

                val canvasX = size.width * px
                // Samples 0 through 72 give 73 points, so px reaches 1 and both traces touch both
                // edges; the first point starts each path.
                if (index == 0) {
                    tempTrace.moveTo(canvasX, tempY)
                    radiusTrace.moveTo(canvasX, radY)
                } else {
                    tempTrace.lineTo(canvasX, tempY)
                    radiusTrace.lineTo(canvasX, radY)
                }
            }

            val lineColor = Color(0xFF9EEBFF)
            val radiusColor = Color(0xFFF7B70D)

            drawPath(tempTrace, lineColor, style = Stroke(width = 1.7f))
            drawPath(radiusTrace, radiusColor, style = Stroke(width = 1.5f))

            drawLine(
                color = Color(0x66FFFFFF),
                start = Offset(0f, size.height * 0.5f),
                end = Offset(size.width, size.height * 0.5f),
                strokeWidth = 1f
            )

            val phaseDiamond = Path().apply {
                // The diamond is 14 px tall and 10 px wide and sits on the midline. Phase 1.3 puts
                // it at 0.3 of the width, and a negative remainder is clamped to the left edge.
                moveTo(size.width * xFraction, diamondY - 7f)
                lineTo(size.width * xFraction + 5f, diamondY)
                lineTo(size.width * xFraction, diamondY + 7f)
                lineTo(size.width * xFraction - 5f, diamondY)
                close()
            }
            drawPath(phaseDiamond, Color.White, style = Stroke(width = 2f))

            drawText(
                textMeasurer = textMeasurer,
                text = "l=${params.modeL}  m=${params.modeM}",
                topLeft = Offset(10f, 8f),
                style = TextStyle(color = Color.White.copy(alpha = 0.62f), fontSize = 11.sp),
            )
        }
    )
}
