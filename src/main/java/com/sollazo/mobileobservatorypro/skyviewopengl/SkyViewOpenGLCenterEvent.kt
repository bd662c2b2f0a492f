/*
 * Applies a deferred "center on object" request once the observation screen resumes. If a target
 * position and FOV are given and an OpenGL renderer exists, it syncs the date and selection into
 * the model and sky data. It then sets animation targets on skyViewDrawer and requests a redraw.
 * Otherwise it asks the model's renderer to center the object directly.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.interfaces.OnResumeAction
import kotlin.jvm.internal.Ref
import timber.log.Timber

class SkyViewOpenGLCenterEvent(
    private val skyView: SkyViewOpenGL,
    private val target: Pair<Coordinates3D, Number>?,
    private val datePosition: DatePosition,
    private val celestialObject: CelestialObject,
    private val coordinatesRef: Ref.ObjectRef<Coordinates3D>,
    private val fov: Float,
) : OnResumeAction {
    /**
     * Tracking is turned off first so that it does not override the center the animation is
     * steering toward.
     */
    override fun onResume(model: ObservationStateModel) {
        skyView.skyViewDrawer.trackingEnabled = false
        if (target != null) {
            val (position, fovValue) = target
            val targetFov = fovValue.toFloat()
            val renderer = skyView.skyViewOpenGLRenderer
            if (renderer != null) {
                // The date is set and the sky data updated before the target is used, so objects
                // are positioned for the requested date.
                skyView.skyViewDrawer.skyData.datePosition.set(datePosition)
                model.setDatePositionSilently(skyView.context, datePosition)
                model.selectObject(celestialObject, null, skyView.context, true)
                skyView.skyViewDrawer.skyData.update(skyView.skyViewDrawer.skyData.datePosition, skyView.skyViewDrawer)

                // The target position is taken as radians, with x as azimuth and y as altitude,
                // and converted to degrees for computeInternalFov.
                val az = Math.toDegrees(position.x).toFloat()
                val alt = Math.toDegrees(position.y).toFloat()
                // Converts the caller's horizontal FOV into the renderer's internal FOV for this
                // viewport; a null result means no FOV animation is started.
                val targetVerticalFov =
                    renderer.computeInternalFov(
                        azimuthDeg = az,
                        altitudeDeg = alt,
                        viewportWidth = skyView.width,
                        viewportHeight = skyView.height,
                        inputFov = targetFov,
                        inputFovAxis = CameraFovAxis.HORIZONTAL,
                    )
                // Wraps any azimuth into [0, 360), for example -30 becomes 330 and 725 becomes 5.
                val normalizedAz = ((az % 360f) + 360f) % 360f
                // Shifts the azimuth into (-360, 0] and converts it to radians, so 330 becomes -30
                // degrees, about -0.5236 rad.
                skyView.skyViewDrawer.targetCenter[0] = (normalizedAz - 360f) * 0.017453292f
                skyView.skyViewDrawer.targetCenter[1] = alt * 0.017453292f
                if (targetVerticalFov != null) {
                    skyView.skyViewDrawer.targetFov = targetVerticalFov
                    skyView.skyViewDrawer.animateFov = true
                } else {
                    Timber.tag("SkyViewOpenGL").k(
                        "Scenic event FOV animation skipped: targetFov=%s width=%d height=%d",
                        targetFov,
                        skyView.width,
                        skyView.height,
                    )
                }
                // The center animation starts even when the FOV animation was skipped.
                skyView.skyViewDrawer.animateCenter = true
                Timber.tag("SkyViewOpenGL").b(
                    "Scenic event center command: targetAz=%.2f targetAlt=%.2f horizontalFov=%.2f internalFov=%s",
                    normalizedAz,
                    alt,
                    targetFov,
                    targetVerticalFov?.toString() ?: "null",
                )
                skyView.requestRedraw()
                // Returning here skips the direct-centering fallback below.
                return
            }
            (model.skyViewRenderer as? SkyViewOpenGLRenderer)?.centerObject(
                datePosition,
                celestialObject,
                floatArrayOf(coordinatesRef.element.x.toFloat(), coordinatesRef.element.y.toFloat()),
                5f / fov,
                skyView.context,
            )
            return
        }
        (model.skyViewRenderer as? SkyViewOpenGLRenderer)?.centerObject(
            datePosition,
            celestialObject,
            floatArrayOf(coordinatesRef.element.x.toFloat(), coordinatesRef.element.y.toFloat()),
            5f / fov,
            skyView.context,
        )
    }
}
