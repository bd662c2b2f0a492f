/*
 * Builds two navigation destinations: the augmented sky view, and the premium-gated planisphere.
 * Each gathers its view models, managers and observed state, then hands them to a screen
 * composable as values and callbacks. The planisphere collects many time-control flows and two
 * LiveData values into Compose state, so any emission recomposes the screen. User events flow back
 * through lambdas into TimeControlViewModel, the planisphere view model and JDPositionManager.
 * When the gate refuses, the planisphere leaves the route instead of drawing anything.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.res.Resources
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState
import com.sollazo.feature.planisphere.presentation.PlanisphereScreen
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import com.sollazo.mobileobservatorypro.skyview.AugmentedSkyViewOpenGLContent
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.preferences.MobileObservatoryPreferences

/**
 * Forwards all dependencies to the OpenGL sky view content and turns one-off path education tips
 * from the popup state into snackbars.
 */
@Composable
private fun AugmentedSkyViewScreen(
    popupState: State<CelestialObjectPopupState>,
    popupViewModel: CelestialObjectPopupViewModel,
    skyviewActivity: Activity,
    positionManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    premiumStatusManager: PremiumStatusManager,
    cameraPermissionState: MutableState<Boolean?>,
    uiState: AugmentedSkyViewUiState,
    augmentedSkyViewViewModel: AugmentedSkyViewViewModel,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit
) {
    // Shows the path education tip whenever a new one is published by the popup.
    LaunchedEffect(popupState.value.pathEducationTip) {
        // The effect restarts only when the tip value changes; a null tip does nothing.
        // showSnackbar suspends until the snackbar is dismissed or times out, so the popup is told
        // the tip was shown only after that. If a new tip arrives first, this coroutine is
        // cancelled and that call is skipped for the old tip.
        popupState.value.pathEducationTip?.let { tip ->
            snackbarHostState.showSnackbar(message = tip.message)
            // Runs after the snackbar ends, so clearing the tip here does not cut the message
            // short.
            popupViewModel.onPathEducationTipShown()
        }
    }
    // The popup action reference is remembered per popupViewModel, so the callee gets the same
    // function across recompositions. The keyless permission lambda is created once and writes
    // into the cameraPermissionState seen at that first composition. isPremium is read again on
    // every recomposition.
    AugmentedSkyViewOpenGLContent(
        skyviewActivity = skyviewActivity,
        uiState = uiState,
        augmentedSkyViewViewModel = augmentedSkyViewViewModel,
        positionManager = positionManager,
        snackbarHostState = snackbarHostState,
        horizonCoordinator = horizonCoordinator,
        popupViewModel = popupViewModel,
        onPopupAction = remember(popupViewModel) { popupViewModel::onAction },
        onCameraPermissionResult = remember { { granted: Boolean? -> cameraPermissionState.value = granted } },
        onBackClick = onBackClick,
        isPremium = premiumStatusManager.isPremium()
    )
}

/**
 * Renders the planisphere only while the navigation gate allows the "planisphere" route. It wires
 * time control, popup, title, actions and overlay slots to their view models; otherwise it
 * navigates away once.
 */
