/*
 * Draws one variable star as a pulsating sphere for a given date. The date and ephemeris give a
 * phase and a cycle count, the light-curve shape picks a pulsation model, and the model's state at
 * that phase sets the sphere's size, temperature and brightness. Each value is remembered against
 * its inputs, so it is recomputed only when those change. The 3D view is tried first; its callback
 * clears a remembered flag, and from then on a canvas drawing is shown until the star or shape
 * changes.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.variablestar.opengl.MOVariableStar3DView

import kotlin.math.PI
import kotlin.math.pow

private const val defaultIndex = 0

private val pulsarGlowColor = Color(0xFFFFF8F0)
private val pulsarRimColor = Color(0xFFFFCC80)

/**
 * Visualizes the pulsation of a classical or s-type Cepheid, an RR Lyrae or a Mira variable star.
 *
 * A 3D scene is rendered, with a lightweight canvas drawing as fallback once the 3D view
 * reports that it is unavailable.
 */
@Composable
fun PulsatingStarDiagram(
  data: VariableStarData,
  shape: LightCurveShape,
  params: PulsatingStarParams,
  julianDate: Double,
  ephemeris: Ephemeris,
  modifier: Modifier = Modifier,
  forceNative: Boolean = false,
) {
  val measurer = rememberTextMeasurer()
  // Keyed on the star's identity and shape class, so a new star resets the flag to true and the 3D
  // view is tried again; for the same star, once false it stays false.
  val nativeSupported =
    remember(data.variableName, data.variabilityTypeCode, shape::class) {
      mutableStateOf(true)
    }
  val phase =
    remember(julianDate, ephemeris) {
      phaseAt(julianDate, ephemeris)
    }
  val cycle =
    remember(julianDate, ephemeris) {
      // Any non-positive date, epoch or period gives -1, which is then clamped to 0, as is a date
      // before the epoch; for example, date 2460010, epoch 2460000 and period 5 give 2.0 cycles.
      val raw =
        if (
          julianDate <= 0.0 ||
            ephemeris.epochJD <= 0.0 ||
            ephemeris.periodDays <= 0.0
        ) {
          -1.0
        } else {
          (julianDate - ephemeris.epochJD) / ephemeris.periodDays
        }
      if (raw >= 0.0) raw else 0.0
    }
  // Shapes with no model make the whole composable return here, so nothing is drawn for them.
  val model =
    remember(shape) {
      when (shape) {
        is LightCurveShape.CepheidClassical ->
          RadialPulsatorModel.CEPHEID_CLASSICAL

        is LightCurveShape.CepheidSType -> RadialPulsatorModel.CEPHEID_S
        is LightCurveShape.RRLyrae -> RadialPulsatorModel.RR_LYRAE
        is LightCurveShape.Mira -> RadialPulsatorModel.MIRA
        else -> null
      }
    } ?: return
  val physicalState = remember(phase, model) { radialPhysicalState(phase, model) }
  val normalized = physicalState.normalizedMagnitude
  val tempScale = physicalState.temperatureScale
  val physRadius = physicalState.radiusScale
  // Full-circle motion is tied to cycle progression.
  val rotationPhaseRad = (2.0 * PI * cycle * 0.08).toFloat()
  // For Cepheids, size follows the normalized magnitude instead of the model radius: 0 gives 0.86,
  // 0.5 gives 1.03 and 1 gives 1.20.
  val radiusScale =
    remember(shape, normalized, physRadius) {
      when (shape) {
        is LightCurveShape.CepheidClassical,
        is LightCurveShape.CepheidSType -> {
          (0.86f + normalized * 0.34f).coerceIn(0.78f, 1.26f)
        }

        else -> physRadius
      }
    }
  // This runs opposite to the radius: 0 gives 1.18 and 1 gives 0.90, so the star is hottest when
  // smallest.
  val temperatureScale =
    remember(shape, normalized, tempScale) {
      when (shape) {
        is LightCurveShape.CepheidClassical,
        is LightCurveShape.CepheidSType -> {
          (1.18f - normalized * 0.28f).coerceIn(0.78f, 1.32f)
        }

        else -> tempScale
      }
    }
  // With forceNative the caller's modifier alone sets the size; otherwise the view is full width
  // and 190 dp tall, and the background is applied after the padding, so it leaves the 12 dp
  // margins unpainted.
  val sceneModifier =
    if (forceNative) {
      modifier.background(Color(0xFF0A0A14), RectangleShape)
    } else {
      modifier
        .fillMaxWidth()
        .height(190.dp)
        .padding(horizontal = 12.dp)
        .background(Color(0xFF0A0A14), RectangleShape)
    }
  if (nativeSupported.value) {
    // Luminosity is clamped to 0.6–1.7 and then raised to 0.2, which compresses brightness to
    // about 0.90–1.11.
    MOVariableStar3DView(
      spec =
        RadialPulsationSceneSpec(
          axisTiltDeg = -20f,
          inclinationDeg = 34f,
          rotationPhaseRad = rotationPhaseRad,
          radiusScale = radiusScale,
          temperatureScale = temperatureScale,
          brightnessScale = physicalState.luminosityScale.coerceIn(0.6f, 1.7f).pow(0.20f),
        ),
      modifier = sceneModifier,
    ) {
      // The 3D view is unavailable: switch to the canvas drawing.
      nativeSupported.value = false
    }
  } else {
    Canvas(
      sceneModifier,
    ) {
      val w = size.width
      val h = size.height
      val cx = w / 2f
      val cy = h / 2f

      // A normalized value of 0.5 gives the base radius; for example, a 400×190 canvas, a
      // variation of 0.2 and a normalized value of 0 give 57·1.1 = 62.7.
      val starRadius =
        minOf(w, h) * 0.3f * (1f + params.radiusVariation * (0.5f - normalized))
      // The rim is drawn first at 1.15 times the radius, so the glow disk covers its centre and
      // leaves only a ring.
      drawCircle(
        pulsarRimColor.copy(alpha = 0.3f),
        starRadius * 1.15f,
        Offset(cx, cy),
      )
      drawCircle(
        pulsarGlowColor,
        starRadius,
        Offset(cx, cy),
      )

      // The number is formatted with the default locale, so its decimal separator may be a comma.
      val label = measurer.measure("%.2f".format(normalized), TextStyle(color = pulsarGlowColor))
      // Centred horizontally, 4 px above the bottom edge.
      drawText(
        label,
        topLeft = Offset(cx - label.size.width / 2f, h - label.size.height - 4f),
      )
    }
  }
}
