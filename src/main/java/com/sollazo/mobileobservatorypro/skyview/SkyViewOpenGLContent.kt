/*
 * Hosts the OpenGL sky map in Compose and builds it in stages. Preferences and a restored
 * ObservationStateModel are loaded first, while a separate effect waits for the astronomical
 * databases and writes the outcome into the view model's mutableUiState. The composable shows an
 * empty box until both loaded values exist, then a spinner until the passed uiState reports the
 * databases ready. Only then does it build one set of GL view, drawer, renderer, click manager and
 * preference listener. Effects keyed on that set wire preferences, flows, camera state and
 * selection into the renderer and request redraws when anything changes.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.preference.PreferenceManager
import com.sollazo.common.skyview.CameraState
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.designsystem.component.HorizonComputeProgressBar
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.skyview.presentation.SkyViewUiState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.InitializationState
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.TransientCelestialObjectStore
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraStateChangeListener
import com.sollazo.mobileobservatorypro.skyviewopengl.LandscapeIlluminationHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.ObjectSelectionCallback
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLPreferencesListener
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import com.sollazo.skyview.PreferenceItemCheckBox
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The composable reads both state holders and stays on its empty box until both are non-null.
 */
private suspend fun initializeObservationModel(
    context: Context,
    obsStateModel: MutableState<SharedPreferences?>,
    onUpdateObservationValue: (ObservationStateModel?) -> Unit,
    observationStateModel: MutableState<ObservationStateModel?>
) {
    // Load the SharedPreferences and restore the model state on the IO dispatcher,
    // then publish both on the calling dispatcher.
    // 1. Load SharedPreferences (blocking I/O)
    val prefs = withContext(Dispatchers.IO) {
        PreferenceManager.getDefaultSharedPreferences(context)
    }
    val model = ObservationStateModel(context)
    // 2. Restore state (blocking I/O)
    withContext(Dispatchers.IO) {
        model.restoreState(context, null, false)
    }
    // Update state on the calling dispatcher
    obsStateModel.value = prefs
    onUpdateObservationValue(model)
    observationStateModel.value = model
}

/**
 * Waits for the astronomical databases and reports the outcome to the view model.
 */
private suspend fun loadAstronomicalDatabases(
    objectCoordinatesManager: ObjectCoordinatesManager,
    jdPositionManager: JDPositionManager,
    context: Context,
    skyViewViewModel: SkyViewViewModel,
) {
    // Any exception from starting or awaiting initialization ends in the catch, which logs it and
    // writes the message into the UI state instead of rethrowing.
    try {
        val startTime = System.currentTimeMillis()

        // Check if already initialized
        val isPreloaded = objectCoordinatesManager.initializationState == InitializationState.READY

        // When the manager is not READY, initialization starts with the current JD position and
        // this coroutine suspends until it finishes; when it is already READY, both calls are
        // skipped.
        if (!isPreloaded) {
            // Not preloaded - start initialization and wait
            Timber.tag("SkyViewOpenGLContent").d("Databases not yet ready, awaiting initialization")
            objectCoordinatesManager.startInitializationAsync(
                context,
                jdPositionManager.jdPosition
            )
            objectCoordinatesManager.awaitInitialization()
        }

        // The time covers the state check plus, when not preloaded, the whole wait.
        val loadTime = System.currentTimeMillis() - startTime
        // A load time below 100 ms is reported as preloaded
        Timber.tag("SkyViewOpenGLContent").d("Databases ready in ${loadTime}ms (was preloaded: ${loadTime < 100})")

        // The UI state is written on the main dispatcher, whatever dispatcher the wait ran on.
        withContext(Dispatchers.Main) {
            markDatabaseReady(skyViewViewModel)
        }
    } catch (e: Exception) {
        Timber.tag("SkyViewOpenGLContent").e(e, "Failed to initialize astronomical databases")
        withContext(Dispatchers.Main) {
            reportDatabaseError(skyViewViewModel, e)
        }
    }
}

/**
 * Safely marks the database as ready in the UI state.
 */
