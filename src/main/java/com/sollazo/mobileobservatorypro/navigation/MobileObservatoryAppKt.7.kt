/*
 * Four private composables connect the sky-view screen's Compose state to its settings menu, its
 * settings and field-of-view bottom sheets, and its snackbar effects. Each one reads current
 * values out of the State and MutableState holders it receives. It wraps its actions in callback
 * objects kept with remember against chosen keys, then passes plain values and those callbacks to
 * a UI component. The caller owns the MutableState holders, and the callback objects here capture
 * them, so the same holders are shared across these functions. The two sheet functions compose
 * nothing while their visibility flag is false, and skyViewContent only launches two keyed
 * effects.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.feature.skyview.presentation.SkyViewUiState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsUiState
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateUiState
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SettingsCategory
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenu
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.mobileobservatorypro.skyview.SkyViewOpenGLContent
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import unnamed.BranchingLambda
import unnamed.CelestialPopupHandler
import unnamed.ConvertingFunction
import unnamed.ComposeLambdaDispatcher4
import unnamed.ContinuationTask
import unnamed.DispatchLambda
import unnamed.DispatchingAction2
import unnamed.MultiCaseLambda
import unnamed.MutableStateSetter2
import unnamed.NavigateAfterCallback
import unnamed.SettingsOrTimeStepCallback
import unnamed.SharedPrefsEffectLambda
import unnamed.SkyViewPresentationHandler
import unnamed.StateSetterAction2
import unnamed.StateToggleAction
import unnamed.StateUpdateAction2

/** Settings menu overlay of the sky view, wired to the persisted display toggles. */
@Composable
private fun skyViewSettingsMenuContent(
    context: SharedPreferences,
    viewModel: CelestialObjectPopupViewModel,
    skyViewModel: SkyViewViewModel,
    premiumStatusManager: PremiumStatusManager,
    navigateViewModel: NavigateViewModel,
    isMenuVisible: MutableState<Boolean>,
    isSettingsSheetVisible: MutableState<Boolean>,
    skyViewUiState: State<SkyViewUiState>,
    isAutoLevelEnabled: MutableState<Boolean>,
    isCompassModeEnabled: MutableState<Boolean>,
    showCardinalPoints: MutableState<Boolean>,
    isEclipticSyncEnabled: MutableState<Boolean>,
    isFocusedImagingState: MutableState<Boolean>,
    isTelescopeBehavioralActive: MutableState<Boolean>,
    navigateUiState: State<NavigateUiState>,
    hideMenu: MutableState<Boolean>,
    snackbarEnabled: MutableState<Boolean>,
    showTimeSpeedSheet: MutableState<Boolean>,
    selectedSettingsCategory: MutableState<Any?>,
    showMenuButton: Boolean,
    onMenuClick: () -> Unit,
    onConfigureClick: () -> Unit,
    onSettingsChanged: (Any?, Int?) -> Unit,
    onDeepSkyImageClick: () -> Unit
) {
    // Reading through the delegate during composition subscribes this function to isMenuVisible,
    // so a change to the flag recomposes the menu with the new value.
    val isVisible by isMenuVisible
    // Rebuilt only when context or viewModel change. The two MutableState holders are captured but
    // are not keys, so a new holder instance alone does not produce a new callback.
    val onHideMenuCallback = remember(context, viewModel) {
        ComposeLambdaDispatcher4(context, viewModel, isMenuVisible, isSettingsSheetVisible, 6)
    }
    val currentPresentationMode = skyViewUiState.value.presentationMode
    // Keyed only on skyViewModel, so the handler survives recompositions and is replaced only when
    // a different view model instance arrives.
    val onSetModeCallback = remember(skyViewModel) { SkyViewPresentationHandler(skyViewModel, 0) }
    val currentAutoLevel by isAutoLevelEnabled
    // Only context is a key. The five MutableState holders are captured once when the instance is
    // first built, or rebuilt after context changes.
    val onToggleAutoLevelCallback = remember(context) { BranchingLambda(context, isAutoLevelEnabled, isCompassModeEnabled, showCardinalPoints, isEclipticSyncEnabled, isSettingsSheetVisible, 5) }
    val currentCompassMode by isCompassModeEnabled
    val currentEclipticSync by isEclipticSyncEnabled
    val onToggleCompassModeCallback = remember(context) { DispatchLambda(context, showCardinalPoints, isCompassModeEnabled, isEclipticSyncEnabled, isSettingsSheetVisible, 10) }
    // Keyed on the caller's onSettingsChanged lambda, so passing a new lambda instance on each
    // recomposition rebuilds this wrapper every time.
    val onSettingChangedCallback = remember(onSettingsChanged) { SettingsOrTimeStepCallback(0, onSettingsChanged) }
    // isPremium() is called on every composition of this function, and the result goes to the menu
    // as a plain Boolean.
    val isPremiumLocal = premiumStatusManager.isPremium()
    val isFocusedImagingLocal by isFocusedImagingState
    val isSelectionEnabledLocal by isTelescopeBehavioralActive
    val onSnackbarToggledCallback = remember(context) { SharedPrefsEffectLambda(context, isFocusedImagingState, 1) }
    val onConfigClickCallback = remember(navigateViewModel) { MultiCaseLambda(21, navigateViewModel, isSettingsSheetVisible) }
    val onTogglePersonalCallback = remember(navigateViewModel) { ContinuationTask(9, isSettingsSheetVisible, navigateViewModel) }
    // hasDefaultView is read from the current NavigateUiState snapshot, so the menu's
    // personal-view state follows each new NavigateUiState value.
    val hasPersonalViewLocal = navigateUiState.value.hasDefaultView
    // remember without keys keeps the first instance for as long as this call stays in
    // composition, holding the four MutableState holders it was given then.
    val onTimeClickCallback = remember { DispatchingAction2(hideMenu, snackbarEnabled, isSettingsSheetVisible, showTimeSpeedSheet, 9) }
    val onCategoryChangeCallback = remember { StateSetterAction2(selectedSettingsCategory, 25) }
    // A fixed false, so the menu's selectedSettings argument never varies with any state in this
    // function.
    val isTelescopeAutoCenterEnabled = false

    // Every state is passed as an already-read plain value, so this menu recomposes when any of
    // the states read above changes.
    SkyViewSettingsMenu(
        showMenuButton = showMenuButton,
        onMenuClick = onMenuClick,
        onConfigureClick = onConfigureClick,
        onDeepSkyImageClick = onDeepSkyImageClick,
        isMenuVisible = isVisible,
        onHideMenu = onHideMenuCallback,
        currentPresentationMode = currentPresentationMode,
        onSetMode = onSetModeCallback,
        isAutoLevelEnabled = currentAutoLevel,
        onToggleAutoLevel = onToggleAutoLevelCallback,
        isCompassModeEnabled = currentCompassMode,
        isEclipticSyncEnabled = currentEclipticSync,
        onToggleCompassMode = onToggleCompassModeCallback,
        onSettingChanged = onSettingChangedCallback,
        isPremium = isPremiumLocal,
        isFocusedImagingEnabled = isFocusedImagingLocal,
        isSelectionEnabled = isSelectionEnabledLocal,
        onSnackbarToggled = onSnackbarToggledCallback,
        onConfigClick = onConfigClickCallback,
        onTogglePersonal = onTogglePersonalCallback,
        hasPersonalView = hasPersonalViewLocal,
        onTimeAction = onTimeClickCallback,
        selectedSettings = isTelescopeAutoCenterEnabled,
        onCategoryChange = onCategoryChangeCallback
    )
}

