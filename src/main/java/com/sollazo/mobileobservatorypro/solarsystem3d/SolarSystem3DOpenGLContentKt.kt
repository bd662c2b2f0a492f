/*
 * Hosts the 3D solar system OpenGL view in Compose and keeps it in step with the view model, the
 * time manager and an ObservationStateModel that holds the scene selection.
 * SolarSystem3DOpenGLContent builds the view, its click manager and the model once, then uses
 * effects to push preset, timelapse, slider-drag and camera changes into the view and to send
 * scene picks back to the view model. Picks, timelapse changes and manager changes all go through
 * scheduleDynamicImage, which throttles requests and launches one image load at a time, sharing a
 * DynamicImageState and a single job slot. buildSelectedObject turns a picked object into the UI's
 * selection record, and formatHoursMinutes formats its event times.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.DisplayScales
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManagerSolarSystem3D
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.di.DynamicImageServiceEntryPoint
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * objectRequest and actionRequest are requests from elsewhere that are acted on by the effects
 * below; onReset is called only after an actionRequest has been selected and its snackbar has
 * finished.
 */
@Composable
fun SolarSystem3DOpenGLContent(
    activity: Activity,
    state: SolarSystem3DUiState,
    model: SolarSystem3DViewModel,
    manager: JDPositionManager,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState? = null,
    onObservationModel: (ObservationStateModel) -> Unit = {},
    onView: (NewSolarSystemOpenGLView) -> Unit = {},
    objectRequest: String? = null,
    actionRequest: String? = null,
    onReset: () -> Unit = {},
    preset: SolarSystem3DScenePreset = SolarSystem3DScenePreset.Default,
    isTimelapsing: Boolean = false,
    isTimeSliderDragging: Boolean = false,
)
{
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Service providing dynamic object imagery.
    val service =
        remember {
            EntryPointAccessors
                .fromApplication(context, DynamicImageServiceEntryPoint::class.java)
                .dynamicImageService()
        }
    // Kept across recompositions so the throttle in scheduleDynamicImage sees the last object,
    // date and time from every caller.
    val imageState = remember { DynamicImageState() }
    // Holds the one image load in flight, so a new request or leaving composition can cancel it.
    val imageHolder =
        remember {
            mutableStateOf<Job?>(
                null,
            )
        }
    // zRef and stateRef let callbacks registered once, such as the marker observer, read the
    // current timelapse flag and UI state instead of the values from when they were created.
    val zRef = rememberUpdatedState(isTimelapsing)
    val stateRef = rememberUpdatedState(state)

    // View currently shown by the AndroidView
    val reference =
        remember {
            AtomicReference<NewSolarSystemOpenGLView?>(null)
        }
    // Last label scale applied to the view
    val stateHolder =
        remember {
            // Lets the update block call setLabelScale only when the computed scale actually
            // changes, not on every update pass.
            mutableStateOf<Float?>(
                null,
            )
        }

    // Whether time is advancing live
    val isLive by manager.timeAdvancingView.observeAsState(true)

    // Label scale depends on the window width class
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    // For example, labelsSize 1.5 on a Compact window gives 1.5 × 0.72 = 1.08. A labelsSize of 2.0
    // on Medium gives 1.32, which is clamped to 1.2, and 0.4 on a wider window gives 0.24, which
    // is raised to 0.3.
    val scale =
        remember(
            state.labelsSize,
            adaptiveInfo.windowWidthClass,
        ) {
            val scalingFactor =
                when (adaptiveInfo.windowWidthClass) {
                    MOWindowWidthClass.Compact -> 0.72f
                    MOWindowWidthClass.Medium -> 0.66f
                    else -> 0.6f
                }
            (state.labelsSize * scalingFactor).coerceIn(0.3f, 1.2f)
        }

    // Create ObservationStateModel with Context for DPI-based coordinate projection
    val model1 =
        remember {
            // Has no remember keys, so the model is built, restored and handed to
            // onObservationModel only once for as long as this content stays composed.
            ObservationStateModel(context.applicationContext).apply {
                // Initialize
                restoreState(context.applicationContext, null, true)
                onObservationModel(this)
            }
        }

    // Refresh the dynamic image of the selected object when the timelapse state changes
    LaunchedEffect(isTimelapsing) {
        // isTimelapsing is passed as force. Starting a timelapse therefore reloads past both the
        // skip and the throttle, while stopping one goes through the normal throttle.
        val selected = model1.selectedObject ?: return@LaunchedEffect
        scheduleDynamicImage(
            zRef,
            service,
            imageState,
            context,
            state,
            model,
            scope,
            imageHolder,
            selected,
            model1.datePosition,
            isTimelapsing,
        )
    }

    // Schedule an image for the selected object when the manager changes; cancel pending loads on dispose.
    DisposableEffect(manager) {
        // Runs on first composition and again whenever manager changes, always unforced.
        model1.selectedObject?.let { selected ->
            scheduleDynamicImage(
                zRef,
                service,
                imageState,
                context,
                state,
                model,
                scope,
                imageHolder,
                selected,
                model1.datePosition,
                false,
            )
        }
        onDispose {
            // Cancelling the job stops a load that would otherwise report into the view model
            // after this content is gone.
            imageHolder.value?.cancel()
        }
    }

    // Create components using remember to avoid recreating on every recomposition.
    val components =
        remember(context) {
            // Keyed on context, so the view and click manager are rebuilt only when the context
            // changes; the click manager shares model1 with the view.
            Timber.tag(
                "SolarSystem3DOpenGLContent"
            )
            Timber.d("Creating Solar System 3D OpenGL components")
            val view = NewSolarSystemOpenGLView(context, null)

            // Set the ObservationStateModel first for coordinate projection
            view.setModelController(model1)

            // Create click manager with the ObservationStateModel that has Context
            val displayScale = DisplayScales.getScale(context)
            val celestialObjectClickManagerSolarSystem3D = CelestialObjectClickManagerSolarSystem3D(activity, displayScale * 50.0f, model1)
            celestialObjectClickManagerSolarSystem3D.enabled = true
            view.setCelestialObjectClickManager(celestialObjectClickManagerSolarSystem3D)

            // Initialize click manager dimensions if view is already sized (though usually 0 here)
            val width = view.width
            val height = view.height
            // A freshly constructed view normally has zero size, so the click manager gets its
            // size here only in the rare case that it is already laid out.
            if (width > 0 && height > 0) {
                view.getCelestialObjectClickManager()?.setViewSize(width.toFloat(), height.toFloat())
            }

            Timber.tag(
                "SolarSystem3DOpenGLContent"
            )
            Timber.d(
                "Recreated celestialObjectClickManager with correct ObservationStateModel"
            )
            SolarSystem3DComponents(view)
        }
    // onView receives each view instance once.
    LaunchedEffect(components.solarSystemView) {
        onView(components.solarSystemView)
    }

    // Apply the scene preset whenever it changes.
    LaunchedEffect(components.solarSystemView, preset) {
        components.solarSystemView.applyScenePreset(preset)
    }

    LaunchedEffect(components.solarSystemView, manager) {
        // The lambda reads manager.datePosition on every call, so the view always gets the
        // manager's current date rather than a value fixed when this effect ran.
        components.solarSystemView.setSmoothLiveDatePositionProvider { manager.datePosition }
    }

    // isLive is in the keys only so that toggling live time also resets the timelapse flag and
    // redraws.
    LaunchedEffect(components.solarSystemView, isLive, isTimelapsing, isTimeSliderDragging) {
        components.solarSystemView.setTimelapsing(isTimelapsing)
        components.solarSystemView.requestRender()
    }

    LaunchedEffect(isTimelapsing, components.solarSystemView) {
        val view = components.solarSystemView
        view.setTimelapsing(isTimelapsing)
        view.requestRender()
    }

    LaunchedEffect(isTimeSliderDragging, components.solarSystemView) {
        val view = components.solarSystemView
        view.setExternalTimeSliderDragging(isTimeSliderDragging)
        view.requestRender()
    }

    LaunchedEffect(state.isLiveMode) {
        components.solarSystemView.requestRender()
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Display the Solar System OpenGL view
        AndroidView(
            factory = { components.solarSystemView },
            update = { view ->
                reference.set(view)
                // The camera the screen's gestures move (the view model's camera state)
                view.setCameraState(state.cameraState)
                if (stateHolder.value != scale) {
                    // The scale is recorded before it is applied, so a recomposition with the same
                    // width class and label size skips the call.
                    stateHolder.value = scale
                    view.setLabelScale(scale)
                }
                view.setTimelapsing(isTimelapsing)
                view.setExternalTimeSliderDragging(isTimeSliderDragging)
            },
        )
    }

    // Update the selection and its dynamic image when an object is picked in the scene
    DisposableEffect(model1) {
        // Empty picks are ignored. A pick both replaces the view model's selection, with an empty
        // description, and requests its image through the throttle.
        val observer = ObjectMarkerObserver { celestialObject, _, _ ->
            if (celestialObject == null) return@ObjectMarkerObserver
            model.selectObject(buildSelectedObject(celestialObject, context, model1, ""))
            scheduleDynamicImage(
                zRef,
                service,
                imageState,
                context,
                stateRef.value,
                model,
                scope,
                imageHolder,
                celestialObject,
                model1.datePosition,
                false,
            )
        }
        // Registered once per model1 and removed on dispose, so picks stop reaching the view model
        // after this content leaves composition.
        model1.addObjectMarkerObserver(observer)
        onDispose {
            model1.removeObjectMarkerObserver(observer)
        }
    }

    // The object another screen asked for is selected and centred (centerOnPendingObject)
    LaunchedEffect(objectRequest) {
        // Reruns each time objectRequest changes, including to null.
        centerOnPendingObject(objectRequest, activity, model1)
    }

    LaunchedEffect(actionRequest) {
        // showSnackbar suspends until the message is dismissed, so onReset runs only then. If
        // actionRequest changes first, this effect is cancelled and onReset is skipped for the old
        // request.
        if (actionRequest != null) {
            model1.selectObjectById(activity, actionRequest)
            snackbarHostState?.showSnackbar(actionRequest)
            onReset()
        }
    }

    // Restore the selection shown by the UI state when the content first appears (without centring);
    // objectRequest is read only on first composition: when it is set, its own effect selects.
    LaunchedEffect(Unit) {
        // Runs once on entry; the first frame is requested before the earlier selection is
        // restored.
        components.solarSystemView.requestRender()
        restorePreviousSelection(state, objectRequest, activity, model1, components)
    }

    // The view follows the model (its centring requests) while shown, and a camera it moves itself
    // goes to the view model, as CameraStateEffect and its disposal do.
    DisposableEffect(components) {
        val view = components.solarSystemView
        // Camera moves made by the view itself are pushed to the view model. The registration and
        // this listener are both undone on dispose.
        view.setOnCameraStateChanged { model.updateCameraState(it, false) }
        view.registerModelController()
        onDispose {
            view.setOnCameraStateChanged(null)
            view.unregisterModelController()
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // The view is dropped from the reference when the content leaves, so it is not held
            // after disposal.
            reference.set(null)
        }
    }
}

