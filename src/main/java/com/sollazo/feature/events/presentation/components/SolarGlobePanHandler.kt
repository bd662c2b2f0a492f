/*
 * Turns drags and pinches on the globe into rotation and zoom, reports short taps as geographic
 * points, and keeps the globe spinning after a quick release. Each gesture first cancels the fling
 * job held in jobState. It then updates the shared longitude, latitude and zoom states as events
 * arrive. On release, a gesture with no pinch and at most 10 px of total movement counts as a tap
 * and is inverse-projected onto the sphere. A fast enough single-finger release instead launches a
 * coroutine that keeps calling applyDrag with a decaying velocity.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private class SolarGlobePanHandler(
    private val onTap: (SolarGlobeGeoPoint) -> Unit,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val zoomState: MutableFloatState,
    private val sizeState: MutableState<IntSize>,
    private val longitudeState: MutableFloatState,
    private val latitudeState: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown()
            // A new touch stops any running fling at once, and clearing the state marks no fling
            // as active.
            jobState.value?.cancel()
            jobState.value = null
            var previousTime = down.uptimeMillis
            var latestVelocity = Offset.Zero
            // totalDrag sums pan distance in pixels to tell taps from drags, and pinched and
            // applyMomentum stay latched for the rest of the gesture once set.
            var totalDrag = 0f
            var pinched = false
            var applyMomentum = true
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val pressedChanges = event.changes.filter { it.pressed }
                if (pressedChanges.isEmpty()) break
                // The previous time is the fallback, so dt is never measured against a missing
                // timestamp.
                val currentTime = event.changes.firstOrNull()?.uptimeMillis ?: previousTime
                val zoomDelta = event.calculateZoom()
                val dragDelta = event.calculatePan()
                if (zoomDelta != 1f) {
                    // Zoom multiplies and is clamped; for example, zoom 6 pinched by 1.5 gives 9,
                    // which is clamped to 7.
                    zoomState.floatValue = (zoomState.floatValue * zoomDelta).coerceIn(1f, 7f)
                    pinched = true
                }
                // Any second finger turns momentum off for this gesture, so lifting fingers after
                // a pinch never flings.
                if (pressedChanges.size > 1) {
                    latestVelocity = Offset.Zero
                    pinched = true
                    applyMomentum = false
                }
                if (dragDelta != Offset.Zero) {
                    totalDrag += kotlin.math.sqrt(
                        dragDelta.x * dragDelta.x + dragDelta.y * dragDelta.y,
                    )
                    applyDrag(sizeState, longitudeState, zoomState, latitudeState, dragDelta)
                    // Elapsed time is floored at 1 ms to avoid dividing by zero; a 10 px step over
                    // 16 ms gives 625 px/s.
                    val dtSeconds = (currentTime - previousTime)
                        .coerceAtLeast(1L)
                        .toFloat() / 1000f
                    // Velocity reflects only the latest pan step, not an average over the drag.
                    if (applyMomentum) {
                        latestVelocity = Offset(
                            x = dragDelta.x / dtSeconds,
                            y = dragDelta.y / dtSeconds,
                        )
                    }
                }
                // Moved pointers are marked consumed so other handlers that check consumption skip
                // this movement.
                event.changes.forEach { change ->
                    if (change.position != change.previousPosition) {
                        change.consume()
                    }
                }
                previousTime = currentTime
            }
            // Fling strength uses the faster axis, not the diagonal speed.
            val velocityMagnitude = maxOf(
                kotlin.math.abs(latestVelocity.x),
                kotlin.math.abs(latestVelocity.y),
            )
            if (
                !pinched &&
                totalDrag <= 10f
            ) {
                val tap = down.position
                val centerLat = latitudeState.floatValue
                val centerLon = longitudeState.floatValue
                val layout = solarGlobeScreenLayout(sizeState.value, zoomState.floatValue)
                val center = layout.center
                val radius = layout.radius
                // Inverse orthographic projection of the tap onto the rotated globe.
                val point = if (radius <= 0f) {
                    null
                } else {
                    // The tap is normalised to the unit disc with y pointing up; a tap 50 px right
                    // of centre with a 100 px radius gives x = 0.5.
                    val x = (tap.x - center.x) / radius
                    val y = -(tap.y - center.y) / radius
                    val distanceSquared = y * y + x * x
                    // Taps outside the globe's disc produce no point.
                    if (distanceSquared > 1f) {
                        null
                    } else {
                        // z is the depth toward the viewer on the unit sphere, and the clamp
                        // absorbs tiny negative rounding.
                        val z = sqrt((1f - distanceSquared).coerceAtLeast(0f)).toDouble()
                        val latRadians = centerLat * 0.017453292519943295
                        val cosLat = cos(latRadians)
                        val sinLat = sin(latRadians)
                        val yDouble = y.toDouble()
                        // The point is rotated back by the centre latitude; a centre tap (x = y =
                        // 0, z = 1) gives asin(sinLat), which is the centre latitude.
                        val latitude = asin((sinLat * z + cosLat * yDouble).coerceIn(-1.0, 1.0)) * 57.29577951308232
                        // For a centre tap, atan2(0, cosLat) is 0, so the longitude equals the
                        // centre longitude.
                        val longitude = normalizeLongitude(
                            atan2(x.toDouble(), cosLat * z - sinLat * yDouble) * 57.29577951308232 + centerLon,
                        )
                        SolarGlobeGeoPoint(latitude, longitude)
                    }
                }
                if (point != null) {
                    onTap(point)
                }
            } else if (applyMomentum && velocityMagnitude >= 60f) {
                // Keep the globe spinning after release and let the velocity decay frame by frame.
                val job = scope.launch {
                    // The fling runs only when momentum survived and the faster axis reached 60
                    // px/s, and it stops once that axis falls below 18 px/s.
                    var velocity = latestVelocity
                    // The first frame only sets a time base, so every applied step spans a real
                    // frame interval.
                    var previousFrameNanos = androidx.compose.runtime.withFrameNanos { it }
                    while (
                        maxOf(
                            kotlin.math.abs(velocity.x),
                            kotlin.math.abs(velocity.y),
                        ) >= 18f
                    ) {
                        val frameNanos = androidx.compose.runtime.withFrameNanos { it }
                        // Frame gaps are capped at 64 ms so a stalled frame cannot jump the globe
                        // far, and a non-advancing clock gives zero and skips the step.
                        val deltaSeconds = ((frameNanos - previousFrameNanos).coerceAtLeast(0L).toFloat() / 1_000_000_000f)
                            .coerceAtMost(0.064f)
                        previousFrameNanos = frameNanos
                        if (deltaSeconds > 0f) {
                            applyDrag(
                                sizeState = sizeState,
                                longitudeState = longitudeState,
                                zoomState = zoomState,
                                latitudeState = latitudeState,
                                dragAmount = Offset(
                                    x = velocity.x * deltaSeconds,
                                    y = velocity.y * deltaSeconds,
                                ),
                            )
                            // The decay rate is 5.2 per second; a 16 ms frame multiplies velocity
                            // by about 0.92, so 600 px/s drops below 18 px/s in about 0.67 s.
                            val decay = kotlin.math.exp(deltaSeconds * -5.2f)
                            velocity = Offset(
                                x = velocity.x * decay,
                                y = velocity.y * decay,
                            )
                        }
                    }
                }
                // The state is cleared only if it still holds this job, so a newer fling is not
                // lost when this one finishes or is cancelled.
                job.invokeOnCompletion {
                    if (jobState.value === job) {
                        jobState.value = null
                    }
                }
                // The job is stored so the next gesture's first touch can cancel it.
                jobState.value = job
            }
        }
    }

    companion object {
        /**
         * Live drags and fling frames both use this method, so both convert pixels to degrees the
         * same way.
         */
        private fun applyDrag(
            sizeState: MutableState<IntSize>,
            longitudeState: MutableFloatState,
            zoomState: MutableFloatState,
            latitudeState: MutableFloatState,
            dragAmount: Offset,
        ) {
            // The shorter side sets the scale, and a zero size leaves the angles unchanged.
            val diameter = min(sizeState.value.width, sizeState.value.height)
            if (diameter == 0) {
                return
            }
            // Dragging right lowers longitude, and a full shorter side turns 150 degrees divided
            // by zoom; for example, 100 px on a 600 px view at zoom 1 turns 25 degrees.
            longitudeState.floatValue = normalizeLongitude(
                (
                    longitudeState.floatValue -
                        dragAmount.x / diameter.toFloat() * 150f /
                        zoomState.floatValue
                    ).toDouble(),
            ).toFloat()
            // Dragging down raises latitude, which is clamped to ±80 degrees.
            latitudeState.floatValue = (
                latitudeState.floatValue +
                    (dragAmount.y / diameter.toFloat()) * 150f /
                    zoomState.floatValue
                ).coerceIn(-80f, 80f)
        }
    }
}
