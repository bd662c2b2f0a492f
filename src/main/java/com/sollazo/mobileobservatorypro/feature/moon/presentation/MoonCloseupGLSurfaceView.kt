package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import java.nio.IntBuffer

/**
 * GL surface of the Moon close-up (written from its callers: the moon dialog and cards). It draws
 * the sky renderer aimed at ([centerLongitude], [centerLatitude]) degrees, panned by
 * ([currentCenterX], [currentCenterY]) degrees with [currentZoomScale] degrees across; a drag pans
 * and a pinch zooms while gestures are enabled.
 */
class MoonCloseupGLSurfaceView(context: Context) : GLSurfaceView(context) {

    @JvmField var renderer: SkyViewOpenGLRenderer? = null
    var centerLongitude = 0f
    var centerLatitude = 0f
    var currentCenterX = 0f
    var currentCenterY = 0f
    var currentZoomScale = 1f

    /** The position drawn; set before resuming so the view comes back at that time. */
    var jdPosition: JDPosition? = null

    /** Counts the positions applied, so a capture can tell which one it shows. */
    var moonVersion = 0
        private set

    val currentFovDeg: Float get() = currentZoomScale

    private var gesturesEnabled = true
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            currentZoomScale = (currentZoomScale / detector.scaleFactor).coerceIn(MIN_FOV, MAX_FOV)
            applyCamera()
            return true
        }
    })

    fun setGesturesEnabled(enabled: Boolean) {
        gesturesEnabled = enabled
    }

    /** Starts drawing with [renderer] on an OpenGL ES 3 context, a frame when asked. */
    fun setMoonRenderer(renderer: SkyViewOpenGLRenderer) {
        this.renderer = renderer
        renderer.skyViewOpenGL = this
        setEGLContextClientVersion(3)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
        applyCamera()
    }

    /** Draws the sky at [position] (copied). */
    fun updatePosition(position: JDPosition) {
        val copy = position.copy()
        jdPosition = copy
        moonVersion++
        queueEvent { renderer?.drawer?.requestRefresh(copy, true) }
        requestRender()
    }

    fun runOnGLThread(action: () -> Unit) = queueEvent(action)

    /** Draws a frame and reads it back (top row first). Call on the GL thread. */
    fun captureBitmap(): Bitmap {
        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)
        renderer?.onDrawFrame(null)
        val buffer = IntBuffer.allocate(w * h)
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer)
        // GL rows start at the bottom
        val flip = Matrix().apply { preScale(1f, -1f, w / 2f, h / 2f) }
        val flipped = Bitmap.createBitmap(bitmap, 0, 0, w, h, flip, false)
        bitmap.recycle()
        return flipped
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gesturesEnabled) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                // One pixel moves the view by the field across the width divided by the width.
                val degreesPerPixel = currentZoomScale / width.coerceAtLeast(1)
                currentCenterX -= (event.x - lastX) * degreesPerPixel
                currentCenterY += (event.y - lastY) * degreesPerPixel
                lastX = event.x
                lastY = event.y
                applyCamera()
            }
        }
        return true
    }

    private fun applyCamera() {
        val r = renderer ?: return
        val camera = r.camera
        val lon = centerLongitude + currentCenterX
        val lat = (centerLatitude + currentCenterY).coerceIn(-90f, 90f)
        queueEvent { r.setCamera(lon, lat, currentZoomScale, camera.width, camera.height, camera.fovAxis) }
        requestRender()
    }

    companion object {
        // Zoom range of the close-up, in degrees across
        private const val MIN_FOV = 0.05f
        private const val MAX_FOV = 10f
    }
}

/**
 * A close-up of the Moon: the sky at the app's current time and place, aimed at [longitude],
 * [latitude] (right ascension and declination in degrees) with [initialFov] degrees across;
 * [isInteractive] lets a drag pan and a pinch zoom it.
 */
fun createMoonGLView(
    context: Context,
    coroutineScope: CoroutineScope,
    longitude: Float,
    latitude: Float,
    isInteractive: Boolean,
    initialFov: Float,
): MoonCloseupGLSurfaceView {
    val position = EntryPointAccessors.fromApplication(context.applicationContext, MoonFullscreenEntryPoint::class.java)
        .jdPositionManager().getJDPosition()
    val positionViewModel = JDPositionViewModel().apply {
        positionLoaded = true
        positionLiveData.value.postValue(position)
    }
    val drawer = SkyViewOpenGLDrawer(context, positionViewModel)
    drawer.requestRefresh(position, true)
    val view = MoonCloseupGLSurfaceView(context)
    view.setGesturesEnabled(isInteractive)
    view.centerLongitude = longitude
    view.centerLatitude = latitude
    view.currentZoomScale = initialFov
    view.jdPosition = position
    view.setMoonRenderer(SkyViewOpenGLRenderer(context, OpenGLLoader(view, coroutineScope), drawer))
    return view
}
