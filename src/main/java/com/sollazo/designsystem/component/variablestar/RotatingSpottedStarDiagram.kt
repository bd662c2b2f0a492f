/*
 * Shows a rotating spotted star as an OpenGL 3D view or, after that view reports a renderer error,
 * as a Compose Canvas drawing. Both paths share one dark frame modifier. The 3D path gets a
 * rotation angle built from the ephemeris and the default spots. The Canvas path gets the phase
 * from phaseAt and the params.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.variablestar.opengl.MOVariableStar3DView
import kotlin.math.PI

@Composable
fun RotatingSpottedStarDiagram(
    data: VariableStarData,
    shape: LightCurveShape,
    params: RotatingSpottedStarParams,
    time: Double,
    ephemeris: Ephemeris,
    modifier: Modifier = Modifier,
    fullBleed: Boolean = false,
) {
    val textMeasurer = rememberTextMeasurer()
    // This starts as true and is reset to true whenever the star name, type code or shape class
    // changes, so a new star tries OpenGL again after an earlier fallback.
    val useOpenGl =
        remember(data.variableName, data.variabilityTypeCode, shape::class) { mutableStateOf(true) }
    val phase =
        remember(time, ephemeris) {
            phaseAt(time, ephemeris)
        }
    // Elapsed rotation cycles since the epoch (clamped at zero), as an angle in radians.
    val userRotationPhase =
        (
            remember(time, ephemeris) {
                val epoch = ephemeris.epochJD
                val period = ephemeris.periodDays
                val base =
                    if (time <= 0.0 || epoch <= 0.0 || period <= 0.0) {
                        -1.0
                    } else {
                        (time - epoch) / period
                    }
                if (base >= 0.0) base else 0.0
            } * (2 * PI)
        ).toFloat()
    // Outside full-bleed mode the padding comes before the background, so the dark fill sits 12 dp
    // in from each side of the 190 dp row.
    val frameModifier =
        if (fullBleed) {
            modifier.background(Color(0xFF0A0A14), RectangleShape)
        } else {
            modifier
                .fillMaxWidth()
                .height(190.dp)
                .padding(horizontal = 12.dp)
                .background(Color(0xFF0A0A14), RectangleShape)
        }

    if (useOpenGl.value) {
        val spec =
            RotatingSpottedSceneSpec(
                axisTiltDeg = params.axisAngleDeg,
                inclinationDeg = params.inclinationDeg,
                rotationPhaseRad = userRotationPhase,
                spots = defaultSpots(),
                1f,
            )
        // The error callback sets useOpenGl to false, and the next recomposition takes the Canvas
        // branch below.
        MOVariableStar3DView(
            spec = spec,
            modifier = frameModifier,
            onRendererError = remember(useOpenGl) { { useOpenGl.value = false } },
        )
    } else {
        // The renderer is rebuilt only when the phase, params or text measurer change.
        val renderer =
            remember(
                phase,
                params,
                textMeasurer,
            ) {
                RotatingSpottedStarRenderer(
                    phase,
                    params,
                    textMeasurer,
                )
            }
        Canvas(modifier = frameModifier, onDraw = renderer)
    }
}