/** Selects the object of [id] at the model's date, as a pick in the scene does. */
private fun ObservationStateModel.selectObjectById(context: Context, id: String) {
    // Uses the model's current datePosition, so the object is placed at the date the scene shows.
    selectObject(CelestialObjectFactory.createCelestialObjectAtDate(context, id, datePosition), null, context, true)
}

/**
 * Decides whether an image load is due and, if so, replaces any running load with a new coroutine.
 * The checks run in this order: timelapse skip, eligibility, throttle, then ephemeris lookup, and
 * only after all of them is the time stamped.
 */
private fun scheduleDynamicImage(
    timelapsingState: State<Boolean>,
    service: DynamicImageService,
    imageState: DynamicImageState,
    context: Context,
    uiState: SolarSystem3DUiState,
    model: SolarSystem3DViewModel,
    scope: CoroutineScope,
    jobHolder: MutableState<Job?>,
    celestialObject: CelestialObject,
    position: DatePosition,
    force: Boolean,
) {
    // Skip while timelapsing unless forced.
    if (timelapsingState.value && !force) return

    val s = celestialObject.name
    val eligible =
        try {
            // Any exception from the id checks is logged and counts as not eligible instead of
            // escaping into the caller.
            s == "ID10SolarSystem0" ||
                DynamicImageService.isCelestialObjectId(s) ||
                CelestialObjectFactory.isArtificialSatelliteId(s)
        } catch (e: Exception) {
            Timber.tag("SolarSystem3DOpenGLContent")
            Timber.e(e, "Failed to evaluate dynamic image eligibility for $s")
            false
        }

    if (!eligible) {
        // Clearing the object and date makes the next eligible object count as new for the
        // throttle.
        imageState.objectId = null
        imageState.jd = Double.NaN
        return
    }

    // For example, if the last update was at 10000 ms, a call at 11000 returns because 1000 <
    // 1500. At 12000 it still returns for the same object with a jd difference of 0.00005, but
    // proceeds if the difference is 0.01 or the object differs.
    val now = SystemClock.elapsedRealtime()
    // Reload only when forced, or after the throttle interval for a new object or date
    if (!force &&
        !(
            now - imageState.lastUpdateTimeMs >= 1500L &&
                (imageState.objectId != s || imageState.jd.isNaN() || !(abs(position.jd - imageState.jd) < 0.0001))
            )
    ) {
        return
    }
    // The coroutine uses this value taken at request time, not position.
    val position1 = position.copy()
    val object1 =
        if (s != "ID10SolarSystem0" && !CelestialObjectFactory.isArtificialSatelliteId(s)) {
            // Prefers the ephemeris object and falls back to the object itself when that is
            // already a SolarSystemObject.
            celestialObject.createEphemerisObject(context) as? SolarSystemObject ?: celestialObject as? SolarSystemObject
        } else {
            null
        }
    // Returns before the time is stamped, so a failed lookup does not start the throttle interval.
    if (object1 == null && s != "ID10SolarSystem0" && !CelestialObjectFactory.isArtificialSatelliteId(s)) {
        return
    }
    // Stamped at request time, so the 1500 ms interval counts from the start of a load, not from
    // its end.
    imageState.lastUpdateTimeMs = now

    // Only show loading if we don't already have this object's label/image
    val selected = uiState.selectedObject
    // The loading flag is raised only when the UI shows no selection, a different object, or this
    // object with neither a bitmap nor a resource image.
    if (selected == null || selected.objectId != s || (selected.image == null && selected.imageResId == 0)) {
        model.updateObjectImageLoading(s, true)
    }

    // Cancel previous job and start new one
    jobHolder.value?.cancel()
    // The object and date are recorded only when the load returns normally. A cancelled or failed
    // load leaves them unchanged, so the same request is not treated as a duplicate later. The
    // finally block clears the loading flag in every case.
    jobHolder.value =
        scope.launch {
            try {
                loadDynamicImage(service, s, celestialObject, object1, position1, imageState, model)
                imageState.objectId = s
                imageState.jd = position1.jd
            } finally {
                model.updateObjectImageLoading(s, false)
            }
        }
}