private fun markDatabaseReady(skyViewViewModel: SkyViewViewModel) {
    // A failure while writing the state is only logged, so this never throws to the loader.
    try {
        // update applies the copy atomically to the current value, so other fields keep their
        // values; any earlier error is cleared.
        skyViewViewModel.mutableUiState.update { it.copy(
            isDatabaseReady = true,
            databaseError = null
        ) }
    } catch (e: Exception) {
        Timber.tag("SkyViewViewModel").e(e, "Failed to set database ready state")
    }
}

/**
 * Safely reports database loading error in the UI state.
 */
private fun reportDatabaseError(skyViewViewModel: SkyViewViewModel, error: Exception) {
    // For example, a message "disk full" gives "Failed to load astronomical data: disk full"; a
    // null message ends the text with "null".
    val errorMessage = "Failed to load astronomical data: ${error.message}"
    try {
        // isDatabaseReady goes back to false, so the spinner stays and the message is shown under
        // it.
        skyViewViewModel.mutableUiState.update { it.copy(
            isDatabaseReady = false,
            databaseError = errorMessage
        ) }
    } catch (e: Exception) {
        Timber.tag("SkyViewViewModel").e(e, "Failed to set database error")
    }
}

/**
 * Suspending wrapper that loads the astronomical databases on the IO dispatcher.
 */
suspend fun loadAstronomicalDataInBackground(
    objectCoordinatesManager: ObjectCoordinatesManager,
    jdPositionManager: JDPositionManager,
    context: Context,
    skyViewViewModel: SkyViewViewModel,
) {
    // The wait, including awaitInitialization, runs on the IO dispatcher; the loader switches to
    // Main only for its state writes.
    withContext(Dispatchers.IO) {
        loadAstronomicalDatabases(
            objectCoordinatesManager = objectCoordinatesManager,
            jdPositionManager = jdPositionManager,
            context = context,
            skyViewViewModel = skyViewViewModel
        )
    }
}

/**
 * Hosts the OpenGL sky view. It shows an empty box until preferences and the observation state are
 * loaded, and a loading indicator until the databases are ready. The GL components are
 * rebuilt whenever observationState, preferences or lifecycleOwner change.
 */
