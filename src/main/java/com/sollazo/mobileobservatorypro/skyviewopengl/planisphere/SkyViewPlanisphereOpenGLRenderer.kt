package com.sollazo.mobileobservatorypro.skyviewopengl.planisphere

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.sollazo.common.skyview.CameraState
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.data.service.TerrainMeshData
import com.sollazo.mobileobservatorypro.data.service.centerPosition
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer

/**
 * Renderer of the planisphere (the zenith chart): the sky map's renderer and layers, its camera held
 * on the zenith of the place and time the frame is drawn for, so the sky turns under a fixed chart.
 * [rotationX] turns the chart about the zenith (the view centre's azimuth is rotationX + 180°, so 0
 * puts north up with west to the right, 180 south up); [rotationY] is minus the view centre's
 * altitude (-89.99: just off the zenith, where the chart's up is still defined). The chart is the
 * sky map's stereographic projection; [frustumFov] sets its field, [DISPLAY_FIELD_PER_FRUSTUM_DEGREE]
 * display degrees across the shorter screen side per degree (54° shows about 189° across, the whole
 * horizon). A drag (the view's rotateBy) turns the chart, a pinch changes [frustumFov].
 */
class SkyViewPlanisphereOpenGLRenderer(
    activity: FragmentActivity,
    openGLLoader: OpenGLLoader,
    drawer: SkyViewOpenGLDrawer,
    planisphereViewModel: PlanisphereViewModel,
    positionManager: JDPositionManager,
) : SkyViewOpenGLRenderer(activity, openGLLoader, drawer, false, planisphereViewModel, positionManager) {

    var rotationX = 0f
    var rotationY = DEFAULT_ROTATION_Y
        private set
    var frustumFov = DEFAULT_FRUSTUM_FOV
    val minFrustumFov = 5f
    val maxFrustumFov = 60f

    /** False keeps the planisphere camera when the surface changes size (the sky map's viewport set-up is skipped). */
    var initializeViewport = true

    /** The topographic horizon the planisphere shows (set while its screen is composed). */
    var horizonCoordinator: HorizonCoordinator? = null
    var terrainMesh: TerrainMeshData? = null
    var cachedTerrainGeometry: Any? = null
    var horizonEdited = false
    var panoramaBitmap: Bitmap? = null
        private set

    fun applyRotationY(value: Float) {
        rotationY = value
    }

    /** The display field across the shorter screen side, in degrees. */
    fun displayFieldDegrees(): Float = frustumFov * DISPLAY_FIELD_PER_FRUSTUM_DEGREE

    /** Aims the camera at the chart's centre (azimuth rotationX + 180°, altitude -rotationY) with the display field. */
    fun refreshCamera() {
        camera.fovAxis = if (camera.width <= camera.height) CameraFovAxis.HORIZONTAL else CameraFovAxis.VERTICAL
        applyCameraState(CameraState(rotationX, rotationY, displayFieldDegrees(), rotationX + 180f, -rotationY))
    }

    /** Takes a new [frustumFov]. */
    fun updateProjection() {
        refreshCamera()
    }

    /** Back to the hemisphere's chart (north up north of the equator, south up south of it), the zenith, the whole sky. */
    fun resetDefaults() {
        rotationX = if (drawer.state.jdPosition.latitudeRad >= 0.0) 0f else 180f
        rotationY = DEFAULT_ROTATION_Y
        frustumFov = DEFAULT_FRUSTUM_FOV
        drawer.clearPendingDrag()
        refreshCamera()
    }

    private val turn = FloatArray(2)

    /**
     * The drags the view collected turn the chart: across the view (2 units per view width) by
     * [DEGREES_PER_DRAG_UNIT] each, the vertical part tilting it from the zenith towards the
     * horizon in front and back.
     */
    fun applyPendingTurn() {
        if (!drawer.consumePendingDrag(turn)) return
        rotationX = (rotationX + turn[0] * DEGREES_PER_DRAG_UNIT).mod(360f)
        rotationY = (rotationY + turn[1] * DEGREES_PER_DRAG_UNIT).coerceIn(DEFAULT_ROTATION_Y, 0f)
    }

    /** Turns the chart to the observation state's selected object at the frame's time and place (the card's Center, a found object). */
    fun centerSelectedObject() {
        turnToSelectedObject()
        refreshFrame()
    }

    private fun turnToSelectedObject() {
        val selected = drawer.observationState?.selectedObject ?: return
        val (azimuth, altitude) = centerPosition(selected, null, 0, drawer.state.jdPosition, true, null) ?: return
        rotationX = (Math.toDegrees(azimuth).toFloat() - 180f).mod(360f)
        rotationY = (-Math.toDegrees(altitude).toFloat()).coerceIn(DEFAULT_ROTATION_Y, 0f)
    }

    override fun onViewportSizeChanged(width: Int, height: Int) {
        super.onViewportSizeChanged(width, height)
        if (!initializeViewport) refreshCamera()
    }

    /** Each frame the chart is aimed at the zenith of the frame's time and place again (at a locked object, on it). */
    override fun drawEye(eyeSign: Float, context: Context) {
        applyPendingTurn()
        if (drawer.observationState?.objectLocked == true) turnToSelectedObject()
        refreshCamera()
        super.drawEye(eyeSign, context)
    }

    /** The horizon's panorama image; the landscape layer takes it on the next frame. */
    fun setPanoramaBitmap(bitmap: Bitmap?) {
        panoramaBitmap = bitmap
        drawer.hasPanoramaLoaded = bitmap != null
        refreshFrame()
    }

    /** The terrain is built again from [terrainMesh] on the next frame. */
    fun invalidateTerrain() {
        cachedTerrainGeometry = null
        refreshFrame()
    }

    /** The planisphere's settings are in the drawer: the chart is drawn again with them. */
    fun applyPlanispherePreferences() {
        refreshCamera()
    }

    companion object {
        const val DEFAULT_ROTATION_Y = -89.99f
        const val DEFAULT_FRUSTUM_FOV = 54f
        const val DISPLAY_FIELD_PER_FRUSTUM_DEGREE = 3.5f
        const val DEGREES_PER_DRAG_UNIT = 90f
    }
}
