package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.common.skyview.CameraState
import com.sollazo.core.telescope.model.TelescopePosition
import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import androidx.lifecycle.ViewModel
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import java.lang.ref.WeakReference
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Renderer of the sky map's GLSurfaceView (SkyViewOpenGL): it owns the camera (view direction, field
 * of view, aspect ratio), sets the GL state and the viewport, and hands each frame to the drawer.
 * offscreen renderers (previews, star trails) draw into a pixel buffer and skip the view callbacks.
 */
open class SkyViewOpenGLRenderer @JvmOverloads constructor(
    activity: Context,
    @JvmField val openGLLoader: OpenGLLoader,
    @JvmField val drawer: SkyViewOpenGLDrawer,
    @JvmField val offscreen: Boolean = false,
    @JvmField val viewModel: ViewModel? = null,
    @JvmField val positionManager: JDPositionManager? = null,
) : GLSurfaceView.Renderer {

    /** The shader programs OpenGLLoader compiles and keeps by handler. */
    enum class OpenGLProgramHandler

    @JvmField val contextRef = WeakReference<Context>(activity)

    @JvmField val camera = SkyViewCamera()

    var aspectRatio = 1f
    var fovDegrees = 60f
    var fovChangeEnabled = true
    /** The view follows the device's orientation (live mode). */
    @JvmField var liveModeEnabled = false

    /**
     * Live mode's view direction from the device's orientation, in radians: azimuth counted from
     * south (the sensor's from north plus half a turn), altitude, and roll.
     */
    var cameraAzimuth = 0f
    var cameraAltitude = 0f
    var cameraRoll = 0f
    var celestialObjectClickManager: CelestialObjectClickManager? = null

    /** Told the camera's view direction and field whenever the camera is set. */
    var cameraStateChangeListener: CameraStateChangeListener? = null

    /** The telescope's last reported pointing (null while none is connected) and the overlays it goes with. */
    var telescopePosition: TelescopePosition? = null
    var showTelescopeHorizon = false
    var showSoundscape = false

    /**
     * Takes the connected telescope's pointing: its marker is shown while there is one, and with
     * [trackTelescope] the camera follows it ([fieldOfView] degrees across when positive).
     */
    fun updateTelescope(
        position: TelescopePosition?,
        showHorizon: Boolean,
        showSoundscape: Boolean,
        trackTelescope: Boolean,
        fieldOfView: Float
    ) {
        val moved = position?.raHours != telescopePosition?.raHours || position?.decDegrees != telescopePosition?.decDegrees
        telescopePosition = position
        showTelescopeHorizon = showHorizon
        this.showSoundscape = showSoundscape
        drawer.showTelescope = position != null
        if (position != null && trackTelescope && moved) {
            setCamera(
                (position.raHours * 15.0).toFloat(),
                position.decDegrees.toFloat(),
                if (fieldOfView > 0f) fieldOfView else fovDegrees,
                camera.width,
                camera.height,
                camera.fovAxis
            )
        } else {
            refreshFrame()
        }
    }

    /** Points the camera at the horizontal direction live mode holds, at the drawer's time and place. */
    fun followDeviceOrientation() {
        val position = drawer.state.jdPosition
        val azimuth = cameraAzimuth.toDouble()
        val altitude = cameraAltitude.toDouble()
        val sinLat = sin(position.latitudeRad)
        val cosLat = cos(position.latitudeRad)
        val hourAngle = atan2(sin(azimuth), cos(azimuth) * sinLat + tan(altitude) * cosLat)
        val declination = asin(sinLat * sin(altitude) - cosLat * cos(altitude) * cos(azimuth))
        val rightAscension = (position.siderealTime - hourAngle).mod(2 * Math.PI)
        camera.set(Math.toDegrees(rightAscension).toFloat(), Math.toDegrees(declination).toFloat(), fovDegrees,
            camera.width, camera.height, camera.fovAxis)
    }

    /** The camera as the sky view's state holds it: azimuth/altitude of the view centre and the fields, in degrees. */
    private fun reportCameraState() {
        val listener = cameraStateChangeListener ?: return
        val azimuth = Math.toDegrees(drawer.viewAngles[0].toDouble()).toFloat()
        val altitude = Math.toDegrees(drawer.viewAngles[1].toDouble()).toFloat()
        listener.onCameraStateChanged(
            CameraState(
                azimuth - 180f,
                -altitude,
                fovDegrees,
                azimuth,
                altitude,
                Math.toDegrees(drawer.fieldAngles[0].toDouble()).toFloat(),
                Math.toDegrees(drawer.fieldAngles[1].toDouble()).toFloat()
            )
        )
    }

    /** The view to ask for a redraw; set when the renderer is attached to a SkyViewOpenGL. */
    var skyViewOpenGL: GLSurfaceView? = null

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        onViewportSizeChanged(width, height)
    }

    /** Takes a new surface size: aspect ratio, drawer viewport and camera. */
    open fun onViewportSizeChanged(width: Int, height: Int) {
        aspectRatio = width / height.coerceAtLeast(1).toFloat()
        drawer.setViewportSize(width, height)
        camera.set(camera.rightAscensionDeg, camera.declinationDeg, fovDegrees, width, height, camera.fovAxis)
        refreshFrame()
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        val context = contextRef.get() ?: return
        drawEye(1f, context)
    }

    /** Draws the sky for one eye (sign 1 left or mono, -1 right) with the current camera. */
    open fun drawEye(eyeSign: Float, context: Context) {
        openGLLoader.processPendingUploads()
        if (liveModeEnabled) followDeviceOrientation()
        drawer.setFieldOfView(camera.fieldOfViewDeg)
    }

    /**
     * Points the camera at ([raDeg], [decDeg]) with a field of view of [fovDeg] across [axis] of a
     * [width] x [height] surface.
     */
    fun setCamera(raDeg: Float, decDeg: Float, fovDeg: Float, width: Int, height: Int, axis: CameraFovAxis) {
        if (fovChangeEnabled) fovDegrees = fovDeg
        aspectRatio = width / height.coerceAtLeast(1).toFloat()
        camera.set(raDeg, decDeg, fovDegrees, width, height, axis)
        drawer.setViewportSize(width, height)
        drawer.setFieldOfView(fovDegrees)
        reportCameraState()
        refreshFrame()
    }

    /** The Milky Way image and landscape chosen in the settings (drawn by their GL layers). */
    var milkyWayItem: com.sollazo.skyview.PreferenceItemMilkyWay? = null
    var landscapeItem: com.sollazo.skyview.PreferenceItemLandscape? = null

    /** Satellites drawn with one magnitude, or their own plus [offset]. */
    fun updateSatelliteMagnitudes(uniform: Boolean, uniformMagnitude: Float, offset: Float) {
        drawer.showSatellitesUniformMagnitude = uniform
        drawer.satelliteUniformMagnitude = uniformMagnitude
        drawer.satelliteMagnitudeOffset = offset
        refreshFrame()
    }

    /** Satellite labels follow the labels switch and the satellite-labels switch. */
    fun setShowSatelliteLabels() {
        drawer.isDirty = true
        refreshFrame()
    }

    /** The object layers reload their data on the next frame. */
    fun reloadObjects(context: Context, force: Boolean) {
        drawer.dataReady = false
        drawer.forceRedraw = force
        refreshFrame()
    }

    fun setMilkyWay(item: com.sollazo.skyview.PreferenceItemMilkyWay, context: Context) {
        milkyWayItem = item
        refreshFrame()
    }

    fun setLandscape(item: com.sollazo.skyview.PreferenceItemLandscape, context: Context) {
        landscapeItem = item
        refreshFrame()
    }

    /** The sky colours follow the atmosphere settings again. */
    fun rebuildAtmosphere() {
        drawer.updateExtinction()
        refreshFrame()
    }

    /** Asks the view for a new frame; offscreen renderers draw when their buffer asks. */
    fun refreshFrame() {
        if (!offscreen) skyViewOpenGL?.requestRender()
    }
}
