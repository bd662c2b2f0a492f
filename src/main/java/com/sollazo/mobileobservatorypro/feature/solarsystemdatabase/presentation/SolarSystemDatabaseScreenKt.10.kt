/*
 * Shows a solar system orbit preview by hosting an OpenGL view inside Compose and supplying its
 * date and display settings. The composable keeps one observation model and one view for its
 * context. Effects re-apply the config and date when they change and ask for a single frame each
 * time, since the view draws only on request. A lifecycle observer pauses and resumes the view's
 * rendering. `applyOrbitPreviewConfig` holds the fixed top-down display setup shared by creation,
 * updates and resume, and two small composables render themed source text and an explanatory card.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.sollazo.designsystem.component.MOCard
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView

// Non-interactive top-down view of the solar system orbits, driven by the given date and preview config.
@Composable
private fun SolarSystemTopDownOrbitView(
    position: DatePosition,
    config: SolarSystemOrbitPreviewConfig,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The lifecycle observer is created once per owner and view, so these wrappers let it read the
    // newest position and config on resume without being registered again.
    val currentPosition by rememberUpdatedState(position)
    val currentConfig by rememberUpdatedState(config)

    // Keyed only on context, so the model survives recompositions. It starts at a copy of the
    // caller's position rather than the caller's own instance.
    val model = remember(context) {
        ObservationStateModel(context.applicationContext).apply {
            initialize(context.applicationContext, null, true)
            setDatePosition(position.copy())
        }
    }

    // The config and camera are applied when the view is built, so its first frame already matches
    // the preview setup.
    val view = remember(context, model) {
        NonInteractiveSolarSystemOpenGLView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            isEnabled = true
            isClickable = true
            isFocusable = false
            setModelController(model)
            applyOrbitPreviewConfig(this, config)
            setCameraState(config.cameraState)
            // Render only when requested
            setRenderMode(0)
        }
    }

    // Runs again when the config compares unequal to the last one or the view is rebuilt. A frame
    // is requested because nothing else would redraw.
    LaunchedEffect(config, view) {
        applyOrbitPreviewConfig(view, config)
        view.setCameraState(config.cameraState)
        view.requestRender()
    }

    // Keyed on `jd` alone, so a new `DatePosition` with the same `jd` does not restart this effect
    // or update the model here.
    LaunchedEffect(position.jd, view) {
        model.setDatePosition(position.copy())
        view.requestRender()
    }

    DisposableEffect(lifecycleOwner, view) {
        // Stops `onResume` from running twice in a row and tells `onDispose` whether the view
        // still needs pausing.
        var resumed = false

        fun resumeView() {
            if (resumed) {
                return
            }
            // On resume the newest date is set, the controller is registered and the view resumed
            // before the config, camera and frame request are applied.
            model.setDatePosition(currentPosition.copy())
            view.registerModelController()
            view.onResume()
            applyOrbitPreviewConfig(view, currentConfig)
            view.setCameraState(currentConfig.cameraState)
            view.requestRender()
            resumed = true
        }

        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumeView()
                // Clearing the flag lets the next `ON_RESUME` run the full resume again.
                Lifecycle.Event.ON_PAUSE -> {
                    view.onPause()
                    resumed = false
                }
                else -> Unit
            }
        }
        // An observer added to an already resumed lifecycle gets `ON_RESUME` straight away, so the
        // view starts rendering without waiting for a later event.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // `onPause` is called only if no `ON_PAUSE` came first, so the view is never paused
            // twice.
            lifecycleOwner.lifecycle.removeObserver(observer)
            if (resumed) {
                view.onPause()
            }
        }
    }

    // The factory returns the remembered view, and `update` is empty because the effects above
    // push every change.
    AndroidView(
        factory = { view },
        modifier = modifier.clipToBounds(),
        update = { }
    )
}


// Puts the OpenGL view into the fixed top-down orbit preview setup described by the config.
fun applyOrbitPreviewConfig(view: NewSolarSystemOpenGLView, config: SolarSystemOrbitPreviewConfig) {
    // Background layers, realism and the sun flare are always off, and only labels, minor planets,
    // comets and satellites follow the config.
    view.showOrbits = true
    val camera = config.cameraState
    view.showLabels = config.showLabels
    view.showMilkyWay = false
    view.showStars = false
    view.showMinorPlanets = config.showMinorPlanets
    view.showComets = config.showComets
    view.showConstellationArts = false
    view.realisticView = false
    view.showSunFlare = false
    view.showArtificialSatellites = config.showArtificialSatellites
    view.ambientLightEnabled = true
    // Locks the camera top-down and turns off live mode, timelapse and object locking, leaving the
    // date set on the model in control.
    view.setLockTopDownView(true)
    view.setLiveMode(false)
    view.setTimelapsing(false)
    view.objectLocked = false
    view.labelSizeMultiplier = config.labelSizeMultiplier
    view.showMinorPlanetLabels = config.showMinorPlanetLabels
    view.minorPlanetPopulationModeOverride = config.minorPlanetPopulationModeOverride
    view.minorPlanetBrightnessModeOverride = config.minorPlanetBrightnessModeOverride
    view.minorPlanetMagnitudeOffsetOverride = config.minorPlanetMagnitudeOffsetOverride
    view.setPlanetRadiusScaleMultiplier(config.planetRadiusScaleMultiplier)
    // Centres the scene on the coordinate origin.
    view.coordCenter = Coordinates3D(0.0, 0.0, 0.0)
    // Runs after every visibility flag is set, so the reloaded catalogs reflect the new settings.
    view.reloadRenderCatalogsForCurrentSettings()
    val renderer = view.renderer
    // With no renderer yet the camera is skipped here. Every caller also calls `setCameraState`
    // right after this function.
    if (renderer != null) {
        renderer.setRotateX(camera.rotateX)
        renderer.setRotateY(camera.rotateY)
        renderer.setR(camera.distance)
        renderer.setFieldOfView(camera.fieldOfView)
    }
}
