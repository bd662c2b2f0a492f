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
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreen
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.SolarSystem3DObjectPopupHost
import com.sollazo.mobileobservatorypro.navigation.SolarSystem3DPresetApply
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

/**
 * The solar_system_3d route: the 3D scene at the shared date, in the scene preset the route's
 * "scene" argument names (the user's saved settings when it names none). An object another screen
 * asked to centre is selected when the scene opens; a selected object shows in its card. The time
 * bar moves the shared date, which the scene and its selection follow.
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
        // The selected object's card, its list sheets and its log, through the first commit's host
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
            )
        },
    )
}
