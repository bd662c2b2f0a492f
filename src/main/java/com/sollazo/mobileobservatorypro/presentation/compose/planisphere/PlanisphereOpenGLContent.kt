/*
 * Hosts the OpenGL planisphere inside Compose. It first loads the chart preferences and an
 * observation model off the main thread, then builds a view, drawer, renderer, click manager and
 * preference listener once for each model and preference pair, and shows that view. Selection
 * moves in two directions: custom object names from the view model become celestial objects pushed
 * to the drawer, and taps in the chart go through the selection callback into a snapshot list that
 * is handed back to the drawer on every recomposition. Panorama, terrain mesh, edited flag and
 * progress stream from the optional horizon coordinator into the renderer, and disposable effects
 * undo their registrations when the composition leaves.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.mobileobservatorypro.interfaces.CenterMapObserver
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.sollazo.designsystem.component.HorizonComputeProgressBar
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopup
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionSheetState
import com.sollazo.mobileobservatorypro.skyview.toSelectionOptions
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.skyviewopengl.LandscapeIlluminationHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.ObjectSelectionCallback
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewDragSensitivity
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLPreferencesListener
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLRenderer
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Until both the preferences and the model have been loaded, this draws an empty box and returns.
 * Every remember and effect after that return therefore runs only once loading is done. `enabled`
 * gates horizon computation and also sets the drawer's requireLocationReady.
 */
