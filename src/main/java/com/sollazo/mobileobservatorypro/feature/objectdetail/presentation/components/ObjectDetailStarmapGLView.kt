/*
 * Shows a sky map in OpenGL that is centred on one celestial object and ignores touch. The
 * composable builds the view, drawer, observation model, loader and renderer once for each object
 * name and appearance scale, and aims the camera at the object. On every AndroidView update it
 * calls applyStarmap. That call either stores the request until the view has a size, or queues a
 * block that reselects the object and copies the observer position. The block also reconfigures
 * the drawer and camera when a config key changes. A DisposableEffect holds time advancement while
 * the view is shown and releases it when the view is disposed.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.data.service.StarmapRenderOptions
import com.sollazo.mobileobservatorypro.data.service.buildCamera
import com.sollazo.mobileobservatorypro.data.service.configureDrawer
import com.sollazo.mobileobservatorypro.data.service.toRadianAngles
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.LandscapeIlluminationHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.skyviewopengl.createJDPositionViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.createObservationStateModel
import timber.log.Timber

/**
 * Remembers the last object and config keys it applied, so repeated applies with unchanged
 * settings skip configureDrawer and the camera reset.
 */
private class ObjectDetailStarmapGLView(context: Context) :
    SkyViewOpenGL(context) {
    /**
     * Holds only the most recent request made before layout; a newer request overwrites an older
     * one.
     */
    private var pendingState: PendingStarmapState? = null
    /**
     * Set by the composable after attach; while it is null, applyStarmap drops requests once the
     * view has a size.
     */
    var renderer: SkyViewOpenGLRenderer? = null
    /**
     * Both keys start as null, so the first applyStarmap on a sized view always reconfigures the
     * drawer and resets the camera, even though the composable already configured it.
     */
    private var drawerConfigKey: ObjectDetailStarmapDrawerConfigKey? = null
    private var pathConfigKey: ObjectDetailStarmapPathConfigKey? = null
    private var celestialObject: CelestialObject? = null
    private var applyCount = 0
    /**
     * Keeps at most one layout listener attached, however many times applyStarmap runs before
     * layout.
     */
    private var layoutListenerAttached = false

    /**
     * Returning false handles no touch, so the map cannot be panned or zoomed here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = false

    fun applyStarmap(
        celestialObject: CelestialObject,
        observerJDPosition: JDPosition,
        options: StarmapRenderOptions
    ) {
        // Not laid out yet: remember the latest state and apply it once the view has a size.
        if (width <= 0 || height <= 0) {
            pendingState = PendingStarmapState(celestialObject, observerJDPosition, options)
            if (!layoutListenerAttached) {
                layoutListenerAttached = true
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Layout callbacks can arrive while the size is still zero; the listener
                        // stays attached until a real size appears.
                        if (width <= 0 || height <= 0) return
                        // Removing the listener and clearing the flag first lets a later zero-size
                        // call attach a fresh listener.
                        removeOnLayoutChangeListener(this)
                        layoutListenerAttached = false
                        val pending = pendingState
                        // Cleared before the recursive call, which now sees a size and takes the
                        // normal path below.
                        pendingState = null
                        if (pending != null) {
                            applyStarmap(
                                celestialObject = pending.celestialObject,
                                observerJDPosition = pending.observerJDPosition,
                                options = pending.options
                            )
                        }
                    }
                })
            }
            return
        }

        val currentRenderer = renderer ?: return
        // Drawer and renderer changes are made inside the queued block, in the order the calls
        // were made.
        queueEvent {
            val drawer = currentRenderer.drawer
            val observationStateModel = drawer.observationStateModel
            // Uses equals on CelestialObject, so switching to a different object always recentres
            // the camera.
            var shouldResetCamera = this.celestialObject != celestialObject
            if (observationStateModel != null) {
                observationStateModel.selectObject(
                    celestialObject = celestialObject,
                    context = context,
                    focusSelection = true
                )
            }
            // Copies into the drawer's existing position model rather than replacing it.
            observerJDPosition.copyTo(drawer.jdPositionViewModel.jdPosition)
            // The key includes jd, so a time change alone reconfigures the drawer. For example, if
            // jd moves from 2460000.5 to 2460000.6 for the same object, the keys differ,
            // configureDrawer runs and the camera resets.
            val nextPathConfig = ObjectDetailStarmapPathConfigKey(
                objectId = celestialObject.name,
                showObjectPath = options.showObjectPath,
                jd = observerJDPosition.jd,
                pathDurationDays = options.pathDurationDays,
                pathAlpha = options.pathAlpha,
                pathLabelDensityMultiplier = options.pathLabelDensityMultiplier
            )
            val nextDrawerConfig = ObjectDetailStarmapDrawerConfigKey(
                objectId = celestialObject.name,
                fovDegrees = options.fovDegrees,
                limitingMagnitude = options.limitingMagnitude,
                showMarkerLines = options.showMarkerLines,
                useEquatorialOrientation = options.useEquatorialOrientation,
                appearanceScale = options.appearanceScale
            )
            // Data-class equality compares every field, including exact Float equality, so any
            // changed option counts as a change.
            if (nextDrawerConfig != drawerConfigKey || nextPathConfig != pathConfigKey) {
                configureDrawer(drawer, celestialObject, options)
                shouldResetCamera = true
            }
            // The keys are recorded only after configuration, so the next call compares against
            // what was actually applied.
            this.celestialObject = celestialObject
            this.drawerConfigKey = nextDrawerConfig
            this.pathConfigKey = nextPathConfig
            // The field of view is reapplied on every call, and user zoom stays disabled.
            currentRenderer.fovDegrees = options.fovDegrees
            currentRenderer.fovChangeEnabled = false
            if (shouldResetCamera) {
                resetCameraForCurrentObject(observerJDPosition, options)
            }
        }
    }

    /**
     * Returns without touching the camera if the renderer or object is missing, the view has no
     * size, or buildCamera gives null. A centre of (90, 30) degrees becomes a horizontal angle of
     * -90 and a vertical angle of -30.
     */
    private fun resetCameraForCurrentObject(
        observerJDPosition: JDPosition,
        options: StarmapRenderOptions
    ) {
        val currentRenderer = renderer ?: return
        val activeObject = celestialObject ?: return
        if (width <= 0 || height <= 0) return
        val camera = buildCamera(
            context = context,
            celestialObject = activeObject,
            observerJDPosition = observerJDPosition,
            renderOptions = options
        ) ?: return
        val degrees = camera.cameraCenterDegrees
        val useEquatorial = camera.useEquatorialOrientation
        val cameraState = currentRenderer.drawer
        cameraState.useEquatorialOrientation = useEquatorial
        currentRenderer.rotationAngle = 0f
        currentRenderer.horizontalAngle = degrees.first.toFloat() - 180f
        currentRenderer.setVerticalAngle(-degrees.second.toFloat())
        // Stores the same camera in radians on the drawer alongside the renderer angles.
        cameraState.cameraAngles = camera.toRadianAngles()
    }
}

