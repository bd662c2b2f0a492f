package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.res.Resources
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.feature.planisphere.presentation.PlanisphereScreen
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheet
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereOpenGLContent
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import com.sollazo.preferences.MobileObservatoryPreferences

/**
 * Zenith sky view destination: checks premium access, then wires the planisphere screen to the
 * time-control view model and the JD manager.
 */
@Composable
internal fun AnimatedContentScope.skyViewZenithContent(
    premiumGate: PremiumNavigationGate,
    controller: NavHostController,
    showInstallDialog: (String) -> Unit,
    preferences: MobileObservatoryPreferences,
    jdManager: JDPositionManager,
    navigator: MobileObservatoryNavigator,
    resources: Resources,
    premiumManager: PremiumStatusManager,
    horizonCoordinator: HorizonCoordinator,
    entry: NavBackStackEntry
) {
    // The same route key is used for the gate check and the install dialog; both must change
    // together.
    val navigationCheck = premiumGate.checkNavigation("sky_view_zenith")
    if (!navigationCheck.allowed) {
        // Locked destination: leave it again and offer the premium upgrade
        LaunchedEffect(Unit) {
            // Runs once while this locked entry is in composition; the entry is popped before the
            // dialog opens, so the dialog sits over the previous screen.
            controller.popBackStack()
            showInstallDialog("sky_view_zenith")
        }
        // Nothing else is composed for a locked destination, so no view model is created for it.
        return
    }
    val context = androidx.compose.ui.platform.LocalContext.current
    val activity = LocalActivity.current
    // The planisphere view model is created for this back stack entry, so it lives as long as the
    // entry does.
    val planisphereViewModel = rememberPlanisphereViewModel(entry, preferences)
    val timeControlViewModel = androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel<TimeControlViewModel>()
    val tcTimeStep by timeControlViewModel.timeStepFlow.collectAsState()
    val tcSliderEnabled by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val tcTimeText by timeControlViewModel.timeTextFlow.collectAsState()
    val tcTickerEnabled by timeControlViewModel.tickerEnabledFlow.collectAsState()
    val tcTimelapseActive by timeControlViewModel.timelapseActiveFlow.collectAsState()
    val tcTimelapseLevel by timeControlViewModel.timelapseLevelFlow.collectAsState()
    val tcTimelapseDirection by timeControlViewModel.timelapseDirectionFlow.collectAsState()
    val tcSiderealSource by timeControlViewModel.siderealSourceFlow.collectAsState()
    val tcTooltipVisible by timeControlViewModel.tooltipVisibleFlow.collectAsState()
    // Shows an empty text until the LiveData delivers its first value.
    val jdDateView by jdManager.formattedDateView.observeAsState("")
    val jdLocationText by jdManager.locationTextView.observeAsState("")
    // Checked only after the view models and state collectors are set up, so those calls run
    // unconditionally and in the same order on every recomposition; without an activity nothing is
    // drawn, since the OpenGL content requires one.
    if (activity == null) return
    // Callbacks are wrapped in remember with their captured objects as keys, so the same lambda
    // instances are passed on each recomposition until one of those objects changes.
    PlanisphereScreen(
        onBack = remember(controller) { { controller.navigateUp() } },
        navigator = navigator,
        viewModel = planisphereViewModel,
        menuContent = { _, _, _ -> },
        settingsSheetContent = { isOpen, onClose, category ->
            planisphereSettingsContent(controller, isOpen, onClose, category)
        },
        searchSheetContent = { isOpen, onClose, onResultSelected ->
            planisphereSearchContent(planisphereViewModel, isOpen, onClose, onResultSelected)
        },
        jdDateView = jdDateView,
        jdLocationText = jdLocationText,
        timeStep = tcTimeStep,
        timeControlSliderEnabled = tcSliderEnabled,
        timeControlTimeText = tcTimeText,
        onShowDateTimePickerDialog = remember(resources, jdManager) { { jdManager.showDateTimePickerDialog(resources) } },
        onJDPlus100 = remember(timeControlViewModel) { { timeControlViewModel.jdPlus100(it) } },
        onTimeStepChanged = remember(timeControlViewModel) { { step, forward -> timeControlViewModel.onTimeStepChanged(step, forward) } },
        onStartTicker = remember(timeControlViewModel) { { timeControlViewModel.startTicker() } },
        onStopTicker = remember(timeControlViewModel) { { timeControlViewModel.stopTicker() } },
        isTickerRunning = tcTickerEnabled,
        siderealSource = tcSiderealSource,
        showTooltip = tcTooltipVisible,
        onDismissTooltip = timeControlViewModel::dismissTooltip,
        onShowTooltip = timeControlViewModel::onFirstButtonPress,
        onSliderValueChange = remember(timeControlViewModel) {
            { value, step, finished -> timeControlViewModel.onSliderValueChange(value, step, finished) }
        },
        onPlusOneHourClick = remember(planisphereViewModel, timeControlViewModel) {
            { planisphereViewModel.plusOneHour(timeControlViewModel) }
        },
        onMinusOneHourClick = remember(planisphereViewModel, timeControlViewModel) {
            { planisphereViewModel.minusOneHour(timeControlViewModel) }
        },
        isTimelapseActive = tcTimelapseActive,
        onTimelapseForward = remember(timeControlViewModel) { { timeControlViewModel.startTimelapseForward(it) } },
        onTimelapseBackward = remember(timeControlViewModel) { { timeControlViewModel.startTimelapseBackward(it) } },
        timelapseLevel = tcTimelapseLevel,
        timelapseDirection = tcTimelapseDirection,
        timelapseSpeedText = formatTimeControlSpeed(tcTimelapseLevel, tcTimelapseDirection),
        onTimelapseIncrease = remember(timeControlViewModel) { { timeControlViewModel.increaseTimelapseSpeed() } },
        onTimelapseDecrease = remember(timeControlViewModel) { { timeControlViewModel.decreaseTimelapseSpeed() } },
        onSearchClick = remember(planisphereViewModel) { { planisphereViewModel.openSearch() } },
        openGLContent = { state, viewModel ->
            planisphereOpenGlContent(activity, premiumManager, jdManager, horizonCoordinator, state, viewModel)
        },
    )
}