@Composable
internal fun PlanisphereOpenGLContent(
    activity: Activity,
    state: PlanisphereUiState,
    viewModel: PlanisphereViewModel,
    positionManager: JDPositionManager,
    modifier: Modifier = Modifier,
    horizonCoordinator: HorizonCoordinator? = null,
    onAction: (ObservationStateModel) -> Unit = {},
    enabled: Boolean = true,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keying the startup effect on the application context makes the load run once. Building the
    // preferences and model from the application context keeps them from holding the activity.
    val startupAppContext = context.applicationContext

    // Both holders stay null until the startup effect fills them. Writing to them brings on the
    // recomposition that gets past the early return.
    val prefs =
        remember { mutableStateOf<SharedPreferences?>(null) }
    val model =
        remember { mutableStateOf<ObservationStateModel?>(null) }

    // Steps run in order: start the catalogue preload, read and migrate the preferences on IO,
    // then restore the model on IO. Both results are published back on the effect's own
    // dispatcher, and onAction receives the model once it is ready.
    LaunchedEffect(startupAppContext) {
        // The chart draws the app's catalogues: their load starts here, as the sky map's content starts it
        (startupAppContext as? MobileObservatoryApplication)?.preloadAstronomicalDatabases()
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPrefs = withContext(Dispatchers.IO) {
            startupAppContext.getSharedPreferences("planisphere_preferences", 0).apply {
                SkyViewDragSensitivity.migrateSensitivityReset(this, true)
            }
        }
        val obs = ObservationStateModel(startupAppContext)
        withContext(Dispatchers.IO) {
            obs.restoreState(startupAppContext, null, true)
        }
        // Both values are written in the same continuation, so the next composition sees them
        // together.
        prefs.value = sharedPrefs
        model.value = obs
        onAction(obs)
    }

    val sharedPrefs = prefs.value
    val observationModel = model.value

    // Preferences and observation model are still loading
    if (sharedPrefs == null || observationModel == null) {
        Box(modifier = modifier.fillMaxSize())
        return
    }

    // This is read once per preferences instance and defaults to true when the key is absent. A
    // later change to the key is not picked up here while the same instance stays.
    val topographicHorizonEnabled = remember(sharedPrefs) {
        sharedPrefs.getBoolean(
            PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString(),
            true,
        )
    }
    // Example: enabled = true and the topographic horizon turned off gives false. No horizon is
    // ensured and the progress bar stays hidden.
    val effectiveEnabled = enabled && topographicHorizonEnabled
    // This re-runs whenever either key changes and does nothing while the flag is false or there
    // is no coordinator.
    LaunchedEffect(effectiveEnabled, horizonCoordinator) {
        if (effectiveEnabled) {
            horizonCoordinator?.ensureCurrentHorizon(false)
        }
    }

    // Created once at this position and loaded at once; it is passed to the drawer when the
    // components are built.
    val jdViewModel = remember {
        JDPositionViewModel().apply { loadPosition() }
    }

    // setupObserverSync registers with observeForever, which is not tied to any lifecycle. The
    // explicit removal in onDispose is the only thing that stops the updates.
    DisposableEffect(positionManager) {
        val observer = setupObserverSync(positionManager, observationModel, startupAppContext)
        onDispose {
            Timber.tag("PlanisphereOpenGLContent").d("Removing time synchronization observer")
            positionManager.jdPositionView.removeObserver(observer)
        }
    }

    val selectionSheetState =
        remember { mutableStateOf<CelestialObjectSelectionSheetState?>(null) }
    // Reading this list at the setSelectedObjects call below subscribes the composable. Any add or
    // clear then recomposes and pushes the new list to the drawer.
    val selectedObjectsForRendering = remember { SnapshotStateList<CelestialObject>() }
    // These three holders let code built before the components (the custom-object effect and the
    // clear lambda) reach the view, drawer and click manager. They stay null until the components
    // are remembered.
    val skyViewOpenGLInstanceState = remember { mutableStateOf<PlanisphereSkyViewOpenGL?>(null) }
    val skyViewDrawerInstanceState = remember { mutableStateOf<SkyViewOpenGLDrawer?>(null) }
    val clickManagerRef = remember { mutableStateOf<CelestialObjectClickManager?>(null) }

    val customObjectNames by viewModel.customObjects.collectAsState()

    // Restarts when the names or the model change. Objects are created on Default; a name that
    // throws is logged and skipped. When the model has no datePosition, nothing is created and the
    // rendered list ends up empty.
    LaunchedEffect(customObjectNames, observationModel) {
        withContext(Dispatchers.Default) {
            val newObjects = ArrayList<CelestialObject>()
            customObjectNames.forEach { name ->
                try {
                    val obj = observationModel.datePosition?.let {
                        CelestialObjectFactory.createCelestialObjectAtDate(context, name, it)
                    }
                    if (obj != null) newObjects.add(obj)
                } catch (e: Exception) {
                    Timber.tag("PlanisphereOpenGLContent").e(e, "Failed to create celestial object: $name")
                }
            }

            // The snapshot list, the model selection and the render request are all touched on
            // Main.
            withContext(Dispatchers.Main) {
                selectedObjectsForRendering.clear()
                selectedObjectsForRendering.addAll(newObjects)

                Timber.tag("PlanisphereOpenGLContent").d("Synced ${newObjects.size} selected objects from ViewModel")

                // Example: names [A, B] give objects [A, B]. B is selected in the model and the
                // chart is centred on B.
                if (newObjects.isNotEmpty()) {
                    val lastSelected = newObjects.last()
                    observationModel.selectObject(
                        lastSelected,
                        null,
                        context,
                        true,
                    )
                    // and the chart turns to it
                    observationModel.notifyCenterMap()
                    Timber.tag("PlanisphereOpenGLContent")
                        .d("Selected object: ${lastSelected.getDisplayName(context)}")
                }

                // Before the components exist the drawer is null. The list is still pushed by the
                // setSelectedObjects call on the next composition.
                skyViewDrawerInstanceState.value?.let { drawer ->
                    drawer.setSelectedObjects(newObjects)
                    skyViewOpenGLInstanceState.value?.requestRender()
                    Timber.tag("PlanisphereOpenGLContent").d("Requested render after selection update")
                }
            }
        }
    }

    // Remembered without keys; it only captures remembered holders, so it stays valid. Clearing
    // isSelecting tells the click manager that no candidate choice is pending any more.
    val clearAstronomicalObjectSelection = remember {
        {
            selectedObjectsForRendering.clear()
            skyViewOpenGLInstanceState.value?.requestRender()
            selectionSheetState.value = null
            clickManagerRef.value?.isSelecting = false
        }
    }

    // Rebuilt when the context or the model changes. The click manager receives the callback that
    // is current when the components are created.
    val selectionCallback = remember(context, observationModel) {
        object : ObjectSelectionCallback {
            /**
             * A null object clears the model's selection and then the whole chart selection. A
             * non-null object only selects it in the model.
             */
            override fun onObjectLongPressed(appContext: Context, celestialObject: CelestialObject?) {
                observationModel.selectObject(celestialObject, null, appContext, true)
                if (celestialObject == null) {
                    clearAstronomicalObjectSelection()
                }
            }

            override fun onObjectSelected(celestialObject: CelestialObject) {
                // Duplicates are detected by name. Two separately created objects with the same
                // name count once.
                val exists = selectedObjectsForRendering.any { it.name == celestialObject.name }
                if (!exists) {
                    selectedObjectsForRendering.add(celestialObject)
                }
            }

            override fun onSelectionCleared() {
                clearAstronomicalObjectSelection()
            }

            override fun onDismiss() {
                selectedObjectsForRendering.clear()
            }

            /**
             * Marks a choice as pending, then opens the sheet. Example: candidates [Mars, Jupiter]
             * with Mars selected offer only Jupiter. The sheet opens even if filtering leaves no
             * options, and the method always returns true.
             */
            override fun onCandidatesFound(candidates: ArrayList<CelestialObject>, onSelected: (CelestialObject) -> Unit): Boolean {
                clickManagerRef.value?.isSelecting = true
                // The currently selected object is not offered again
                val currentSelectedObjName = observationModel.selectedObject?.name
                val filteredNewCandidates = if (currentSelectedObjName != null) {
                    candidates.filter { it.name != currentSelectedObjName }
                } else {
                    candidates
                }
                val options = toSelectionOptions(context, filteredNewCandidates)
                selectionSheetState.value =
                    CelestialObjectSelectionSheetState(options, onSelected)
                return true
            }
        }
    }

    // The block runs once per model and preferences pair and has side effects: it fills the
    // instance holders and gives the drawer to the coordinator. The activity must be a
    // FragmentActivity, or the cast for the renderer throws.
    val components = remember(observationModel, sharedPrefs) {
        Timber.tag("PlanisphereOpenGLContent").d("Creating Planisphere OpenGL components")
        val sv = PlanisphereSkyViewOpenGL(context, null, sharedPrefs, activity as? LifecycleOwner)
        val drawer = SkyViewOpenGLDrawer(context.applicationContext, jdViewModel).apply {
            observationState = observationModel
            requireLocationReady = enabled
        }
        val illuminationHelper = LandscapeIlluminationHelper()
        illuminationHelper.clearMask(drawer)
        // The touch radius is scaled by SkyViewOpenGL.scaleFactor before it reaches the click
        // manager.
        val clickManager = CelestialObjectClickManager(
            activity,
            SkyViewOpenGL.scaleFactor * SkyViewOpenGL.touchRadius,
            observationModel,
            selectionCallback
        )
        horizonCoordinator?.setSkyViewDrawer(drawer)

        skyViewOpenGLInstanceState.value = sv
        skyViewDrawerInstanceState.value = drawer
        clickManagerRef.value = clickManager

        val loader = OpenGLLoader(sv, coroutineScope, illuminationHelper)
        val renderer =
            SkyViewPlanisphereOpenGLRenderer(activity as FragmentActivity, loader, drawer, viewModel, positionManager)
        val pl = SkyViewPlanisphereOpenGLPreferencesListener(context.applicationContext, drawer, renderer)

        sv.setUp(drawer, renderer)
        sv.setModel(observationModel)
        // The camera takes the first coordinate from the position manager, or 0.0 when no
        // coordinates are available.
        sv.setupPlanisphereCamera(positionManager.getCoordinates()?.first ?: 0.0)
        sv.setCelestialObjectClickManager(clickManager)
        renderer.celestialObjectClickManager = clickManager

        // This assignment is also made by the effect below, which is the one that resets the
        // callback when the components leave.
        viewModel.onResetView = { renderer.resetDefaults() }
        Timber.tag("PlanisphereViewModel").d("Reset view callback set")

        PlanisphereComponents(sv, renderer, drawer, pl, observationModel)
    }

    // Runs on every recomposition with a copy of the list, so the drawer never holds the snapshot
    // list itself.
    components.skyViewDrawer.setSelectedObjects(selectedObjectsForRendering.toList())

    // A centre request of the model (the card's Center, a found object) turns the chart to the selected object
    DisposableEffect(components) {
        val observer = object : CenterMapObserver {
            // The noStartTrack flag is ignored; every request centres the selected object.
            override fun onCenterMapUpdated(noStartTrack: Boolean) = components.skyViewRenderer.centerSelectedObject()
        }
        observationModel.centerMapObservers.add(observer)
        onDispose { observationModel.centerMapObservers.remove(observer) }
    }

    // The view model holds the reset callback only while these components are in this composition.
    DisposableEffect(components) {
        viewModel.onResetView = { components.skyViewRenderer.resetDefaults() }
        onDispose { viewModel.onResetView = {} }
    }

    // Each change of the slider flag is queued onto the view's render thread instead of touching
    // the renderer from this coroutine.
    LaunchedEffect(components) {
        viewModel.isSliderMoving.collect { moving ->
            components.skyView.queueEvent(PlanisphereFlagRunnable(components, moving))
        }
    }

    LaunchedEffect(components, horizonCoordinator) {
        horizonCoordinator?.terrainPanoramaBitmap?.collect { bitmap ->
            components.skyViewRenderer.setPanoramaBitmap(bitmap)
        }
    }

    // Meshes are compared with equals. Only a different mesh drops the cached geometry and
    // invalidates the terrain, so a repeated emission of the same mesh keeps the cache.
    LaunchedEffect(components, horizonCoordinator) {
        horizonCoordinator?.terrainMesh?.collect { mesh ->
            val changed = components.skyViewRenderer.terrainMesh != mesh
            components.skyViewRenderer.terrainMesh = mesh
            if (changed) {
                components.skyViewRenderer.cachedTerrainGeometry = null
                components.skyViewRenderer.invalidateTerrain()
            }
        }
    }

    LaunchedEffect(components, horizonCoordinator) {
        horizonCoordinator?.edited?.collect { edited ->
            components.skyViewRenderer.horizonEdited = edited
        }
    }

    DisposableEffect(components, horizonCoordinator) {
        components.skyViewRenderer.horizonCoordinator = horizonCoordinator
        onDispose { components.skyViewRenderer.horizonCoordinator = null }
    }

    DisposableEffect(horizonCoordinator) {
        // Hands the drawer to the current coordinator and undoes it on leave, so the coordinator
        // keeps no drawer after this composition leaves.
        horizonCoordinator?.setSkyViewDrawer(components.skyViewDrawer)
        onDispose {
            horizonCoordinator?.skyViewDrawer = null
        }
    }

    // Keyed on components, and AndroidView below too, so it shows the view of the current set.
    val factory = remember(components) { { _: Context -> components.skyView } }
    // Every new UI state gives a new update lambda. AndroidView then runs it, and the view
    // redraws.
    val update = remember(state) { { view: SkyViewOpenGL -> view.requestRender() } }
    // Without a coordinator, the fallbacks false and 0 keep the progress bar hidden.
    val isComputing = horizonCoordinator?.computing?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val progress = horizonCoordinator?.progress?.collectAsState()
        ?: remember { mutableFloatStateOf(0f) }
    // A progress of 0 becomes null, and any positive value such as 0.4 passes through unchanged.
    val progressOrNull = progress.value.takeIf { it > 0f }

    Box(modifier = modifier.fillMaxSize()) {
        key(components) {
        AndroidView(
            factory = factory,
            modifier = Modifier.fillMaxSize(),
            update = update,
        )
        }
        HorizonComputeProgressBar(
            visible = effectiveEnabled && isComputing.value,
            progress = progressOrNull,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }

    val sheetState = selectionSheetState.value
    if (sheetState != null) {
        // Dismissing the popup clears the whole chart selection, the same as onSelectionCleared.
        CelestialObjectSelectionPopup(state = sheetState, onDismiss = remember { { clearAstronomicalObjectSelection() } })
    }

    // Runs for each component set. The listener is registered before available() is called, and
    // on leave it is unregistered before the view is paused and released.
    DisposableEffect(components) {
        // Permissions are marked as obtained before restore() runs on the new view.
        components.skyView.setPermissionsObtained(true)

        components.skyView.restore()
        sharedPrefs.registerOnSharedPreferenceChangeListener(components.preferencesListener)
        components.preferencesListener.available()
        onDispose {
            Timber.tag("PlanisphereOpenGLContent").d("onPause - Unregistering observers and pausing rendering")
            sharedPrefs.unregisterOnSharedPreferenceChangeListener(components.preferencesListener)
            // Rendering is paused before the view is released, after the listener can no longer
            // reach it.
            components.skyView.apply {
                onPause()
                release()
            }
        }
    }
}

/**
 * The observer is registered at once and returned so the caller can remove it. For each update it
 * applies the position, copies its latitude and longitude into the model's own jdPosition, and
 * then restores the model state with false.
 */
private fun setupObserverSync(
    positionManager: JDPositionManager,
    observationParameters: ObservationStateModel,
    context: Context,
): Observer<JDPosition> =
    Observer { jdPosition: JDPosition ->
        observationParameters.applyJDPosition(context, jdPosition, false)
        observationParameters.jdPosition.latitudeRad = jdPosition.latitudeRad
        observationParameters.jdPosition.longitudeRad = jdPosition.longitudeRad
        observationParameters.restoreState(context, null, false)
    }.also { observer ->
        positionManager.jdPositionView.observeForever(observer)
    }