@Composable
private fun PlanisphereDestination(
    navigationGate: PremiumNavigationGate,
    navController: NavHostController,
    onTimeControlVisibilityChange: (Boolean) -> Unit,
    preferences: MobileObservatoryPreferences,
    positionManager: JDPositionManager,
    navigator: MobileObservatoryNavigator,
    resources: Resources,
    isAndroidXLarge: Boolean,
    horizonCoordinator: HorizonCoordinator,
    premiumStatusManager: PremiumStatusManager,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // The gate is queried on every recomposition, so the branch taken can change if its answer
    // changes.
    val checkNav = navigationGate.checkNavigation("planisphere")
    if (checkNav.allowed) {
        val context = LocalContext.current
        val activity = LocalActivity.current
        val planisphereViewModel = rememberPlanisphereViewModel(entry, preferences)
        // hiltViewModel takes the current LocalViewModelStoreOwner, which under navigation is
        // normally this back stack entry, so these instances live as long as the destination.
        val timeControlViewModel: TimeControlViewModel = hiltViewModel()
        val popupViewModel: PlanispherePopupViewModel = hiltViewModel()
        // Null means not set yet. Both values are remembered here and passed to the popup content
        // with setter lambdas, so the popup can change them and survive its own recomposition.
        // They reset when this branch leaves composition.
        var earlyHintsToDismiss by remember { mutableStateOf<Set<String>?>(null) }
        var showBottomMenu by remember { mutableStateOf<Boolean?>(null) }

        // Each collectAsState subscribes to its flow, and every emission recomposes this
        // destination with the new value.
        val timeStep by timeControlViewModel.timeStepFlow.collectAsState()
        val timeSliderEnabled by timeControlViewModel.sliderEnabledFlow.collectAsState()
        val timeSliderLabel by timeControlViewModel.timeTextFlow.collectAsState()
        val tickerEnabled by timeControlViewModel.tickerEnabledFlow.collectAsState()
        val timelapseActive by timeControlViewModel.timelapseActiveFlow.collectAsState()
        val timelapseLevel by timeControlViewModel.timelapseLevelFlow.collectAsState()
        val timelapseDirection by timeControlViewModel.timelapseDirectionFlow.collectAsState()
        val siderealSource by timeControlViewModel.siderealSourceFlow.collectAsState()
        val tooltipVisible by timeControlViewModel.tooltipVisibleFlow.collectAsState()
        // Empty strings are shown until the LiveData emits its first value.
        val jdString by positionManager.formattedDateView.observeAsState("")
        val locationText by positionManager.locationTextView.observeAsState("")
        val popupState by popupViewModel.uiState.collectAsState()
        // The state and view models above are already set up at this point. With no Activity, the
        // composable returns without drawing the screen for this composition, because the overlay
        // needs a non-null Activity.
        val currentActivity = activity ?: return

        // Timelapse toggles update the planisphere view model before the time control view model,
        // so both change together. The speed text is recomputed from level and direction on each
        // recomposition.
        PlanisphereScreen(
            onNavigateBack = { navController.navigateUp() },
            navigator = navigator,
            planisphereViewModel = planisphereViewModel,
            popupContent = {
                PlanispherePopupContent(
                    context,
                    popupViewModel,
                    popupState,
                    navController,
                    isAndroidXLarge,
                    earlyHintsToDismiss,
                    { earlyHintsToDismiss = it },
                    showBottomMenu,
                    { showBottomMenu = it }
                )
            },
            titleContent = { modifier, enabled, onClick -> PlanisphereTitle(modifier, enabled, onClick) },
            navigationAction = { modifier, enabled, onClick ->
                PlanisphereNavigationAction(navController, modifier, enabled, onClick)
            },
            displayAction = { modifier, enabled, onClick ->
                PlanisphereDisplayAction(planisphereViewModel, modifier, enabled, onClick)
            },
            jdString = jdString,
            locationText = locationText,
            currentTimeStep = timeStep,
            timeSliderEnabled = timeSliderEnabled,
            timeSliderLabel = timeSliderLabel,
            onDateTimeClick = { positionManager.showDateTimeDialog(resources) },
            onTimeStepSelected = { step -> timeControlViewModel.onTimeStepSelected(step) },
            onTimeControlSliderChanged = { value, finished -> timeControlViewModel.onSliderChanged(value, finished) },
            onStepBackward = { timeControlViewModel.stepBackward() },
            onStepForward = { timeControlViewModel.stepForward() },
            tickerEnabled = tickerEnabled,
            siderealSource = siderealSource,
            tooltipVisible = tooltipVisible,
            onTooltipDismiss = timeControlViewModel::dismissTooltip,
            onFirstButtonPress = timeControlViewModel::onFirstButtonPress,
            onTimeControlAction = { action, value, fromUser ->
                timeControlViewModel.onTimeControlAction(action, value, fromUser)
            },
            onTimelapseToggleActiveButton = {
                planisphereViewModel.onTimelapseToggled()
                timeControlViewModel.onTimelapseToggleActiveButton()
            },
            onToggleTimelapseState = {
                planisphereViewModel.onTimelapseStateToggled()
                timeControlViewModel.toggleTimelapseState()
            },
            timelapseActive = timelapseActive,
            onSetTimelapseLevel = { level -> timeControlViewModel.setTimelapseLevel(level) },
            onSetTimelapseDirection = { direction -> timeControlViewModel.setTimelapseDirection(direction) },
            timelapseLevel = timelapseLevel,
            timelapseDirection = timelapseDirection,
            timelapseSpeedText = formatTimeControlSpeed(timelapseLevel, timelapseDirection),
            onDecreaseTimelapseSpeed = { timeControlViewModel.decreaseTimelapseSpeed() },
            onIncreaseTimelapseSpeed = { timeControlViewModel.increaseTimelapseSpeed() },
            onScreenBottomAction = { planisphereViewModel.onScreenBottomAction() },
            overlayContent = { modifier, visible ->
                PlanisphereOverlay(
                    currentActivity,
                    positionManager,
                    horizonCoordinator,
                    popupViewModel,
                    premiumStatusManager,
                    modifier,
                    visible
                )
            }
        )
    } else {
        // Keyed on Unit, this runs once when the denied branch enters composition rather than on
        // every recomposition. It also passes the callback that sets time control visibility.
        LaunchedEffect(Unit) { navigateBackOrHome(navController, setTimeControlVisibility = onTimeControlVisibilityChange) }
    }
}
