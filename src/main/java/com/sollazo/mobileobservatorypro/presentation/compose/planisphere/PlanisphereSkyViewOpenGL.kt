package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLRenderer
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

    private fun dragTo(x: Float, y: Float) {

        // Differences with previous positions
        val dx = x - getSkyViewDrawer().currentTouch.x
        val dy = y - getSkyViewDrawer().currentTouch.y

        // A zero move returns before the touch positions are updated, so previousTouch keeps the
        // last real movement instead of becoming equal to currentTouch.
        if ((dx == 0f) && (dy == 0f))
            return

        // Save previous position
        getSkyViewDrawer().previousTouch.x = getSkyViewDrawer().currentTouch.x
        getSkyViewDrawer().previousTouch.y = getSkyViewDrawer().currentTouch.y

        // Update current position
        getSkyViewDrawer().currentTouch.x = x
        getSkyViewDrawer().currentTouch.y = y

        // Rotates the sky
        val w = getSkyViewDrawer().viewWidth.toFloat()
        val h = getSkyViewDrawer().viewHeight.toFloat()
        // No rotation happens before the view has a size, which also avoids dividing by zero.
        if ((w > 0) && (h > 0)) {
            // The drag is scaled to the view size. For example, w = 1080 and dx = 540 give 540 * 2
            // / 1080 = 1.0 times dragScaleX.
            val z = ((dx * 2f) / w * getSkyViewDrawer().dragScaleX)
            val z1 = ((dy * 2f) / h * getSkyViewDrawer().dragScaleY)

            getSkyViewDrawer().rotateBy(z, z1)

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
        getAutoPopupManager()?.stop()

        Timber.tag("PlanisphereSkyViewOpenGL").d("Auto-popup manager stopped for planisphere view")
    }

    /**
     * Handles dragging and pinching on the planisphere; returns false when the
     * renderer is not a planisphere renderer.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Planispheres only
        if (getSkyViewOpenGLRenderer() !is SkyViewPlanisphereOpenGLRenderer)
            // Returning false here means the view does not consume the gesture. Once ACTION_DOWN
            // is refused, Android sends no further events of that gesture.
            return false

        // ACTION_MASK strips the pointer index, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {

                // Forgets selected object
                getSkyViewDrawer().selection.clear()
                getSkyViewDrawer().highlight.active = false
                getSkyViewDrawer().dragging = false
                getSkyViewDrawer().resetSelection()
                getSkyViewDrawer().resetHighlight()

                // Current position
                getSkyViewDrawer().currentTouch.x = event.x
                getSkyViewDrawer().currentTouch.y = event.y
                // touchMode 1 means single-finger rotation, 2 means pinch, and 0 means idle.
                touchMode = 1

                // Saves previous position
                getSkyViewDrawer().previousTouch.x = getSkyViewDrawer().currentTouch.x
                getSkyViewDrawer().previousTouch.y = getSkyViewDrawer().currentTouch.y
                // The time counter starts at the first touch point.
                getTimeCounter()?.begin(event.x, event.y)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                getSkyViewDrawer().dragging = false
                getSkyViewDrawer().resetSelection()
                getSkyViewDrawer().resetHighlight()
                // Once a finger lifts, touchMode 0 makes the remaining finger's moves do nothing
                // until a new ACTION_DOWN.
                touchMode = 0
                return true
            }

            MotionEvent.ACTION_UP -> {

                // Stops scrolling and process touch event
                if (multiTouch)
                    getTimeCounter()?.track(50f, 0f)

                // Forgets selected object
                getSkyViewDrawer().selection.clear()
                getSkyViewDrawer().highlight.active = false
                getSkyViewDrawer().dragging = false
                getSkyViewDrawer().resetSelection()
                getSkyViewDrawer().resetHighlight()

                // Saves previous position
                getSkyViewDrawer().previousTouch.x = getSkyViewDrawer().currentTouch.x
                getSkyViewDrawer().previousTouch.y = getSkyViewDrawer().currentTouch.y
                touchMode = 0

                // Restarts touch process
                super.onTouchEvent(event)
                multiTouch = false
                return true
            }

            MotionEvent.ACTION_CANCEL -> {

                // Forgets selected object
                getSkyViewDrawer().selection.clear()
                getSkyViewDrawer().highlight.active = false
                getSkyViewDrawer().dragging = false
                getSkyViewDrawer().resetSelection()
                getSkyViewDrawer().resetHighlight()
                touchMode = 0
                multiTouch = false
                return true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {

                // Forgets selected object
                getSkyViewDrawer().selection.clear()
                getSkyViewDrawer().highlight.active = false
                getSkyViewDrawer().dragging = false
                getSkyViewDrawer().resetSelection()
                getSkyViewDrawer().resetHighlight()

                // Saves fingers distance
                getSkyViewDrawer().initialFingerDistance = fingerDistance(event)
                touchMode = 2
                // multiTouch stays true until ACTION_UP or ACTION_CANCEL, even after a finger
                // lifts, so the final ACTION_UP still calls track(50f, 0f).
                multiTouch = true
                getTimeCounter()?.track(50f, 0f)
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
                    getSkyViewDrawer().dragging = true
                    getTimeCounter()?.track(dragDelta[0], dragDelta[1])

                    // Prepares and renders
                    getSkyViewDrawer().redrawFlag = 1
                    getSkyViewDrawer().updateFlag = 1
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
                        getSkyViewDrawer().initialFingerDistance = if (
                            getSkyViewDrawer().initialFingerDistance > 0f
                        )
                            getSkyViewDrawer().initialFingerDistance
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
        val renderer = getSkyViewOpenGLRenderer() as? SkyViewPlanisphereOpenGLRenderer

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