/**
 * Arguments of one applyStarmap call that is deferred until layout.
 */
private data class PendingStarmapState(
    val celestialObject: CelestialObject,
    val observerJDPosition: JDPosition,
    val options: StarmapRenderOptions
)

/**
 * Path settings whose change forces the drawer to be reconfigured and the camera to be reset.
 */
private data class ObjectDetailStarmapPathConfigKey(
    val objectId: String?,
    val showObjectPath: Boolean,
    val jd: Double?,
    val pathDurationDays: Int,
    val pathAlpha: Float,
    val pathLabelDensityMultiplier: Float
) {
    companion object
}

/**
 * Drawer settings compared in the same way as the path key; objectId is taken from the object's
 * name.
 */
private data class ObjectDetailStarmapDrawerConfigKey(
    val objectId: String?,
    val fovDegrees: Float,
    val limitingMagnitude: Float,
    val showMarkerLines: Boolean,
    val useEquatorialOrientation: Boolean,
    val appearanceScale: Float
) {
    companion object
}

@Composable
internal fun ObjectDetailStarmapGLContent(
    celestialObject: CelestialObject,
    observerJDPosition: JDPosition,
    options: StarmapRenderOptions,
    timeAdvancementManager: JDPositionManager?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val lifecycleScope = rememberCoroutineScope()
    // The view is rebuilt only when the object name or appearance scale changes; every other
    // option and time change goes through applyStarmap. The observer position is captured only
    // when the view is built.
    val view = remember(celestialObject.name, options.appearanceScale) {
        // Walks the ContextWrapper base chain until it finds an Activity; if none is found, view
        // is null and nothing is shown.
        val activity = generateSequence(context) { current ->
            (current as? ContextWrapper)?.baseContext
        }.filterIsInstance<Activity>().firstOrNull()
        if (activity == null) {
            null
        } else {
            val glView = ObjectDetailStarmapGLView(context)
            val jdPositionModel = createJDPositionViewModel(observerJDPosition)
            // The drawer gets the application context, while the renderer receives the activity.
            val drawer = SkyViewOpenGLDrawer(context.applicationContext, jdPositionModel)
            val observationStateModel = createObservationStateModel(
                context = context,
                observerJDPosition = observerJDPosition
            )
            observationStateModel.selectObject(
                celestialObject = celestialObject,
                context = context,
                focusSelection = true
            )
            drawer.observationStateModel = observationStateModel
            observerJDPosition.copyTo(drawer.jdPositionViewModel.jdPosition)
            configureDrawer(drawer, celestialObject, options)
            val landscapeIlluminationHelper = LandscapeIlluminationHelper()
            landscapeIlluminationHelper.attachDrawer(drawer)
            val loaderCallback = OpenGLLoader(
                view = glView,
                lifecycleScope = lifecycleScope,
                landscapeIlluminationHelper = landscapeIlluminationHelper
            )
            val renderer = SkyViewOpenGLRenderer(
                activity,
                loaderCallback,
                drawer,
                false
            )
            renderer.fovDegrees = options.fovDegrees
            renderer.fovChangeEnabled = false
            // The renderer field is assigned last; until then applyStarmap ignores sized requests.
            glView.attach(drawer, renderer)
            glView.setModel(observationStateModel)
            glView.renderer = renderer

            // Same angle mapping as resetCameraForCurrentObject: horizontal is the first
            // coordinate minus 180, and vertical is the negated second coordinate.
            val camera = buildCamera(
                context = context,
                celestialObject = celestialObject,
                observerJDPosition = observerJDPosition,
                renderOptions = options
            )
            if (camera != null) {
                val cameraCenter = camera.cameraCenterDegrees
                val useEquatorialOrientation = camera.useEquatorialOrientation
                val rendererState = renderer.drawer
                rendererState.useEquatorialOrientation = useEquatorialOrientation
                renderer.rotationAngle = 0f
                renderer.horizontalAngle = cameraCenter.first.toFloat() - 180f
                renderer.setVerticalAngle(-cameraCenter.second.toFloat())
                rendererState.cameraAngles = camera.toRadianAngles()
            }

            Timber.tag("ObjectDetailStarmap")
                .d("Created object-detail starmap view for ${celestialObject.name}")
            glView
        }
    }

    // While shown, time advancement is held under a fixed key. On dispose the hold lets time
    // keep running and the view is paused. This also runs when the view or the manager changes.
    DisposableEffect(view, timeAdvancementManager) {
        timeAdvancementManager?.holdTimeAdvancement(
            holdKey = "object_detail_starmap_static",
            keepRunning = false
        )
        onDispose {
            timeAdvancementManager?.holdTimeAdvancement(
                holdKey = "object_detail_starmap_static",
                keepRunning = true
            )
            // The view may be null when no Activity was found, so it is paused only if it exists.
            view?.onPause()
        }
    }

    // The factory returns the remembered view, and update reapplies the current object, position
    // and options on each update pass.
    if (view != null) {
        AndroidView(
            factory = { view },
            modifier = modifier,
            update = {
                it.applyStarmap(
                    celestialObject = celestialObject,
                    observerJDPosition = observerJDPosition,
                    options = options
                )
            }
        )
    }
}
