/*
 * Turns each orientation and offset pair into renderer camera angles. The offsets are added to
 * azimuth and altitude, all three angles go from degrees to radians, the renderer fields are set,
 * and a redraw is requested.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.skyview.domain.model.CameraOrientation
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.PI

// Applies the orientation plus the live mode offsets to the renderer
internal class OrientationOffsetsCollector(
    private val components: AugmentedSkyViewComponents
) : FlowCollector<Pair<CameraOrientation, Pair<Float, Float>>> {
    override suspend fun emit(value: Pair<CameraOrientation, Pair<Float, Float>>) {
        val (cameraOrientation, offsets) = value
        val (azimuthOffset, altitudeOffset) = offsets
        
        val adjustedAzimuth = cameraOrientation.azimuth + azimuthOffset
        val adjustedAltitude = cameraOrientation.altitude + altitudeOffset
        
        val quaternion = cameraOrientation.quaternion
        if (quaternion !is Quaternion) {
            Quaternion()
        } else {
            quaternion
        }
        
        // For example, azimuth 170 plus offset 10 gives 180 degrees, which is about 3.1416 rad.
        val azimuthRad = adjustedAzimuth * (PI.toFloat() / 180f)
        val altitudeRad = adjustedAltitude * (PI.toFloat() / 180f)
        val rollRad = cameraOrientation.roll * (PI.toFloat() / 180f)
        
        // Update Renderer Properties
        val renderer = components.skyViewRenderer
        // Only azimuth gets an extra half turn (PI), so an adjusted 180 degrees is stored as 2*PI,
        // while altitude and roll pass through unchanged.
        renderer.cameraAzimuth = azimuthRad + PI.toFloat()
        renderer.cameraAltitude = altitudeRad
        renderer.cameraRoll = rollRad
        
        // Request Render
        components.skyView.requestRedraw()
    }
}
