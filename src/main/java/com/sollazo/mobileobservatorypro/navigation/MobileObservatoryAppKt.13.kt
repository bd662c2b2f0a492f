/*
 * Shows the Solar System 3D destination. If the premium gate refuses "solar_system_3d", it
 * launches a redirect and draws nothing; otherwise it builds SolarSystem3DScreen. The scene preset
 * comes from the route's "scene" argument, and data comes from three Hilt view models and the JD
 * position manager. Time controls read TimeControlViewModel flows and send changes back through
 * remembered callbacks on that same view model. Remembered selection states are shared by the top
 * bar, the sheets and the bottom content.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreen
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import timber.log.Timber
import unnamed.ActionCallback
import unnamed.ComposeLambdaDispatcher
import unnamed.DateTimePickerLauncher
import unnamed.DispatchFunction4
import unnamed.LambdaDispatcher
import unnamed.NavigationLambda2
import unnamed.ScreenComposableLambda2
import unnamed.TimeControlActionRunner
import unnamed.TimeControlCallback
import unnamed.TimeControlSliderHandler
import unnamed.TimeSliderDragListener
import unnamed.TimeStepChangeAction

// Content of the Solar System 3D destination, or a redirect when the feature is locked.
@Composable
private fun `MobileObservatoryApp$lambda$162$0$0$1$0$1$0$26`(
    premiumNavigationGate: PremiumNavigationGate,
    navController: NavHostController,
    onNavigate: (String) -> Unit,
    jdPositionManager: JDPositionManager,
    resources: Resources,
    isSolarSystem3DEnabled: Boolean,
    hasNotchAreaMarginSetting: Boolean,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // The gate is checked on every recomposition. When it refuses, LaunchedEffect(Unit) runs the
    // redirect once while this stays in composition, and the early return stops any view model
    // from being created.
    if (!premiumNavigationGate.checkNavigation("solar_system_3d").isAllowed) {
        LaunchedEffect(Unit) {
            launchedPremiumRedirect(navController, onNavigate)
        }
        return
    }
    val context = LocalContext.current
    val activity = LocalActivity.current
    // If the argument is missing, or its key matches no preset's routeKey, the scene falls back to
    // Default.
    val routeScene = backStackEntry.arguments?.getString("scene")
    val scene = SolarSystem3DScenePreset.entries.firstOrNull { scene ->
        if (scene.routeKey == routeScene) {
            true
        } else {
            false
        }
    } ?: SolarSystem3DScenePreset.Default
    // This flag chooses several branches below: it supplies the Earth overlay, withholds the
    // satellite settings and minor body sheets, and forces the satellite controls on.
    val isEarthSatellitesScene = scene == SolarSystem3DScenePreset.EarthSatellites
    // hiltViewModel takes the current ViewModelStoreOwner, so under navigation these view models
    // belong to this back stack entry.
    val stateViewModel: SolarSystem3DViewModel = hiltViewModel()
    val stateViewModel1: TimeControlViewModel = hiltViewModel()
    val dateTime by stateViewModel1.timeStepFlow.collectAsState()
    val isVisible by stateViewModel1.sliderEnabledFlow.collectAsState()
    val timePickerEnabled by stateViewModel1.timeTextFlow.collectAsState()
    val isTimelapseVisible by stateViewModel1.tickerEnabledFlow.collectAsState()
    // This State is kept, not delegated. The screen gets its current value, and bottom content
    // gets the State object so it can read later values itself.
    val isActive = stateViewModel1.timelapseActiveFlow.collectAsState()
    val level by stateViewModel1.timelapseLevelFlow.collectAsState()
    val direction by stateViewModel1.timelapseDirectionFlow.collectAsState()
    val siderealSource by stateViewModel1.siderealSourceFlow.collectAsState()
    // Both texts start empty until the LiveData has a value.
    val formattedDate by jdPositionManager.formattedDateView.observeAsState("")
    val locationText by jdPositionManager.locationTextView.observeAsState("")
    val state = stateViewModel.uiState.collectAsState()
    val satellitesViewModel: ArtificialSatellitesSettingsViewModel = hiltViewModel()
    val satellitesState = satellitesViewModel.uiState.collectAsState()
    // These use plain remember, so every selection resets when this destination leaves
    // composition.
    val selectedObjectId = remember { mutableStateOf<String?>(null) }
    val selectedSatelliteId = remember { mutableStateOf<String?>(null) }
    val selectedMinorBodyId = remember { mutableStateOf<String?>(null) }
    val isSolarSystemMissionMapVisible = remember { mutableStateOf(false) }
    val spacecraftOrbitWarning = remember { mutableStateOf<String?>(null) }
    val routeFocusJdTValue = remember { mutableStateOf<String?>(null) }

    // This is keyed on the scene, so preset sync runs again only when the preset changes, for
    // example from Default to EarthSatellites.
    LaunchedEffect(scene) {
        launchedPresetSync(stateViewModel, scene)
    }

    // The pending object id is taken once and then cleared on the view model.
    val pendingObject = remember {
        // The remember block has no keys, so the view model field is read and cleared only on
        // first composition. Later recompositions reuse the captured id, which goes to bottom
        // content.
        val pendingObjectId = stateViewModel.pendingCenteringObject
        if (pendingObjectId != null) {
            Timber.tag("SolarSystem3DViewModel").d("Consuming pending object ID: $pendingObjectId")
            stateViewModel.pendingCenteringObject = null
        }
        pendingObjectId
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // The remembered TimeControlCallback is the effect body itself. It runs once on entry, and the
    // result it returns is disposed when the destination leaves composition.
    DisposableEffect(Unit, remember(stateViewModel1) { TimeControlCallback(stateViewModel1, 12) })

    // With no activity in LocalActivity, nothing is drawn, because the top bar and bottom content
    // both receive the activity.
    if (activity != null) {
        // In the Earth satellites scene this is always true. Elsewhere it needs showing turned on
        // and at least one enabled group, so showing on with an empty group set gives false.
        val isArtificialSatellitesUiEnabled = if (isEarthSatellitesScene ||
            (satellitesState.value.showArtificialSatellites && !satellitesState.value.enabledSatelliteGroups.isEmpty())
        ) {
            true
        } else {
            false
        }

        // This is a bound reference to toggleShowSatelliteLabels, passed below as
        // onToggleSatelliteLabels.
        val openDateTimePicker = stateViewModel::toggleShowSatelliteLabels
        // The overlay exists only in the Earth satellites scene; otherwise null is passed as
        // earthSatellitesOverlay.
        val engineConfig = if (isEarthSatellitesScene) {
            rememberComposableLambda(-587230864, true, ComposeLambdaDispatcher(26, stateViewModel, state))
        } else {
            null
        }
        // This sheet is built only outside the Earth satellites scene and is passed as
        // satelliteSettingsSheet. It writes into the shared selectedSatelliteId.
        val onSliderDragStarted: (@Composable (Boolean, () -> Unit, () -> Unit) -> Unit)? = if (isEarthSatellitesScene) {
            null
        } else {
            { visible, onDismiss, onConfirm ->
                `MobileObservatoryApp$lambda$162$0$0$1$0$1$0$26$33`(
                    stateViewModel, satellitesViewModel, selectedSatelliteId, satellitesState, state,
                    visible, onDismiss, onConfirm
                )
            }
        }
        // This sheet is also built only outside the Earth satellites scene. It shares
        // selectedMinorBodyId with bottom content.
        val minorBodySheet = if (isEarthSatellitesScene) {
            null
        } else {
            rememberComposableLambda(762093889, true, DispatchFunction4(selectedMinorBodyId, 5))
        }

        // Most callbacks are wrapped in remember keyed on what they capture. That keeps the same
        // instance across recompositions until one of those objects changes.
        SolarSystem3DScreen(
            onBack = remember(navController) { NavigationLambda2(navController, 1) },
            topBarActions = rememberComposableLambda(
                1307406726,
                true,
                ScreenComposableLambda2(
                    selectedObjectId, selectedSatelliteId, state, activity, stateViewModel, navController,
                    hasNotchAreaMarginSetting, spacecraftOrbitWarning, routeFocusJdTValue
                )
            ) as @Composable () -> Unit,
            snackbarHostState = snackbarHostState,
            satelliteSettingsSheet = onSliderDragStarted,
            objectInfoSheet = { visible, onDismiss, item, onAction ->
                `MobileObservatoryApp$lambda$162$0$0$1$0$1$0$26$37`(
                    stateViewModel, satellitesViewModel, visible, onDismiss, item, onAction
                )
            },
            minorBodySheet = minorBodySheet as (@Composable (Boolean, () -> Unit) -> Unit)?,
            dateText = formattedDate,
            locationText = locationText,
            timeStep = dateTime,
            isSliderEnabled = isVisible,
            timeText = timePickerEnabled,
            onDateTimeClick = remember(resources, jdPositionManager) { DateTimePickerLauncher(resources, jdPositionManager, 9) },
            onTimeStepChange = remember(stateViewModel1) { TimeControlCallback(stateViewModel1, 15) },
            onSliderDrag = remember(stateViewModel1) { TimeStepChangeAction(stateViewModel1, 9) },
            onSliderDragEnd = remember(stateViewModel1) { TimeControlActionRunner(stateViewModel1, 16) },
            onTimeShift = remember(stateViewModel1) { TimeControlSliderHandler(stateViewModel1, 9) },
            onTimelapseStart = remember(stateViewModel1) {
                // The start and stop listeners differ only in their last argument. Both capture
                // the selected satellite and the mission map flag.
                TimeSliderDragListener(stateViewModel1, selectedSatelliteId, isSolarSystemMissionMapVisible, 0)
            },
            onTimelapseStop = remember(stateViewModel1) {
                TimeSliderDragListener(stateViewModel1, selectedSatelliteId, isSolarSystemMissionMapVisible, 1)
            },
            onResetTime = remember(stateViewModel1) { TimeControlActionRunner(stateViewModel1, 17) },
            isTickerEnabled = isTimelapseVisible,
            siderealTimeStep = siderealSource,
            isTimelapseActive = isActive.value,
            onTimelapseLevelChange = remember(stateViewModel1) { TimeControlCallback(stateViewModel1, 13) },
            onTimelapseDirectionChange = remember(stateViewModel1) { TimeControlCallback(stateViewModel1, 14) },
            timelapseLevel = level,
            timelapseDirection = direction,
            timelapseSpeedText = formatTimeControlSpeed(level, direction),
            onObjectSelected = remember(jdPositionManager, context, stateViewModel) {
                // This is rebuilt when any of its three captures changes, such as a new context
                // after the activity is recreated.
                LambdaDispatcher(23, jdPositionManager, context, stateViewModel)
            },
            onSatellitesClick = remember(isEarthSatellitesScene) { ActionCallback(isEarthSatellitesScene, selectedSatelliteId, 3) },
            showSatelliteControls = isArtificialSatellitesUiEnabled,
            isEarthSatellitesScene = isEarthSatellitesScene,
            onToggleSatelliteLabels = openDateTimePicker,
            earthSatellitesOverlay = engineConfig as (@Composable () -> Unit)?,
            isSolarSystem3DEnabled = isSolarSystem3DEnabled,
            bottomContent = { sceneState, sceneViewModel ->
                `MobileObservatoryApp$lambda$162$0$0$1$0$1$0$26$50`(
                    activity, jdPositionManager, snackbarHostState, pendingObject, scene,
                    selectedObjectId, selectedSatelliteId, selectedMinorBodyId, isActive,
                    isSolarSystemMissionMapVisible, sceneState, sceneViewModel
                )
            }
        )
    }
}
