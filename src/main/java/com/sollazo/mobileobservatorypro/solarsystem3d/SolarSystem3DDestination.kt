package com.sollazo.mobileobservatorypro.solarsystem3d

import androidx.activity.compose.LocalActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.sollazo.feature.solarsystem3d.presentation.CameraState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreen
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.SolarSystem3DObjectPopupHost
import com.sollazo.mobileobservatorypro.navigation.SolarSystem3DPresetApply
import com.sollazo.mobileobservatorypro.navigation.ToggleLockTopViewAction
import com.sollazo.mobileobservatorypro.navigation.ToggleOrbitsAction
import com.sollazo.mobileobservatorypro.navigation.ToggleSatelliteLabelsAction
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsCategory
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenu
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

/**
 * The solar_system_3d route: the 3D scene at the shared date, in the scene preset the route's
 * "scene" argument names (the user's saved settings when it names none). An object another screen
 * asked to centre is selected when the scene opens; a selected object shows in its card. The time
 * bar moves the shared date, which the scene and its selection follow. The live-mode button (and
 * Back while live) turns the sensor-driven camera on or off at the observer's place; the overflow
 * menu holds the scene's switches, Center Sun and the settings sheet; the Earth-satellite scene
 * shows its satellite legend and label button instead.
 */
@Composable
fun SolarSystem3DDestination(
    controller: NavHostController,
    jdPositionManager: JDPositionManager,
    sceneArgument: String?,
    onTitleClick: () -> Unit,
) {
    val activity = LocalActivity.current ?: return
    val scene = SolarSystem3DScenePreset.entries.firstOrNull { it.routeKey == sceneArgument } ?: SolarSystem3DScenePreset.Default
    val viewModel: SolarSystem3DViewModel = hiltViewModel()
    LaunchedEffect(scene) { SolarSystem3DPresetApply(viewModel, scene).invoke(this) }
    // The pending object is taken once, then cleared on the view model.
    val pendingObject = remember {
        viewModel.pendingCenteringObject.also { viewModel.pendingCenteringObject = null }
    }
    val formattedDate by jdPositionManager.formattedDateView.observeAsState("")
    val snackbarHostState = remember { SnackbarHostState() }
    val uiState by viewModel.uiState.collectAsState()
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()
    val timeStep by timeControlViewModel.timeStepFlow.collectAsState()
    val sliderEnabled by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timeText by timeControlViewModel.timeTextFlow.collectAsState()
    // The scene's observation state and GL view, handed out by the content once made
    val observation = remember { mutableStateOf<ObservationStateModel?>(null) }
    val sceneView = remember { mutableStateOf<NewSolarSystemOpenGLView?>(null) }
    val favoriteSheetId = remember { mutableStateOf<String?>(null) }
    val listSheetId = remember { mutableStateOf<String?>(null) }
    val jd by jdPositionManager.jdPositionView.observeAsState()
    val isEarthSatellitesScene = scene == SolarSystem3DScenePreset.EarthSatellites
    val satellitesViewModel: ArtificialSatellitesSettingsViewModel = hiltViewModel()
    val satellitesState by satellitesViewModel.uiState.collectAsState()
    val sliderDragging = remember { mutableStateOf(false) }
    // Outside the Earth-satellite scene the satellite controls need satellites shown in some group
    val satelliteControls = isEarthSatellitesScene ||
        (satellitesState.showArtificialSatellites && satellitesState.enabledSatelliteGroups.isNotEmpty())
    fun dragSlider(dragging: Boolean) {
        if (dragging) timeControlViewModel.beginSliderDrag() else timeControlViewModel.endSliderDrag()
        if (!dragging) timeControlViewModel.stopTimelapse()
        sliderDragging.value = dragging
        sceneView.value?.setExternalTimeSliderDragging(dragging)
        sceneView.value?.requestRender()
    }
    LaunchedEffect(jd, observation.value, sceneView.value) {
        jd?.let { observation.value?.setDateFromJD(it) }
        sceneView.value?.requestRender()
    }
    SolarSystem3DScreen(
        onBack = { controller.popBackStack() },
        viewModel = viewModel,
        snackbarHostState = snackbarHostState,
        subtitle = formattedDate,
        onAction4 = onTitleClick,
        // The selected object's card, its list sheets and its log, through its host
        overlayContent = {
            SolarSystem3DObjectPopupHost(observation, sceneView, viewModel.uiState.collectAsState(), activity, viewModel, controller, true, favoriteSheetId, listSheetId)
        },
        timeStep = timeStep,
        showTimeControls = sliderEnabled,
        label = timeText.orEmpty(),
        onAction5 = timeControlViewModel::adjustTime,
        onAction6 = timeControlViewModel::setTimeStep,
        onAction7 = timeControlViewModel::toggleTimeAdvancement,
        onAction8 = { dx, _, _ -> timeControlViewModel.onSliderDrag(dx) },
        onAction9 = { dragSlider(true) },
        onAction10 = { dragSlider(false) },
        onAction11 = timeControlViewModel::resetToNow,
        // Live mode on at the observer's place (in degrees) and the display's rotation, or off
        onCoordinates = { _, _, _ ->
            if (uiState.isLiveMode) {
                viewModel.stopLiveMode()
            } else {
                val position = jdPositionManager.getJDPosition()
                @Suppress("DEPRECATION")
                val rotation = activity.windowManager.defaultDisplay.rotation
                viewModel.startLiveMode(rotation, Math.toDegrees(position.latitudeRad), Math.toDegrees(position.longitudeRad))
            }
        },
        onAction13 = {
            if (isEarthSatellitesScene) sceneView.value?.resetEarthSatelliteSceneCamera() else sceneView.value?.smoothZoomOutToStandardDistance()
        },
        showSatelliteLegend = satelliteControls,
        showSatelliteLegendFlag = isEarthSatellitesScene,
        onAction14 = ToggleSatelliteLabelsAction(viewModel),
        menuContent = if (isEarthSatellitesScene) {
            { SolarSystem3DSatelliteLegendOverlay(uiState.satelliteSettings, viewModel::toggleSatelliteGroup) }
        } else null,
        labelToggleContent = if (isEarthSatellitesScene) null else { expanded, onDismiss, onOpenSettings ->
            SolarSystem3DSettingsMenu(
                expanded = expanded,
                onDismiss = onDismiss,
                onResetView = onOpenSettings,
                onCenterSun = {
                    sceneView.value?.centerSun() ?: viewModel.updateCameraState(CameraState(), true)
                },
                showSatellites = satellitesState.showArtificialSatellites,
                onSatellitesChange = satellitesViewModel::updateShowArtificialSatellites,
                showRealistic = uiState.showRealisticView,
                onRealisticChange = viewModel::toggleRealisticView,
                showOrbits = uiState.showOrbits,
                onOrbitsChange = ToggleOrbitsAction(viewModel),
                lockTopDown = uiState.isLockTopView,
                onLockTopDownChange = ToggleLockTopViewAction(viewModel),
            )
        },
        // The settings sheet the menu opens, at the page last shown
        timeAdjustmentDialog = { visible, onDismiss, category, onCategoryChange ->
            if (visible) {
                SolarSystem3DSettingsBottomSheet(
                    onDismiss = onDismiss,
                    initialCategory = category as? SolarSystem3DSettingsCategory ?: SolarSystem3DSettingsCategory.CELESTIAL_OBJECTS,
                    viewModel = viewModel,
                    satellitesSettingsViewModel = satellitesViewModel,
                    onCategoryChange = onCategoryChange,
                )
            }
        },
        content = { state, model ->
            SolarSystem3DOpenGLContent(
                activity,
                state,
                model,
                jdPositionManager,
                snackbarHostState = snackbarHostState,
                onObservationModel = { observation.value = it },
                onView = { sceneView.value = it },
                objectRequest = pendingObject,
                preset = scene,
                isTimeSliderDragging = sliderDragging.value,
            )
        },
    )
}
