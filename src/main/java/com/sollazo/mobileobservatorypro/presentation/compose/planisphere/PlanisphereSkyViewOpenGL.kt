package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLRenderer
import com.sollazo.mobileobservatorypro.tools.TimeCounter
import kotlin.math.hypot
import timber.log.Timber

/**
 * SkyViewOpenGL used for the planisphere view.
 *
 * The auto-popup manager is stopped as soon as the view is attached, and touch
 * events are handled here to rotate and zoom the planisphere.
 */
class PlanisphereSkyViewOpenGL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    providedSharedPreferences: SharedPreferences? = null,
    lifecycleOwner: LifecycleOwner? = null
) : SkyViewOpenGL(context, attrs, providedSharedPreferences, null) {

    // Touch tracking variables (needed to override onTouchEvent)
    private var touchMode = 0
    private var multiTouch = false
    private val dragDelta = FloatArray(2)

    // Tells the gesture apart (tap, long press, drag) from the finger's moves.
    private val timeCounter = TimeCounter(800L, 100L, 40f)

    /** The distance in pixels between the first two fingers. */
    private fun fingerDistance(event: MotionEvent): Float {
        if (event.pointerCount < 2) return 0f
        return hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
    }

    /**
     * Spreading the fingers narrows the chart's field: the renderer's frustum field shrinks by the
     * ratio of the start distance to the current one (kept within its limits), and the current
     * distance becomes the start of the next step.
     */
    private fun pinchZoom(event: MotionEvent) {
        val renderer = skyViewOpenGLRenderer as? SkyViewPlanisphereOpenGLRenderer ?: return
        val distance = fingerDistance(event)
        val start = skyViewDrawer.initialFingerDistance
        if (distance <= 0f || start <= 0f) return
        renderer.frustumFov = (renderer.frustumFov * start / distance).coerceIn(renderer.minFrustumFov, renderer.maxFrustumFov)
        renderer.updateProjection()
        skyViewDrawer.initialFingerDistance = distance
    }

    /** The location permission is granted: the chart is drawn. */
    fun setPermissionsObtained(obtained: Boolean) {
        if (obtained) requestRender()
    }

    /** Starts drawing again (after onPause). */
    fun restore() {
        onResume()
    }

    /** After onPause: the renderer no longer asks this view for frames. */
    fun release() {
        skyViewOpenGLRenderer?.skyViewOpenGL = null
    }

    private fun dragTo(x: Float, y: Float) {

        // Differences with previous positions
        val dx = x - skyViewDrawer.currentTouch.x
        val dy = y - skyViewDrawer.currentTouch.y

        // A zero move returns before the touch positions are updated, so previousTouch keeps the
        // last real movement instead of becoming equal to currentTouch.
        if ((dx == 0f) && (dy == 0f))
            return

        // Save previous position
        skyViewDrawer.previousTouch.x = skyViewDrawer.currentTouch.x
        skyViewDrawer.previousTouch.y = skyViewDrawer.currentTouch.y

        // Update current position
        skyViewDrawer.currentTouch.x = x
        skyViewDrawer.currentTouch.y = y

        // Rotates the sky
        val w = skyViewDrawer.viewWidth.toFloat()
        val h = skyViewDrawer.viewHeight.toFloat()
        // No rotation happens before the view has a size, which also avoids dividing by zero.
        if ((w > 0) && (h > 0)) {
            // The drag is scaled to the view size. For example, w = 1080 and dx = 540 give 540 * 2
            // / 1080 = 1.0 times dragScaleX.
            val z = ((dx * 2f) / w * skyViewDrawer.dragScaleX)
            val z1 = ((dy * 2f) / h * skyViewDrawer.dragScaleY)

            skyViewDrawer.rotateBy(z, z1)

            // These are raw pixel deltas summed over every sample of one move event, and they are
            // passed to the time counter as the inertia input.
            dragDelta[0] += dx
            dragDelta[1] += dy
        }
    }

    /**
     * Stops the auto-popup manager once the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This runs after the base attach work. Nothing happens when there is no manager.
        autoPopupManager?.stop()

        Timber.tag("PlanisphereSkyViewOpenGL").d("Auto-popup manager stopped for planisphere view")
    }

    /**
     * Handles dragging and pinching on the planisphere; returns false when the
     * renderer is not a planisphere renderer.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Planispheres only
        if (skyViewOpenGLRenderer !is SkyViewPlanisphereOpenGLRenderer)
            // Returning false here means the view does not consume the gesture. Once ACTION_DOWN
            // is refused, Android sends no further events of that gesture.
            return false

        // ACTION_MASK strips the pointer index, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {

                // Forgets selected object
                skyViewDrawer.selection.clear()
                skyViewDrawer.highlight.active = false
                skyViewDrawer.dragging = false
                skyViewDrawer.resetSelection()
                skyViewDrawer.resetHighlight()

                // Current position
                skyViewDrawer.currentTouch.x = event.x
                skyViewDrawer.currentTouch.y = event.y
                // touchMode 1 means single-finger rotation, 2 means pinch, and 0 means idle.
                touchMode = 1

                // Saves previous position
                skyViewDrawer.previousTouch.x = skyViewDrawer.currentTouch.x
                skyViewDrawer.previousTouch.y = skyViewDrawer.currentTouch.y
                // The time counter starts at the first touch point.
                timeCounter.onPress(event.x, event.y)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                skyViewDrawer.dragging = false
                skyViewDrawer.resetSelection()
                skyViewDrawer.resetHighlight()
                // Once a finger lifts, touchMode 0 makes the remaining finger's moves do nothing
                // until a new ACTION_DOWN.
                touchMode = 0
                return true
            }

            MotionEvent.ACTION_UP -> {

                // Stops scrolling and process touch event
                if (multiTouch)
                    timeCounter.updateMovement(50f, 0f)

                // Forgets selected object
                skyViewDrawer.selection.clear()
                skyViewDrawer.highlight.active = false
                skyViewDrawer.dragging = false
                skyViewDrawer.resetSelection()
                skyViewDrawer.resetHighlight()

                // Saves previous position
                skyViewDrawer.previousTouch.x = skyViewDrawer.currentTouch.x
                skyViewDrawer.previousTouch.y = skyViewDrawer.currentTouch.y
                touchMode = 0

                // A press that stayed still is a tap: the click manager looks for the objects there
                if (timeCounter.isStill()) celestialObjectClickManager?.showObjectsAt(event.x, event.y, context)
                timeCounter.onRelease()

                // Restarts touch process
                super.onTouchEvent(event)
                multiTouch = false
                return true
            }

            MotionEvent.ACTION_CANCEL -> {

                // Forgets selected object
                skyViewDrawer.selection.clear()
                skyViewDrawer.highlight.active = false
                skyViewDrawer.dragging = false
                skyViewDrawer.resetSelection()
                skyViewDrawer.resetHighlight()
                touchMode = 0
                multiTouch = false
                return true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {

                // Forgets selected object
                skyViewDrawer.selection.clear()
                skyViewDrawer.highlight.active = false
                skyViewDrawer.dragging = false
                skyViewDrawer.resetSelection()
                skyViewDrawer.resetHighlight()

                // Saves fingers distance
                skyViewDrawer.initialFingerDistance = fingerDistance(event)
                touchMode = 2
                // multiTouch stays true until ACTION_UP or ACTION_CANCEL, even after a finger
                // lifts, so the final ACTION_UP still calls track(50f, 0f).
                multiTouch = true
                timeCounter.updateMovement(50f, 0f)
                return true
            }

            MotionEvent.ACTION_MOVE -> {

                // Rotates planisphere
                if (touchMode == 1) {

                    // Reset total delta for this move
                    dragDelta[0] = 0f
                    dragDelta[1] = 0f

                    // Handle history first
                    val historySize = event.historySize
                    // Historical samples are replayed oldest first before the current position, so
                    // each delta is measured from the sample just before it.
                    for (i in 0 until historySize) {
                        val x = event.getHistoricalX(i)
                        val y = event.getHistoricalY(i)
                        dragTo(x, y)
                    }

                    // Then current event
                    dragTo(event.x, event.y)

                    // Starts planisphere inertia
                    skyViewDrawer.dragging = true
                    timeCounter.updateMovement(dragDelta[0], dragDelta[1])

                    // Prepares and renders
                    skyViewDrawer.redrawFlag = 1
                    skyViewDrawer.updateFlag = 1
                    requestRender()
                    return true
                }

                // Change planisphere field of view and rotation
                if (touchMode == 2) {

                    // Change zooming.
                    val curDist = fingerDistance(event)

                    // New angle
                    if (curDist > 10f) {
                        // A stored distance of zero or less is replaced by the current distance,
                        // so later pinch steps have a positive starting distance.
                        skyViewDrawer.initialFingerDistance = if (
                            skyViewDrawer.initialFingerDistance > 0f
                        )
                            skyViewDrawer.initialFingerDistance
                        else
                            curDist
                        pinchZoom(event)

                        // Prepares rendering.
                        requestRender()
                        return true
                    }
                }
            }
        }

        // Every other action is consumed, including moves while idle.
        return true
    }

    /**
     * Configure opengl camera for planisphere views.
     *
     * @param latitudeDegrees latitude in degrees
     */
    fun setupPlanisphereCamera(latitudeDegrees: Double) {

        // True if latitude is greater than or equal to 0
        val northernHemisphere = latitudeDegrees >= 0

        // Planisphere rotation value on x axis is 0 for the Northern hemisphere and 180 for the
        // Southern hemisphere
        val rotateX = if (northernHemisphere) 0f else 180f

        // Planisphere rotation value on y axis
        val rotateY = -89.99f

        // Planisphere field of view (frustum geometry) in degrees
        val planisphereFOVDegrees = 54f

        // The cast yields null for other renderer types, and then every camera setting below is
        // skipped.
        val renderer = skyViewOpenGLRenderer as? SkyViewPlanisphereOpenGLRenderer

        Timber.tag("PlanisphereSkyViewOpenGL").d(
            "Setting planisphere camera: latitude=%s, hemisphere=%s, rotateX=%s°, rotateY=%s°, frustumFOV=%s° (produces ~189x241° display FOV)",
            latitudeDegrees, if (northernHemisphere) "Northern" else "Southern", rotateX, rotateY, planisphereFOVDegrees
        )
        if (renderer != null) {
            renderer.rotationX = rotateX
            renderer.applyRotationY(rotateY)
            renderer.refreshCamera()

            // Constrain field of view into valid range
            renderer.frustumFov = planisphereFOVDegrees.coerceIn(renderer.minFrustumFov, renderer.maxFrustumFov)
            // coerceIn above throws if minFrustumFov is greater than maxFrustumFov.
            renderer.updateProjection()
        }

        // The viewport flag is only changed for a planisphere renderer, after its camera has been
        // set.
        if (renderer != null) {
            // Skip viewport initialization
            renderer.initializeViewport = false
            Timber.tag("SkyViewOpenGLRenderer").d("Viewport initialization will be skipped")
        }
    }

    companion object
}
