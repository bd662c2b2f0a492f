/*
 * Applies each merged orientation-and-offset pair to the OpenGL renderer. The offsets are added to
 * the sensor azimuth and altitude, while roll passes through unchanged. All three angles are
 * converted from degrees to radians, written to the camera, and then the sky view redraws.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.skyview.domain.model.CameraOrientation
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SensorOrientationCollector(
    private val components: SkyViewComponents,
) : FlowCollector<Pair<CameraOrientation, Pair<Float, Float>>> {
    override suspend fun emit(value: Pair<CameraOrientation, Pair<Float, Float>>) {
        val (orientation, offset) = value
        val azOffset = offset.first
        val altOffset = offset.second
        // The sum is not wrapped. For example, azimuth 350 plus an offset of 20 gives 370.
        val adjustedAzimuth = orientation.azimuth + azOffset
        val adjustedAltitude = orientation.altitude + altOffset
        val adjustedRoll = orientation.roll
        Timber.tag("SkyViewOpenGLContent")
            .i(
                "Sensor orientation: az=%s°, alt=%s°, roll=%s° | Offset: azOffset=%s°, altOffset=%s° | Final: az=%s°, alt=%s°",
                orientation.azimuth,
                orientation.altitude,
                adjustedRoll,
                azOffset,
                altOffset,
                adjustedAzimuth,
                adjustedAltitude,
            )
        val quaternion = orientation.quaternion as? Quaternion ?: Quaternion()
        // Converts degrees to radians: 90 × π/180 ≈ 1.5708.
        val azimuthRad = adjustedAzimuth * (Math.PI.toFloat() / 180f)
        val altitudeRad = adjustedAltitude * (Math.PI.toFloat() / 180f)
        val rollRad = adjustedRoll * (Math.PI.toFloat() / 180f)
        components.skyViewRenderer.run {
            // The renderer's azimuth is shifted by half a turn
            this.cameraAzimuth = azimuthRad + Math.PI.toFloat()
            this.cameraAltitude = altitudeRad
            this.cameraRoll = rollRad
        }
        // The redraw comes only after all three camera angles are set, so the frame uses one
        // consistent orientation.
        components.skyView.requestRedraw()
    }
}
