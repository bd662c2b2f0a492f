/*
 * Hosts the augmented-reality sky view as a Compose screen wrapped around an OpenGL view. It first
 * loads the preferences and observation model, showing an empty box until both exist, then shows a
 * progress screen until the astronomical databases are ready. After that it builds one remembered
 * set of view, drawer, renderer, click manager and preference listener and wires them together.
 * Taps, long presses and drag selections flow through the selection callback into the view model,
 * the observation model and a selection popup. Camera movement reported by the renderer is
 * normalized and written into the UI state. Effects tie observers, listeners and sensors to the
 * lifetime of that component set or of the screen.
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
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.sollazo.common.skyview.CameraState
import com.sollazo.designsystem.component.HorizonComputeProgressBar
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.TransientCelestialObjectStore
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.AugmentedSkyViewPreferencesListener
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraStateChangeListener
import com.sollazo.mobileobservatorypro.skyviewopengl.LandscapeIlluminationHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.ObjectSelectionCallback
import com.sollazo.mobileobservatorypro.skyviewopengl.ObjectSelectionHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tag for this composable's Timber logging; the camera listener below logs under its own tag
 * instead.
 */
private const val TAG = "AugmentedSkyViewOpenGLContent"

@Composable
internal fun AugmentedSkyViewOpenGLContent(
    activity: Activity,
    state: AugmentedSkyViewUiState,
    viewModel: AugmentedSkyViewViewModel,
    jdPositionManager: JDPositionManager,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    horizonCoordinator: HorizonCoordinator? = null,
    popupViewModel: CelestialObjectPopupViewModel? = null,
    onEvent: (ObservationStateModel) -> Unit = {},
    onFovChanged: (SkyViewOpenGL) -> Unit = {},
    onReady: () -> Unit = {},
    enabled: Boolean = true
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val appContext = context.applicationContext

    // Resolved here because stringResource only works during composition, while the snackbar that
    // uses these strings is shown later from a callback.
    val unselectObjectFirst = stringResource(R.string.UnselectObjectFirst)
    val unselect = stringResource(R.string.Unselect)

    // Lets the remembered preferences listener read the latest enabled flag, even though the
    // component set is not rebuilt when enabled changes.
    val currentEnabled by rememberUpdatedState(enabled)

    // Last selected object seen by the snackbar-dismiss effect, so that it only dismisses on a
    // real change of selection.
    var lastSelectedObject by remember { mutableStateOf<CelestialObject?>(null) }
    // Created and loaded once per composition and handed to the drawer when the components are
    // built.
    val jdPositionViewModel = remember { JDPositionViewModel().also { it.loadPosition() } }

    var prefs by remember { mutableStateOf<SharedPreferences?>(null) }
    var observationModel by remember { mutableStateOf<ObservationStateModel?>(null) }

    // Keyed on the application context, so the preferences are fetched and the model is restored
    // once; the loaded model is also passed to onEvent for the caller.
    LaunchedEffect(appContext) {
        val loadedPrefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(appContext)
        val loadedModel = ObservationStateModel(appContext).apply { restoreState(appContext, null, false) }
        prefs = loadedPrefs
        observationModel = loadedModel
        onEvent(loadedModel)
    }

    // Runs a single time for this composition; its outcome reaches this screen through
    // state.isDatabaseReady and state.databaseError.
    LaunchedEffect(Unit) {
        initializeAstronomicalDatabases(jdPositionManager, appContext, viewModel)
    }

    val preferences = prefs
    val model = observationModel
    // On the first frames both values are still null while the effect above runs, so only an empty
    // box fills the space.
    if (preferences == null || model == null) {
        Box(modifier = modifier.fillMaxSize())
        return
    }

    // Read once per preferences instance; the augmented-view key wins and falls back to the
    // general topographic horizon setting, which defaults to true.
    val showTopographicHorizon = remember(preferences) {
        preferences.getBoolean(
            "PREFERENCE_SHOW_TOPOGRAPHIC_HORIZONAugmented",
            preferences.getBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString, true)
        )
    }

    // Horizon work and its progress bar both depend on this flag, so a disabled screen never
    // starts a computation.
    val shouldComputeTopographicHorizon = enabled && showTopographicHorizon

    // Reruns when the flag or coordinator changes; ensureCurrentHorizon is only called while the
    // flag is true and a coordinator exists.
    LaunchedEffect(shouldComputeTopographicHorizon, horizonCoordinator) {
        if (shouldComputeTopographicHorizon && horizonCoordinator != null) {
            horizonCoordinator.ensureCurrentHorizon(false)
        }
    }

    // Until the databases are ready, a spinner with a loading text replaces the sky view, plus the
    // error text when state.databaseError is set.
    if (!state.isDatabaseReady) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    stringResource(R.string.loading_astronomical_databases),
                    style = MaterialTheme.typography.bodyMedium
                )

                val errorMessage = state.databaseError
                if (errorMessage != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = errorMessage,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        return
    }

    var glSkyView by remember { mutableStateOf<SkyViewOpenGL?>(null) }

    // observeForever is not bound to a lifecycle, so onDispose must remove the observer; it also
    // drops the glSkyView reference so later callbacks see null.
    DisposableEffect(jdPositionManager) {
        // Each new JD position is applied to the observation model.
        val jdObserver = Observer<com.sollazo.mobileobservatorypro.JDPosition> { model.applyJDPosition(appContext, it, true) }
        jdPositionManager.jdPositionView.observeForever(jdObserver)

        onDispose {
            jdPositionManager.jdPositionView.removeObserver(jdObserver)
            glSkyView = null
        }
    }

    // Dismiss a pending snackbar once the selected object changes
    LaunchedEffect(model, model.selectedObject) {
        // The model's current selection is compared with the last one seen here.
        val selected = model.selectedObject
        if (selected != lastSelectedObject) {
            snackbarHostState.currentSnackbarData?.dismiss()
            lastSelectedObject = selected
        }
    }

    var clickManager by remember { mutableStateOf<CelestialObjectClickManager?>(null) }
    var selectionState by remember { mutableStateOf<CelestialObjectSelectionSheetState?>(null) }

    // Track drag selections
    val dragPgciaSelectedObjects = remember { SnapshotStateList<CelestialObject>() }

    // Clears every form of selection (sheet state, drag list, names in the view model, click
    // manager and popup), then asks for a redraw so highlights disappear.
    val dismissSelection: () -> Unit = remember(viewModel, model, popupViewModel) {
        {
            selectionState = null
            dragPgciaSelectedObjects.clear()
            viewModel.selectedObjectNames.value = emptyList()
            clickManager?.clear()
            popupViewModel?.dismissPopup()
            glSkyView?.requestRender()
        }
    }

    // Builds the popup state from the candidate list; when the user picks one, every selection is
    // cleared first and then only the picked object is selected.
    val showSelectionSheet: (ArrayList<CelestialObject>) -> Unit =
        remember(viewModel, popupViewModel, model, context, dismissSelection) {
            { objects ->
                selectionState = CelestialObjectSelectionSheetState(toSelectionOptions(context, objects)) { selected ->
                    dismissSelection()
                    model.selectObject(selected, null, context, true)
                }
            }
        }

    // Receives selection events from the click manager and from ObjectSelectionHelper, and turns
    // them into sheet, snackbar and model updates.
    val objectSelectionCallback = remember(context, snackbarHostState, scope, model) {
        object : ObjectSelectionCallback {
            override fun onObjectSelected(object_: CelestialObject) {
                // Drag selections are kept unique by name, so passing over the same object again
                // adds nothing.
                if (dragPgciaSelectedObjects.none { it.name == object_.name }) {
                    dragPgciaSelectedObjects.add(object_)
                }
                // The name must be non-null here; it is then added to the view model's names only
                // if it is not already there.
                val name = object_.name!!
                viewModel.selectedObjectNames.update { currentList ->
                    if (currentList.contains(name)) currentList else currentList + name
                }
            }

            override fun onDismiss() {
                dismissSelection()
            }

            override fun onSelectionCleared() {
                // Reset drag selections
                dragPgciaSelectedObjects.clear()
                viewModel.selectedObjectNames.value = emptyList()
            }

            /**
             * The returned value tells whether the candidates were taken: false while a locked
             * object is selected, true when the selection sheet was shown.
             */
            override fun onCandidatesFound(palist: ArrayList<CelestialObject>, onCandidateHandled: (CelestialObject) -> Unit): Boolean {
                // With a locked selection, a snackbar asks to unselect first; choosing its action
                // clears the selection and then shows the sheet for the same candidates.
                if (model.selectedObject != null && model.objectLocked) {
                    if (palist.isNotEmpty()) {
                        // Ask the user to unselect the current object first
                        snackbarHostState.currentSnackbarData?.dismiss()
                        scope.launch {
                            val result = snackbarHostState.showSnackbar(unselectObjectFirst, unselect)
                            if (result == SnackbarResult.ActionPerformed) {
                                model.selectObject(null, null, context, true)
                                showSelectionSheet(palist)
                            }
                        }
                        return false
                    }
                    // A locked selection with an empty candidate list is refused without a
                    // snackbar.
                    return false
                } else {
                    showSelectionSheet(palist)
                    return true
                }
            }

            /**
             * A long-pressed object is stored by name in the shared transient store, guarded by
             * that map's own lock, before selection is decided.
             */
            override fun onObjectLongPressed(context: Context, object_: CelestialObject?) {
                Timber.tag(TAG)
                Timber.d("onObjectSelected called: ${object_?.getDisplayName(context)}")

                if (object_ != null) {
                    object_.name?.let { name ->
                        synchronized(TransientCelestialObjectStore.objects) {
                            TransientCelestialObjectStore.objects.put(name, object_)
                        }
                    }
                }

                // The helper decides whether the object may be selected now; the lambda it gets
                // clears the current selection when the helper needs that.
                if (ObjectSelectionHelper.handleObjectSelection(
                    object_, model, context, snackbarHostState, scope
                ) { model.selectObject(null, null, context, true) }) {
                    model.selectObject(object_, null, context, true)
                }

                // A long press on nothing clears every selection.
                if (object_ == null) dismissSelection()
            }
        }
    }

    // Rebuilt only when the model, preferences or lifecycle owner change; building it also sets
    // glSkyView and clickManager as side effects.
    val components = remember(model, preferences, lifecycleOwner) {
        Timber.tag(TAG)
        Timber.d("Creating SkyView OpenGL components")

        val newGlSkyView = SkyViewOpenGL(context, null, preferences, lifecycleOwner, true)
        glSkyView = newGlSkyView

        // Create renderer
        val renderer = SkyViewOpenGLDrawer(appContext, jdPositionViewModel)

        renderer.observationState = model
        // Fixed when the components are built; later changes of enabled reach the preferences
        // listener through currentEnabled, not this field.
        renderer.isFullScreen = enabled
        renderer.useAugmentedPrefs = true
        // Hands the drawer to the horizon coordinator so horizon results can be passed on to it.
        horizonCoordinator?.setSkyViewDrawer(renderer)

        val illuminationHelper = LandscapeIlluminationHelper()
        illuminationHelper.clearMask(renderer)

        // Touch tolerance for hit testing, scaled by the view's scale factor.
        val fovFactor = SkyViewOpenGL.touchRadius * SkyViewOpenGL.scaleFactor
        val newClickManager = CelestialObjectClickManager(
            activity, fovFactor, model, objectSelectionCallback
        )
        clickManager = newClickManager

        val loader = OpenGLLoader(newGlSkyView, scope, illuminationHelper)
        val rendereropengl = SkyViewOpenGLRenderer(
            activity = activity as FragmentActivity,
            openGLLoader = loader,
            drawer = renderer,
            offscreen = false,
            positionManager = jdPositionManager,
            viewModel = viewModel
        )

        // The last lambda returns the current enabled flag each time it runs.
        val preferencesListener = AugmentedSkyViewPreferencesListener(
            context.applicationContext, renderer, rendereropengl
        ) { currentEnabled }

        newGlSkyView.setUp(renderer, rendereropengl)
        newGlSkyView.setModel(model)

        // Wire the click manager into the rendering pipeline
        newGlSkyView.setCelestialObjectClickManager(newClickManager)
        rendereropengl.celestialObjectClickManager = newClickManager
        // Turns renderer camera updates into UI state, dropping states that fail validation before
        // or after normalization.
        rendereropengl.cameraStateChangeListener = object : CameraStateChangeListener {
            override fun onCameraStateChanged(cameraState: CameraState) {
                if (!AugmentedSkyViewViewModel.isValidCameraState(cameraState)) {
                    Timber.tag("AugmentedSkyViewVM")
                    Timber.w("Ignoring invalid camera state: $cameraState")
                    return
                }

                // Azimuth is folded into -180..180; Kotlin's % keeps the sign, so -200 stays -200
                // and then becomes 160, while 190 becomes -170.
                var az = cameraState.centerAz % 360f
                if (az < -180f) az += 360f
                if (az > 180f) az -= 360f
                // Altitude is clamped, not wrapped, since values beyond the poles have no meaning.
                val alt = cameraState.centerAlt.coerceIn(-90f, 90f)
                // rotateX is folded into -180..180 the same way as azimuth.
                var hd = cameraState.rotateX % 360f
                if (hd < -180f) hd += 360f
                if (hd > 180f) hd -= 360f
                val normalizedCameraState = cameraState.copy(
                    centerAz = az,
                    centerAlt = alt,
                    fieldOfView = cameraState.fieldOfView,
                    rotateX = hd,
                    rotateY = cameraState.rotateY.coerceIn(-90f, 90f)
                )
                if (!AugmentedSkyViewViewModel.isValidCameraState(normalizedCameraState)) {
                    Timber.tag("AugmentedSkyViewVM")
                    Timber.w("Ignoring normalized invalid camera state: $normalizedCameraState")
                    return
                }

                // Only a state that passes both checks reaches the UI state; field of view passes
                // through unchanged.
                viewModel.mutableUiState.update { it.copy(cameraState = normalizedCameraState) }
            }
        }

        AugmentedSkyViewComponents(
            skyView = newGlSkyView,
            skyViewRenderer = rendereropengl,
            skyViewDrawer = renderer,
            preferencesListener = preferencesListener,
            observationStateModel = model
        )
    }

    // Runs on each recomposition; reading the snapshot list here makes every drag-selection change
    // recompose and push a fresh copy to the drawer.
    components.skyViewDrawer.setSelectedObjects(dragPgciaSelectedObjects.toList())

    // The popup view model's dismiss hook points at dismissSelection while this component set
    // lives, and is cleared on dispose.
    DisposableEffect(components, popupViewModel) {
        popupViewModel?.onPopupDismissed = dismissSelection

        onDispose {
            popupViewModel?.onPopupDismissed = null
        }
    }

    // Reports the new view to the caller once per component set.
    DisposableEffect(components) {
        onFovChanged(components.skyView)
        onReady()

        onDispose {
        }
    }

    // Touch events reach the renderer through SkyViewOpenGL's own onTouchEvent (drags and pinches).

    Box(modifier = modifier.fillMaxSize()) {
        // OpenGL SkyView Layer; keyed so a rebuilt component set gets a new view
        key(components) {
        // The factory reuses the remembered view; update reruns when the UI state values it reads
        // change and requests a redraw.
        AndroidView(
            factory = { components.skyView },
            modifier = Modifier.fillMaxSize(),
            update = {
                // The camera preview's vertical field (70 degrees until it is known) is the renderer's.
                components.skyViewRenderer.fovDegrees = state.cameraDisplayFov ?: 70f
                components.skyViewRenderer.liveModeEnabled = state.isLiveMode
                components.skyView.requestRender()
            }
        )
        }

        // Horizon Loading Indicator
        val isComputingHorizon: State<Boolean> =
            horizonCoordinator?.computing?.collectAsState() ?: remember { mutableStateOf(false) }
        // Without a coordinator, fixed states stand in, so the progress bar stays hidden.
        val horizonProgress: State<Float> =
            horizonCoordinator?.progress?.collectAsState() ?: remember { mutableFloatStateOf(0f) }
        // Progress is passed as null whenever it is zero or below.
        HorizonComputeProgressBar(
            visible = shouldComputeTopographicHorizon && isComputingHorizon.value,
            progress = if (horizonProgress.value > 0f) horizonProgress.value else null,
            modifier = Modifier.align(Alignment.TopCenter)
        )

        // Restarted each time live mode flips; the previous observer's coroutine is cancelled with
        // it.
        LaunchedEffect(state.isLiveMode) {
            LiveOrientationObserver(state, viewModel, components).run()
        }
    }

    // Celestial Object Selection Popup
    selectionState?.let { sheetState ->
        CelestialObjectSelectionPopup(
            state = sheetState,
            onDismiss = {
                selectionState = null
                dragPgciaSelectedObjects.clear()
                viewModel.selectedObjectNames.value = emptyList()
                clickManager?.clear()
                popupViewModel?.dismissPopup()
                glSkyView?.requestRender()
            }
        )
    }

    // Listener registration follows the component set; on dispose the listener is removed and the
    // GL view is paused.
    DisposableEffect(components) {
        preferences.registerOnSharedPreferenceChangeListener(components.preferencesListener)
        // An empty key applies every stored AR setting once, before any change comes.
        components.preferencesListener.onSharedPreferenceChanged(preferences, "")

        onDispose {
            preferences.unregisterOnSharedPreferenceChangeListener(components.preferencesListener)
            components.skyView.onPause()
        }
    }

    // Live mode is ensured when the screen enters composition and sensors stop when it leaves.
    DisposableEffect(Unit) {
        viewModel.ensureLiveModeActive()

        onDispose {
            viewModel.stopSensors()
        }
    }

    // Handle orientation changes
    LaunchedEffect(configuration.orientation) {
        // A rotation changes the device axes, so the accumulated live offset is reset.
        viewModel.resetLiveModeOffset()
    }
}

/**
 * Shifts the live mode offset by [f], limited to ±4 per call and ±45 in total.
 */
fun adjustAltitude(viewModel: AugmentedSkyViewViewModel, f: Float) {
        // NaN or infinite input leaves the state unchanged.
        if (!f.isFinite()) return
        // The sign is flipped before clamping: f = 10 gives -4 and f = -10 gives +4.
        val newOffset = (-f * 1f).coerceIn(-4f, 4f)
        // The total is clamped after adding: a total of 43 with a step of +4 ends at 45, not 47.
        viewModel.mutableUiState.update { currentState ->
            currentState.copy(liveModeAzimuthOffset = (currentState.liveModeAzimuthOffset + newOffset).coerceIn(-45f, 45f))
        }
}