@Composable
internal fun SkyViewOpenGLContent(
    activity: Activity,
    uiState: SkyViewUiState,
    viewModel: SkyViewViewModel,
    positionManager: JDPositionManager,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    horizonCoordinator: HorizonCoordinator? = null,
    popupViewModel: CelestialObjectPopupViewModel? = null,
    onItemClick: (ObservationStateModel) -> Unit = {},
    onContent: (SkyViewOpenGL) -> Unit = {},
    onRectChanged: (Rect) -> Unit = {},
    onDismiss: () -> Unit = {},
    onFovChanged: (Float, Float, Double) -> Unit = { _, _, _ -> },
    showHorizon: Boolean = false,
    telescopePosition: TelescopePosition? = null,
    showSoundscape: Boolean = false,
    trackTelescope: Boolean = false,
    isFullScreen: Boolean = true,
    fieldOfView: Float = 0f
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val applicationContext = context.applicationContext
    // One manager per application context, kept across recompositions.
    val objectCoordinatesManager = remember(applicationContext) {
        ObjectCoordinatesManager.getInstance(applicationContext)
    }
    // Lets the preference listener, which is built once per component set, read the current
    // isFullScreen instead of the value it had at build time.
    val isFullScreenState = rememberUpdatedState(isFullScreen)


    var pendingSnackbarMessage by remember { mutableStateOf<String?>(null) }
    // Created once for the lifetime of this composable, with its position loaded at creation; the
    // drawer receives it.
    val jdViewModel = remember { JDPositionViewModel().apply { loadPosition() } }
    // Filled by initializeObservationModel; everything after the early return below needs both.
    val loadedPreferences = remember { mutableStateOf<SharedPreferences?>(null) }
    val loadedObservationState = remember { mutableStateOf<ObservationStateModel?>(null) }

    LaunchedEffect(applicationContext) {
        // The application is no ObservationStateModel: the sky map builds its own model from the
        // stored state, as the planisphere and the augmented view do.
        initializeObservationModel(applicationContext, loadedPreferences, { model -> model?.let(onItemClick) },
            loadedObservationState)
    }

    // The Unit key starts the database load once per entry into composition, before the early
    // returns below.
    LaunchedEffect(Unit) {
        loadAstronomicalDataInBackground(objectCoordinatesManager, positionManager, applicationContext, viewModel)
    }

    val preferences = loadedPreferences.value
    val observationState = loadedObservationState.value
    // The effects above keep running; nothing below is composed until both values arrive.
    if (preferences == null || observationState == null) {
        Box(modifier = modifier.fillMaxSize())
        return
    }

    // A missing preference counts as enabled.
    val topographicHorizonEnabled =
        preferences.getBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString, true)
    // For example, with isFullScreen false the topographic horizon stays off whatever the
    // preference says.
    val showTopographicHorizon = isFullScreen && topographicHorizonEnabled

    // Runs again whenever visibility or the coordinator changes; nothing is requested while the
    // horizon is hidden.
    LaunchedEffect(showTopographicHorizon, horizonCoordinator) {
        if (showTopographicHorizon) {
            horizonCoordinator?.ensureCurrentHorizon(false)
        }
    }

    // While the databases are not ready, this shows the spinner and any database error, and
    // returns before the GL view is built.
    if (!uiState.isDatabaseReady) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.loading_astronomical_databases),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The error line appears only when databaseError is set; the spinner and loading
                // text stay above it.
                uiState.databaseError?.let { error ->
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = error,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
        return
    }

    // Holds the latest built view so dismissSelection can request a redraw; the component block
    // below sets it.
    var skyViewOpenGLView by remember { mutableStateOf<SkyViewOpenGL?>(null) }

    // The reference is dropped when positionManager changes or the composable leaves composition.
    DisposableEffect(positionManager) {
        onDispose {
            skyViewOpenGLView = null
        }
    }

    // The message is cleared before it is shown, so a later run for a new observationState does
    // not show it again.
    LaunchedEffect(observationState) {
        pendingSnackbarMessage?.let { message ->
            pendingSnackbarMessage = null
            snackbarHostState.showSnackbar(message)
        }
    }

    var clickManager by remember { mutableStateOf<CelestialObjectClickManager?>(null) }
    // A non-null value opens the selection popup at the end of this composable.
    var selectionSheetState by remember { mutableStateOf<CelestialObjectSelectionSheetState?>(null) }
    // A snapshot list, so adding or clearing objects recomposes and the new list reaches the
    // drawer through setSelectedObjects.
    val selectedObjects = remember { mutableStateListOf<CelestialObject>() }

    // Full reset: empties the local selection and the view model's snackbar list, closes the popup
    // and redraws.
    val dismissSelection: () -> Unit = {
        selectedObjects.clear()
        viewModel.celestialObjectsToShowSnackBar.value = emptyList()
        selectionSheetState = null
        skyViewOpenGLView?.requestRender()
    }

    // Turns the candidate objects into popup options; the popup appears on the next recomposition.
    val showObjectSelection: (ArrayList<CelestialObject>, (CelestialObject) -> Unit) -> Unit = { objects, onSelected ->
        selectionSheetState = CelestialObjectSelectionSheetState(toSelectionOptions(context, objects), onSelected)
    }

    // Built again when context, snackbar host, scope or observation state change; the click
    // manager keeps the instance it received when the components were built.
    val objectSelectionCallback = remember(context, snackbarHostState, scope, observationState) {
        object : ObjectSelectionCallback {
            /**
             * A long press caches the object, dismisses the current snackbar and selects the
             * object in the observation state; a null object means the background was pressed.
             */
            override fun onObjectLongPressed(selectionContext: Context, celestialObject: CelestialObject?) {
                Timber.tag("SkyViewOpenGLContent")
                    .d("onObjectSelected called: ${celestialObject?.getName()}")

                // Cache the object by its id
                celestialObject?.getId()?.let { objectId ->
                    synchronized(TransientCelestialObjectStore.objects) {
                        // Written under the map's own lock; a second object with the same id
                        // replaces the first, and objects without an id are not cached.
                        TransientCelestialObjectStore.objects[objectId] = celestialObject
                    }
                }

                // Dismiss any other active Snackbars immediately when a new selection (or deselection) happens
                snackbarHostState.currentSnackbarData?.dismiss()

                // Called for a null object too, before the selection is cleared below.
                observationState.selectObject(celestialObject, null, selectionContext, true)

                // Only clear the selection if the background was tapped (celestialObject is null)
                if (celestialObject == null) {
                    dismissSelection()
                }
            }

            override fun onObjectSelected(celestialObject: CelestialObject) {
                // Gather all tapped objects for multi selection support
                if (selectedObjects.none { it.getId() == celestialObject.getId() }) {
                    // An object whose id is already in the list is not added again, so repeated
                    // taps keep one entry.
                    selectedObjects.add(celestialObject)
                }
                // getId() must be non-null here; the !! throws otherwise.
                viewModel.showObjectSnackBar(celestialObject.getId()!!)
            }

            override fun onDismiss() {
                dismissSelection()
            }

            /**
             * Unlike dismissSelection, this leaves the popup state alone and does not request a
             * redraw, but it also clears the view model's snackbar.
             */
            override fun onSelectionCleared() {
                selectedObjects.clear()
                viewModel.celestialObjectsToShowSnackBar.value = emptyList()
                viewModel.clearSnackBar()
            }

            override fun onCandidatesFound(candidates: ArrayList<CelestialObject>, onCandidateHandled: (CelestialObject) -> Unit): Boolean {
                snackbarHostState.currentSnackbarData?.dismiss()
                showObjectSelection(candidates, onCandidateHandled)
                // Always reports the candidates as handled after opening the popup.
                return true
            }
        }
    }

    // Written by the renderer's camera listener and read by the AndroidView update block, which
    // uses it to tell the renderer's own camera state apart from a new request.
    val latestCameraState = remember { AtomicReference<CameraState?>(null) }

    // Create SkyViewOpenGL components programmatically using remember
    val components = remember(observationState, preferences, lifecycleOwner) {
        // The whole set is rebuilt when observationState, preferences or lifecycleOwner change;
        // effects keyed on components then rerun against the new set.
        Timber.tag("SkyViewOpenGLContent").d("Creating SkyView OpenGL components")

        val skyViewOpenGL = SkyViewOpenGL(context, null, preferences, lifecycleOwner)
        // Side effect inside remember: publishes the new view for dismissSelection.
        skyViewOpenGLView = skyViewOpenGL

        val celestialObjectDrawer = SkyViewOpenGLDrawer(context.applicationContext, jdViewModel)
        celestialObjectDrawer.observationState = observationState
        // Only the starting value; the isFullScreen effect further down keeps it current.
        celestialObjectDrawer.isFullScreen = isFullScreen

        // Attach HorizonCoordinator to the drawer
        horizonCoordinator?.setSkyViewDrawer(celestialObjectDrawer)

        // Asks for the horizon right away when it is shown, without waiting for the separate
        // horizon effect.
        if (showTopographicHorizon) {
            scope.launch {
                horizonCoordinator?.ensureCurrentHorizon(false)
            }
        }

        val landscapeIlluminationHelper = LandscapeIlluminationHelper()
        // The drawer starts with its illumination mask cleared.
        landscapeIlluminationHelper.clearMask(celestialObjectDrawer)

        // For example, a touchRadius of 20 with a scaleFactor of 2 gives a click radius of 40.
        val clickRadius = SkyViewOpenGL.touchRadius * SkyViewOpenGL.scaleFactor
        val celestialObjectClickManager = CelestialObjectClickManager(
            activity,
            clickRadius,
            observationState,
            objectSelectionCallback
        )
        clickManager = celestialObjectClickManager

        // The loader gets the composition's scope, so its coroutines are cancelled when this
        // composable leaves composition.
        val openGLLoader = OpenGLLoader(skyViewOpenGL, scope, landscapeIlluminationHelper)

        // The activity must be a FragmentActivity; the cast throws otherwise.
        val skyViewOpenGLRenderer = SkyViewOpenGLRenderer(
            activity as FragmentActivity,
            openGLLoader,
            celestialObjectDrawer,
            false,
            viewModel,
            positionManager
        )

        // The lambda reads isFullScreenState at call time, so a full-screen change reaches the
        // listener without rebuilding the components.
        val preferencesListener = SkyViewOpenGLPreferencesListener(
            context.applicationContext,
            celestialObjectDrawer,
            skyViewOpenGLRenderer
        ) { isFullScreenState.value }

        // The view gets drawer and renderer first, then the model and the click manager that the
        // renderer also receives below.
        skyViewOpenGL.setUp(celestialObjectDrawer, skyViewOpenGLRenderer)
        skyViewOpenGL.setModel(observationState)
        skyViewOpenGL.setCelestialObjectClickManager(celestialObjectClickManager)

        // Connect the click manager with the renderer
        skyViewOpenGLRenderer.celestialObjectClickManager = celestialObjectClickManager

        // Forward camera state changes to the view model
        skyViewOpenGLRenderer.cameraStateChangeListener = object : CameraStateChangeListener {
            // The state is stored before it goes to the view model, so when it returns as
            // uiState.cameraState the update block sees a match and does not apply it again.
            override fun onCameraStateChanged(state: CameraState) {
                latestCameraState.set(state)
                viewModel.updateCameraState(state)
            }
        }

        // Bundles the parts that the effects and the AndroidView below use.
        SkyViewComponents(
            skyView = skyViewOpenGL,
            skyViewRenderer = skyViewOpenGLRenderer,
            skyViewDrawer = celestialObjectDrawer,
            preferencesListener = preferencesListener,
            observationStateModel = observationState
        )
    }

    // Hand the current selection to the drawer on every recomposition
    components.skyViewDrawer.setSelectedObjects(selectedObjects.toList())

    DisposableEffect(components, popupViewModel) {
        onDispose { }
    }

    // Runs for each new component set: the view goes to onContent and the listener is registered;
    // when the set changes, the old listener is unregistered before the new one is added.
    DisposableEffect(components) {
        onContent(components.skyView)
        preferences.registerOnSharedPreferenceChangeListener(components.preferencesListener)
        // Run once with an empty key so the view starts from the stored settings (as the resume effect does)
        components.preferencesListener.onSharedPreferenceChanged(preferences, "")
        onDispose {
            preferences.unregisterOnSharedPreferenceChangeListener(components.preferencesListener)
        }
    }

    // Each emission of snackBarObjects triggers a redraw; collection stops when the component set
    // changes.
    LaunchedEffect(components) {
        viewModel.snackBarObjects.collectLatest {
            components.skyView.requestRender()
        }
    }

    // Rebinds the view model whenever a new component set or observation state appears.
    LaunchedEffect(components, observationState) {
        viewModel.bindObservationState(observationState, positionManager, applicationContext)
    }

    // Restarted when live mode flips or the component set changes; the previous run is cancelled
    // first.
    LaunchedEffect(components, uiState.isLiveMode) {
        handleLiveModeEnabled(uiState.isLiveMode, components)
        collectSensorOrientation(uiState, viewModel, components)
    }

    // Pushes later full-screen changes into the drawer, which otherwise keeps its build-time
    // value, and redraws.
    LaunchedEffect(components, isFullScreen, preferences) {
        components.skyViewDrawer.isFullScreen = isFullScreen
        components.skyView.requestRender()
    }

    // collectLatest suspends for as long as its flow runs, so each horizon flow is collected in
    // its own effect; any new horizon, panorama or mesh value triggers a redraw.
    LaunchedEffect(components, horizonCoordinator) {
        horizonCoordinator?.currentHorizon?.collectLatest {
            components.skyView.requestRender()
        }
    }

    LaunchedEffect(components, horizonCoordinator) {
        horizonCoordinator?.terrainPanoramaBitmap?.collectLatest {
            components.skyView.requestRender()
        }
    }

    LaunchedEffect(components, horizonCoordinator) {
        horizonCoordinator?.terrainMesh?.collectLatest {
            components.skyView.requestRender()
        }
    }

    // Hands the current drawer to a coordinator that is passed in after the components were built,
    // since the build step attaches it only once.
    DisposableEffect(components, horizonCoordinator) {
        horizonCoordinator?.setSkyViewDrawer(components.skyViewDrawer)
        onDispose { }
    }

    // Holds the last camera state seen, so the update block can tell when the view model asks for
    // another one (restored at start, zoomed by the buttons).
    var cameraRequest by remember { mutableStateOf<CameraState?>(null) }

    Box(modifier = modifier.fillMaxSize()) {
        // Use AndroidView to integrate SkyViewOpenGL View into Compose; keyed so a rebuilt component set gets a new view
        key(components) {
        // The factory returns the prebuilt view instead of creating one; the update block runs
        // again whenever state it reads changes.
        AndroidView(
            factory = { components.skyView },
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates -> onRectChanged(coordinates.boundsInWindow()) },
            update = {
                val request = uiState.cameraState
                if (request != cameraRequest) {
                    // Recorded first, so each distinct request is handled at most once.
                    cameraRequest = request
                    // A state the renderer reported itself is no request.
                    val reported = latestCameraState.get()
                    // The azimuth test maps the difference around 180, so values across north
                    // still match: reported 359.9995 and requested 0 give (359.9995 + 540) mod 360
                    // ≈ 179.9995, within 0.001 of 180, while 10 and 350 give 200 and do not match.
                    if (reported == null || !isApproximatelyEqual(reported.fieldOfView, request.fieldOfView) ||
                        !isApproximatelyEqual(reported.centerAlt, request.centerAlt) ||
                        !isApproximatelyEqual((reported.centerAz - request.centerAz + 540f).mod(360f), 180f)
                    ) {
                        // Applied only for a state the renderer did not report itself, or when it
                        // has reported none yet.
                        components.skyViewRenderer.applyCameraState(request)
                    }
                }
                components.skyViewRenderer.updateTelescope(
                    telescopePosition,
                    showHorizon,
                    showSoundscape,
                    trackTelescope,
                    fieldOfView
                )
            }
        )
        }

        // Without a coordinator, remembered fallbacks stand in: not computing, progress 0.
        val isComputingHorizon by horizonCoordinator?.computing?.collectAsState()
            ?: remember { mutableStateOf(false) }
        val horizonProgress = horizonCoordinator?.progress?.collectAsState()
            ?: remember { mutableFloatStateOf(0f) }

        // Overlay progress bar driven by the compute-state flows.
        // Placed after AndroidView so it draws on top of the OpenGL canvas;
        // it has no pointerInput modifier, so touch events pass through to the renderer.
        HorizonComputeProgressBar(
            showTopographicHorizon && isComputingHorizon,
            if (horizonProgress.value > 0f) horizonProgress.value else null,
            Modifier.align(Alignment.TopCenter)
        )

        // Rerun each time the flag changes; a true value only requests a redraw and leaves the
        // flag as it is, and comparing with true also covers null.
        LaunchedEffect(uiState.recenterRequested) {
            if (uiState.recenterRequested == true) {
                components.skyView.requestRender()
            }
        }
    }

    // A local copy lets the null check smart-cast the delegated state.
    val sheetState = selectionSheetState
    if (sheetState != null) {
        // Dismissing the popup only closes it; the selected objects are kept.
        CelestialObjectSelectionPopup(sheetState, { selectionSheetState = null })
    }

    // The Unit key means this runs only when the composable leaves composition, using the
    // component set that existed when the effect first ran.
    DisposableEffect(Unit) {
        onDispose {
            components.skyView.onPause()
        }
    }
}

// True when both values are finite and differ by at most 0.001
fun isApproximatelyEqual(first: Float, second: Float): Boolean =
    abs(first) <= Float.MAX_VALUE && abs(second) <= Float.MAX_VALUE && abs(first - second) <= 0.001f