/**
 * All values are computed at the model's current datePosition: equatorial coordinates, refracted
 * horizontal coordinates, and rise, set and culmination times.
 */
fun buildSelectedObject(
    celestialObject: CelestialObject,
    context: Context,
    model: ObservationStateModel,
    description: String,
): SelectedSolarSystemObject {
    val datePosition = model.datePosition
    val coordinates = celestialObject.getCoordinatesAt(datePosition)

    // Calculate horizontal coordinates
    val horizontal = Coordinates3D()
    Ephemeris.setHorizontalFromCoords(
        datePosition,
        coordinates,
        horizontal,
        ObjectCoordinatesManager.altitudeRefractionCalculator,
    )

    // Calculate rise, set, and culmination times
    val rise = celestialObject.calculateRise(datePosition)
    val set = celestialObject.calculateSet(datePosition)
    val culmination = celestialObject.calculateCulmination(datePosition)
    // If getLevel throws, the result is 0, which scheduleDynamicImage treats as having no resource
    // image.
    var imageResId = 0
    try {
        imageResId = celestialObject.getLevel(context, datePosition)
    } catch (e: Exception) {
        imageResId = 0
    }

    // Falls back to an empty label when the object has no basis.
    val typeName =
        celestialObject.basis?.getTypeName(
            context,
        ) ?: ""

    // The coordinate x and y components become ra/dec and azimuth/altitude, narrowed to Float.
    return SelectedSolarSystemObject(
        objectId = celestialObject.name,
        numericId = celestialObject.kind,
        name = celestialObject.getDisplayName(context),
        ra = coordinates.x.toFloat(),
        dec = coordinates.y.toFloat(),
        azimuth = horizontal.x.toFloat(),
        altitude = horizontal.y.toFloat(),
        magnitude = celestialObject.magnitude,
        riseTime = formatHoursMinutes(rise.time),
        setTime = formatHoursMinutes(set.time),
        transitTime = formatHoursMinutes(culmination.time),
        image = null,
        imageResId = imageResId,
        objectTypeLabel = typeName,
        shortDescription = description,
        distanceFromSunAU = celestialObject.distance,
    )
}

// Format times as strings (HH:MM format); the sentinel value means no event
fun formatHoursMinutes(hours: Double): String? {
    // Checked first so that a missing event yields null instead of a formatted time.
    if (hours == -9999999.0) {
        return null
    }
    val wholeHours = hours.toInt()
    // Truncates instead of rounding: 13.75 gives 13 and 45, so "13:45", and 9.999 gives 9 and
    // 59.94, so "09:59".
    val minutes = ((hours - wholeHours) * 60.0).toInt()
    // Locale.US keeps the digits ASCII whatever the device locale is.
    return String.format(Locale.US, "%02d:%02d", wholeHours, minutes)
}