@Composable
internal fun planisphereSettingsContent(
    controller: NavHostController,
    isOpen: Boolean,
    onClose: () -> Unit,
    selectedCategory: Any?,
) {
    // A closed sheet leaves the composition entirely, so its internal state is discarded on each
    // close.
    if (!isOpen) return
    // The category may arrive as the enum itself or as its name
    val category = when (selectedCategory) {
        is PlanisphereSettingsCategory -> selectedCategory
        is String -> PlanisphereSettingsCategory.entries.find { it.name == selectedCategory } ?: PlanisphereSettingsCategory.DISPLAY_SETTINGS
        else -> PlanisphereSettingsCategory.DISPLAY_SETTINGS
    }
    PlanisphereSettingsBottomSheet(
        onDismiss = onClose,
        category = category,
        onNavigate = remember(onClose, controller) { { onClose(); controller.navigateUp() } },
    )
}

@Composable
internal fun planisphereSearchContent(
    viewModel: PlanisphereViewModel,
    isOpen: Boolean,
    onClose: () -> Unit,
    onResultSelected: ((Any, Any) -> Unit)?,
) {
    if (!isOpen) return
    // onSelectStar may be null when the caller provides no selection handler.
    SearchBottomSheet(
        onDismiss = onClose,
        showFocusSwitch = true,
        focusResult = remember(viewModel) { { viewModel.focusSearchResult(it) } },
        onSelectStar = onResultSelected,
    )
}

@Composable
internal fun planisphereOpenGlContent(
    activity: Activity,
    premiumManager: PremiumStatusManager,
    jdManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    planisphereState: PlanisphereUiState,
    planisphereViewModel: PlanisphereViewModel,
) {
    // Read on each composition of this function and passed on as a plain value.
    val isPremium = premiumManager.isPremium()
    PlanisphereOpenGLContent(
        activity = activity,
        planisphereState = planisphereState,
        planisphereViewModel = planisphereViewModel,
        jdPositionManager = jdManager,
        horizonCoordinator = horizonCoordinator,
        isPremium = isPremium
    )
}