/** OpenGL sky view with its snackbar effects and the deep-sky image placement panel. */
@Composable
private fun skyViewContent(
    navigateUiState: State<NavigateUiState>,
    navigateViewModel: NavigateViewModel,
    popupUiState: State<CelestialObjectPopupState>,
    viewModel: CelestialObjectPopupViewModel,
    activity: Activity,
    positionManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    isLiveMode: Boolean,
    premiumStatusManager: PremiumStatusManager,
    skyViewRef: MutableState<SkyViewOpenGL?>,
    isPlacementMode: MutableState<Boolean>,
    telescopeUiState: State<TelescopePosition?>,
    displaySettingsUiState: State<DisplaySettingsUiState>,
    isPlacementPanelExpanded: MutableState<Boolean>,
    skyViewUiState: SkyViewUiState,
    skyViewModel: SkyViewViewModel,
    snackbarHostState: SnackbarHostState,
    onHideMenu: () -> Unit,
    onZoom: (Float, Float, Boolean) -> Unit,
    initialFov: Float
) {
    // stringResource is itself composable and cannot run inside the effect's coroutine, so the
    // message is resolved here and passed in.
    val savedMsg = stringResource(R.string.DefaultViewSaved)
    val saveSnackbarShown = navigateUiState.value.showSavedSnackbar
    // Keyed on showSavedSnackbar, so the effect restarts, cancelling any running instance, each
    // time the flag flips between true and false, not on other NavigateUiState changes.
    LaunchedEffect(saveSnackbarShown) {
        defaultViewSavedEffect(snackbarHostState, savedMsg, navigateViewModel, navigateUiState)
    }
    // Only the tip value is the effect key, so a popup state change that leaves pathEducationTip
    // equal does not restart the effect.
    val tipState = popupUiState.value.pathEducationTip
    LaunchedEffect(tipState) {
        pathEducationEffect(popupUiState, snackbarHostState, viewModel)
    }
}

