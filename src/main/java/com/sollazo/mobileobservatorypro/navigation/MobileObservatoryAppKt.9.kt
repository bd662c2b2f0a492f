/*
 * Renders the augmented sky view destination, first asking the premium gate whether it may be
 * shown and, if not, launching a one-time redirect and composing nothing more. When allowed, it
 * obtains three Hilt view models, turns the time control flows into Compose state, and reads the
 * tooltip preferences once into remembered state. It then wires every screen callback as a
 * remembered wrapper and hands all of it to AugmentedSkyViewScreen. The remembered openGLRef
 * holder is shared between two keyed effects and the overlay lambda passed to the screen. The
 * effects are registered before the null-activity early return, so they run even when the screen
 * itself is skipped.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.preference.PreferenceManager
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.designsystem.component.PopupButtonType
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewScreen
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import unnamed.AnalyticsEventFunction
import unnamed.DateTimePickerLauncher
import unnamed.MobileObservatoryAppDispatcher
import unnamed.NavigateOnInvokeAction
import unnamed.PermissionPromptAnalytics
import unnamed.SharedPrefsEffectLambda
import unnamed.SkyViewToggleAction
import unnamed.TimeControlActionRunner
import unnamed.TimeControlCallback
import unnamed.TimeControlSliderHandler
import unnamed.TimeStepChangeAction

// Content of the augmented sky view destination: gated behind premium, it sets up the view models,
// remembered state and callbacks of AugmentedSkyViewScreen.
@Composable
private fun showAugmentedSkyViewEntry(
    premiumNavigationGate: PremiumNavigationGate,
    primaryNavController: NavHostController,
    snackbarMessageConsumer: (String) -> Unit,
    jdPositionManager: JDPositionManager,
    MobileObservatoryNavigator: MobileObservatoryNavigator,
    res: Resources,
    analyticsManager: AnalyticsManager,
    enableTestTag: Boolean,
    verboseLogging: Boolean,
    onAction: (String) -> Unit,
    isConstellationsEnabled: Boolean,
    posSpaceObjectOnScreen: MutableState<Boolean>,
    horizonCoordinator: HorizonCoordinator,
    premiumStatusManager: PremiumStatusManager,
    animatedVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // The gate is queried on every recomposition, so a change in premium status switches between
    // the redirect branch and the full screen on the next recomposition.
    val decision = premiumNavigationGate.checkNavigation("augmented_sky_view")
    if (!decision.allowed) {
        // Remembered on the nav controller and snackbar consumer, so the same effect block is
        // reused until one of them changes.
        val redirectEffect = remember(primaryNavController, snackbarMessageConsumer) {
            navigateWhenUnavailable(primaryNavController, snackbarMessageConsumer)
        }
        // Keyed on Unit, so the redirect starts once per entry into this branch rather than on
        // every recomposition; the return then skips all state and effects below.
        LaunchedEffect(Unit, block = redirectEffect)
        return
    }
    val context = LocalContext.current
    val activity = LocalActivity.current
    // hiltViewModel resolves each of these against the current LocalViewModelStoreOwner, so all
    // three share that owner's lifetime.
    val viewModel: AugmentedSkyViewViewModel = hiltViewModel()
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()
    val celestialObjectPopupViewModel: CelestialObjectPopupViewModel = hiltViewModel()
    // Each collectAsState subscribes while composed, and reading its value below triggers
    // recomposition when the flow emits.
    val timeStepState = timeControlViewModel.timeStepFlow.collectAsState()
    val sliderEnabledState = timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timeTextState = timeControlViewModel.timeTextFlow.collectAsState()
    val tickerEnabledState = timeControlViewModel.tickerEnabledFlow.collectAsState()
    val timelapseActiveState =
        timeControlViewModel.timelapseActiveFlow.collectAsState()
    val timelapseLevelState =
        timeControlViewModel.timelapseLevelFlow.collectAsState()
    val timelapseDirectionState =
        timeControlViewModel.timelapseDirectionFlow.collectAsState()
    jdPositionManager.formattedDateData.observeAsState(initial = "")
    jdPositionManager.locationTextData.observeAsState(
        initial = ""
    )
    val popupState = celestialObjectPopupViewModel.popupState.collectAsState()
    // Pinned object and its screen position, handed to the overlay content.
    val currentPinnedObject = remember { mutableStateOf<Any?>(null) }
    val currentPinnedCoords = remember { mutableStateOf<Offset?>(null) }
    // The sky view renderer, once it is available.
    val openGLRef = remember { mutableStateOf<SkyViewOpenGL?>(null) }
    // Remembered so the default preferences are looked up once; the context captured on first
    // composition is kept.
    val prefs = remember { PreferenceManager.getDefaultSharedPreferences(context) }
    // Defaults to true when the preference key has never been written.
    val showTooltipsEnabledState = remember {
        mutableStateOf(prefs.getBoolean("v4_preferenceShowQuickPopupSkyMapAugmented", true))
    }
    val tooltipOffset = remember { mutableStateOf<DpOffset?>(null) }
    val popupAnchorState = remember { mutableStateOf<Offset?>(null) }
    // Maps each popup button to the preference key that records whether its tooltip was shown; the
    // map is rebuilt on every recomposition but is read by the remember below only once.
    val tooltipShownMap = mapOf(
        PopupButtonType.PIN to "popup_tooltip_pin_shown",
        PopupButtonType.LOCK to "popup_tooltip_lock_shown",
        PopupButtonType.CENTER to "popup_tooltip_center_shown",
        PopupButtonType.PATH to "popup_tooltip_path_shown",
        PopupButtonType.CLOSE to "popup_tooltip_close_shown"
    )
    // Whether the tooltip of each popup button was already shown, read once from the preferences.
    val tooltipShownState = remember {
        // A key missing from the preferences reads as false, so for example a fresh install starts
        // with every button mapped to false.
        mutableStateOf(
            tooltipShownMap.mapValues { (_, eventKey) ->
                prefs.getBoolean(eventKey, false)
            }
        )
    }
    // The effect object is recreated only when prefs changes, and it is given the tooltips state
    // holder rather than its current value.
    val getCallback = remember(prefs) {
        SharedPrefsEffectLambda(prefs, showTooltipsEnabledState, 2)
    }
    // Keyed on prefs, so the effect is disposed and set up again only if the preferences instance
    // changes.
    DisposableEffect(prefs, effect = getCallback)

    // These two values are read here only to key the effect below, so it restarts when the
    // tooltips flag or the renderer reference changes.
    val sideInfoVisible = showTooltipsEnabledState.value
    val openGLView = openGLRef.value
    // Remembered on prefs and the popup view model only; the block receives the state holders, so
    // each restart sees the current values rather than the ones present when it was built.
    val getParent = remember(prefs, celestialObjectPopupViewModel) {
        syncPopupPreferences(
            prefs,
            celestialObjectPopupViewModel,
            openGLRef,
            showTooltipsEnabledState
        )
    }
    LaunchedEffect(sideInfoVisible, openGLView, block = getParent)
    val isPlaying = timelapseActiveState.value
    val openGLView2 = openGLRef.value
    // Same pattern as above: the block holds openGLRef and the timelapse state holder, while
    // isPlaying and openGLView2 decide when it restarts.
    val getParent2 = remember(timelapseActiveState) {
        syncTimelapseActive(
            openGLRef,
            timelapseActiveState
        )
    }
    LaunchedEffect(isPlaying, openGLView2, block = getParent2)
    // Without an activity nothing further is composed, but the three effects above are already
    // registered and keep running.
    activity ?: return

    // The LiveData itself is passed on, not an observed value, so the screen does its own
    // observing.
    val currentJdDisplay = jdPositionManager.formattedDateData
    val timeStep = timeStepState.value
    val isSliderVisible = sliderEnabledState.value
    val timeText = timeTextState.value
    val isTickerVisible = tickerEnabledState.value
    val isPlaying2 = timelapseActiveState.value
    val timelapseLevelValue = timelapseLevelState.value
    // Level and direction are converted with toInt both for the screen and for the speed label, so
    // the label always matches the integers the screen receives.
    val timelapseStep = timelapseLevelValue.toInt()
    val timelapseDirection = timelapseDirectionState.value.toInt()
    val speedDisplay = formatTimeControlSpeed(
        timelapseLevelState.value.toInt(),
        timelapseDirectionState.value.toInt()
    )
    // Remembered per nav controller so the settings click keeps one instance across
    // recompositions.
    val getOnSettingsClick = remember(primaryNavController) {
        NavigateOnInvokeAction(primaryNavController, 15)
    }
    // Not remembered, so a new lambda is built each recomposition; it captures state holders, not
    // values, and so reads current state whenever it runs.
    val getOverlayContent: @Composable (() -> Unit) = {
        augmentedSkyViewContent(
            context,
            celestialObjectPopupViewModel,
            verboseLogging,
            popupState,
            onAction,
            tooltipShownState,
            primaryNavController,
            isConstellationsEnabled,
            posSpaceObjectOnScreen,
            showTooltipsEnabledState,
            popupAnchorState,
            tooltipOffset,
            currentPinnedObject,
            currentPinnedCoords,
            prefs,
            tooltipShownMap
        )
    }
    // Content for the current-location slot, built around the tooltips state holder.
    val getOverlayFallback = rememberComposableLambda(
        331645240,
        true,
        MobileObservatoryAppDispatcher(showTooltipsEnabledState, 2)
    )

    // A shared composable with no captured state, so it needs no remember.
    val getDateTimeContent = ComposableSingletons.MobileObservatoryAppKt.AugmentedSkyViewEntry_augmentedSettings
    // Rebuilt only when the resources or the position manager change.
    val getOnDateTimeClick = remember(res, jdPositionManager) {
        DateTimePickerLauncher(res, jdPositionManager, 7)
    }
    // Each time-control callback is remembered on timeControlViewModel; the same wrapper classes
    // are reused with different integer arguments, so TimeControlActionRunner serves plus, minus
    // and both speed buttons.
    val getOnSliderChange = remember(timeControlViewModel) {
        TimeControlCallback(timeControlViewModel, 9)
    }
    val getOnSliderDragStarted = remember(timeControlViewModel) {
        TimeStepChangeAction(timeControlViewModel, 5)
    }
    val getOnPlusClick = remember(timeControlViewModel) {
        TimeControlActionRunner(timeControlViewModel, 10)
    }
    val getOnMinusClick = remember(timeControlViewModel) {
        TimeControlActionRunner(timeControlViewModel, 11)
    }
    val getOnTimeTickerClick = remember(timeControlViewModel) {
        TimeControlSliderHandler(timeControlViewModel, 5)
    }
    // Play and pause both get both view models and differ only in their integer argument.
    val getOnPlayClick = remember(viewModel, timeControlViewModel) {
        SkyViewToggleAction(
            viewModel,
            timeControlViewModel,
            0
        )
    }
    val getOnPauseClick = remember(viewModel, timeControlViewModel) {
        SkyViewToggleAction(
            viewModel,
            timeControlViewModel,
            1
        )
    }
    val getOnStepSelected = remember(timeControlViewModel) {
        TimeControlCallback(timeControlViewModel, 7)
    }
    val getOnDirectionSelected = remember(timeControlViewModel) {
        TimeControlCallback(timeControlViewModel, 8)
    }
    val getOnDecrementSpeed = remember(timeControlViewModel) {
        TimeControlActionRunner(timeControlViewModel, 8)
    }
    val getOnIncrementSpeed = remember(timeControlViewModel) {
        TimeControlActionRunner(timeControlViewModel, 9)
    }
    // The two permission callbacks are remembered on the analytics manager.
    val getOnPermissionRequested = remember(analyticsManager) {
        PermissionPromptAnalytics(
            analyticsManager,
            0
        )
    }
    val getOnPermissionDismissed = remember(analyticsManager) {
        AnalyticsEventFunction(
            analyticsManager,
            0
        )
    }
    // The trailing lambda builds the overlay from the screen's overlay arguments plus the popup
    // state, managers and openGLRef, so the overlay works with the same renderer holder that the
    // effects above watch.
    AugmentedSkyViewScreen(
        getOnSettingsClick,
        MobileObservatoryNavigator,
        currentJdDisplay,
        jdPositionManager.locationTextData,
        overlayContent = getOverlayContent,
        currentLocationAdditionalContent = getOverlayFallback,
        dateTimeContent = getDateTimeContent,
        timeControlTimeStep = timeStep,
        timeControlSliderEnabled = isSliderVisible,
        timeControlTimeText = timeText,
        onTimeControlTimeTextClick = getOnDateTimeClick,
        onTimeControlSliderChange = getOnSliderChange,
        onTimeControlSliderDragStarted = getOnSliderDragStarted,
        onTimeControlPlusClick = getOnPlusClick,
        onTimeControlMinusClick = getOnMinusClick,
        timeControlTickerEnabled = isTickerVisible,
        onTimeControlTickerClick = getOnTimeTickerClick,
        onTimeControlPlayClick = getOnPlayClick,
        onTimeControlPauseClick = getOnPauseClick,
        timelapseActive = isPlaying2,
        onTimelapseStepSelected = getOnStepSelected,
        onTimelapseDirectionSelected = getOnDirectionSelected,
        timelapseStep = timelapseStep,
        timelapseDirection = timelapseDirection,
        timelapseSpeedLabel = speedDisplay,
        onTimelapseSpeedDecrease = getOnDecrementSpeed,
        onTimelapseSpeedIncrease = getOnIncrementSpeed,
        onPermissionRequested = getOnPermissionRequested,
        onPermissionDismissed = getOnPermissionDismissed,
        enableTestTag = enableTestTag
    ) { overlayState, overlayViewModel, overlayVisibleState, onOverlayEvent ->
        augmentedSkyViewOverlay(
            popupState,
            celestialObjectPopupViewModel,
            activity,
            jdPositionManager,
            horizonCoordinator,
            premiumStatusManager,
            openGLRef,
            overlayState,
            overlayViewModel,
            overlayVisibleState,
            onOverlayEvent
        )
    }
}