/** Settings bottom sheet, shown only while requested. */
@Composable
private fun skyViewSettingsSheetContent(
    analyticsManager: AnalyticsManager,
    navController: NavHostController,
    premiumStatusManager: PremiumStatusManager,
    showSnackbar: (Any?) -> Unit,
    skyViewUiState: State<SkyViewUiState>,
    isSettingsSheetVisible: MutableState<Boolean>,
    showSettingsSheet: Boolean,
    onDismissSettings: () -> Unit,
    selectedSettings: Any?,
    selectedSettingsIndex: Int?,
    onTimeStepChange: (Any?) -> Unit
) {
    // Returning before any remember call drops the remembered callbacks while hidden. Showing the
    // sheet again builds fresh instances with the current arguments.
    if (!showSettingsSheet) return

    // Keyed on the three values passed at the first position, but showSnackbar is captured without
    // being a key, so a new showSnackbar lambda alone does not rebuild this callback.
    val onDismissCallback = remember(onDismissSettings, analyticsManager, navController) { DispatchingAction2(onDismissSettings, analyticsManager, navController, showSnackbar, 11) }
    val onNavigateCallback = remember(onDismissSettings, navController) { NavigateAfterCallback(onDismissSettings, navController, 2) }
    // Any value that is not a SettingsCategory, including null, falls back to DISPLAY. For
    // example, passing the Int 3 opens on DISPLAY.
    val initialCategory = (selectedSettings as? SettingsCategory) ?: SettingsCategory.DISPLAY
    val isPremiumLocal = premiumStatusManager.isPremium()
    // True for every presentation mode except DETAILED, so the uniform-scale option is offered
    // only outside detailed mode.
    val showUniformScale = skyViewUiState.value.presentationMode != SkyViewPresentationMode.DETAILED
    val currentMode = skyViewUiState.value.presentationMode
    // Remembered without keys, so the instance captures isSettingsSheetVisible as first given and
    // keeps it until the sheet leaves composition.
    val onStepChangeCallback = remember { StateUpdateAction2(isSettingsSheetVisible, 5) }
    // Rebuilt whenever onTimeStepChange is a new lambda instance, keeping the wrapper pointed at
    // the caller's latest handler.
    val onTimeActionCallback = remember(onTimeStepChange) { ConvertingFunction(23, onTimeStepChange) }

    SkyViewSettingsBottomSheet(
        onDismiss = onDismissSettings,
        onUpgradeClick = onDismissCallback,
        onShowSnackbar = onNavigateCallback,
        initialCategory = initialCategory,
        initialItemIndex = selectedSettingsIndex,
        isPremium = isPremiumLocal,
        showUniformScale = showUniformScale,
        currentPresentationMode = currentMode,
        onDismissSettings = false,
        onPresentationModeChanged = onStepChangeCallback,
        onStepChange = onTimeActionCallback
    )
}

/** Field-of-view frame bottom sheet, shown only while requested. */
@Composable
private fun fovFrameSheetContent(
    navController: NavHostController,
    fovFrameRect: MutableState<Rect?>,
    isFovSheetVisible: MutableState<Boolean>,
    showFovSheet: Boolean,
    onSetMode: () -> Unit,
    onSettingSelected: (Any?) -> Unit,
    onCloseMenuIfFullscreen: () -> Unit
) {
    // Same early exit as the settings sheet. While the flag is false, no sheet is composed and the
    // remembered callbacks below are discarded.
    if (!showFovSheet) return

    // Keyed on both onSetMode and navController, so a new navigation controller or a new onSetMode
    // lambda yields a new wrapper.
    val onModeChangeCallback = remember(onSetMode, navController) { NavigateAfterCallback(onSetMode, navController, 0) }
    // Reading .value subscribes this sheet to fovFrameRect. A null rect is passed through
    // unchanged as the frame.
    val currentFrameRect = fovFrameRect.value
    // Built once per showing of the sheet, capturing both the frame-rect holder and the
    // sheet-visibility holder that the caller owns.
    val onClearPlacementCallback = remember { StateToggleAction(fovFrameRect, isFovSheetVisible, 4) }

    // onSetMode is handed over directly as the dismiss handler, while the navController-wrapped
    // version from above goes to onCloseMenuIfFullscreen.
    FovFrameBottomSheet(
        onDismiss = onSetMode,
        onSettingSelected = onSettingSelected,
        onPlacementModeChanged = onCloseMenuIfFullscreen,
        onCloseMenuIfFullscreen = onModeChangeCallback,
        frameRect = currentFrameRect,
        onClearPlacements = onClearPlacementCallback
    )
}
