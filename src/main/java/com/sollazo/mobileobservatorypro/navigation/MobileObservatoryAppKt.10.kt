/*
 * Draws the celestial object popup overlay in Compose. Alongside the popup it can show bottom
 * sheets for adding the selected object to a favorite or observing list, a tooltip dialog placed
 * in front of popup button toggles, and dialogs for choosing object paths and constant-sun
 * visibility. Each popup composable picks the selected object from the view model, derives
 * optional asterism geometry from it, and wires the popup callbacks to the view model, the
 * navigation controller and MutableState holders supplied by the caller. Most callbacks only store
 * a value in one of those holders, such as a list name, a pending tooltip action or a help button.
 * The next recomposition then shows the matching sheet or dialog, and that sheet or dialog's
 * dismiss handler sets the holder back to null. Tooltip dismissal writes preferences and updates
 * the shared button-state map before it clears the pending action.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sollazo.designsystem.component.PopupButtonTooltipDialog
import com.sollazo.designsystem.component.PopupButtonType
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsMenu
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupLegacyStyle
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.asterismGeometryOf
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismCompactVisual
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstantSunVisibilityDialog
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ObjectPathSelectionDialog
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.mobileobservatorypro.astronomy.findGeometry

// Celestial object popup overlay with its bottom sheets and dialogs.
@Composable
private fun popupOverlayContent(
    context: Context,
    model: CelestialObjectPopupViewModel,
    showDismiss: Boolean,
    popupState: State<CelestialObjectPopupState>,
    onCollapse: (CelestialObjectPopupState) -> Unit,
    buttonStates: MutableState<Map<PopupButtonType, Boolean>>,
    navController: NavHostController,
    isTablet: Boolean,
    showPinDialog: MutableState<Boolean>,
    showTooltipHost: MutableState<Boolean>,
    pendingAction: MutableState<PendingPopupTooltipAction?>,
    tooltipButton: MutableState<PopupButtonType?>,
    favoriteListName: MutableState<String?>,
    observingListName: MutableState<String?>,
    preferences: SharedPreferences,
    tooltipMap: Map<PopupButtonType, String>
) {
    // Reads the orientation from the current configuration, so the layout follows rotation on
    // recomposition. In landscape the box reserves 148 dp at the end and anchors the popup at the
    // bottom center; otherwise the popup is centered.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The activity is resolved once per composition and captured by the share and
    // path-confirmation callbacks below.
    val activity = findFragmentActivity(context)
    // In landscape the popup keeps space free at the end side.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(if (isLandscape) Modifier.padding(end = 148.dp) else Modifier),
        contentAlignment = if (isLandscape) Alignment.BottomCenter else Alignment.Center
    ) {
        // The explicit popup object takes precedence over the observation state's selection. When
        // both are null there is no geometry, and asterismContent is passed as null.
        val selectedObject = model.popupObject ?: model.observationState?.selectedObject
        // A null geometry also makes asterismContent null, so the popup receives no chart slot for
        // objects without asterism geometry.
        val asterismGeometry = selectedObject?.let { celestialObject ->
            asterismGeometryOf(celestialObject)
        }
        // Every button flag is read with == true, so a button type missing from the map counts as
        // off rather than failing.
        CelestialObjectPopupLegacyStyle(
            state = popupState.value,
            onCollapse = if (showDismiss) {
                { onCollapse(popupState.value) }
            } else {
                // Passing null instead of a lambda leaves the popup without a collapse action when
                // showDismiss is false.
                null
            },
            isExpanded = !popupState.value.isCompact,
            isCompact = popupState.value.isCompact,
            pinned = buttonStates.value[PopupButtonType.PIN] == true,
            locked = buttonStates.value[PopupButtonType.LOCK] == true,
            centered = buttonStates.value[PopupButtonType.CENTER] == true,
            pathShown = buttonStates.value[PopupButtonType.PATH] == true,
            asterismContent = asterismGeometry?.let { geometry ->
                { asterismChartContent(geometry, popupState) }
            },
            onClose = { model.closePopup() },
            onCenterClick = { model.centerOnObject() },
            onLockClick = { model.toggleLock() },
            onPinClick = { model.togglePin() },
            onPathClick = { model.togglePath() },
            onDetailsClick = { navController.navigate("objectDetail/${popupState.value.objectName}") },
            onShareClick = { model.share(activity) },
            onPinDialogRequest = { showPinDialog.value = true },
            onHelpClick = { },
            onTooltipHostRequest = { showTooltipHost.value = true },
            onZoomIn = { model.zoomIn() },
            onZoomOut = { model.zoomOut() },
            onSelectPrevious = { model.selectPrevious() },
            onSelectNext = { model.selectNext() },
            onToggleLabels = { model.toggleLabels() },
            onLockTooltipRequest = { action ->
                pendingAction.value = PendingPopupTooltipAction(PopupButtonType.LOCK, action)
            },
            onCenterTooltipRequest = { action ->
                pendingAction.value = PendingPopupTooltipAction(PopupButtonType.CENTER, action)
            },
            onPathTooltipRequest = { action ->
                pendingAction.value = PendingPopupTooltipAction(PopupButtonType.PATH, action)
            },
            onPinTooltipRequest = { action ->
                pendingAction.value = PendingPopupTooltipAction(PopupButtonType.PIN, action)
            },
            onTrackObject = { model.trackObject() },
            onStopTracking = { model.stopTracking() },
            onTooltipDismiss = { tooltipButton.value = null },
            onAddToFavorites = { favoriteListName.value = popupState.value.objectName },
            onAddToList = { observingListName.value = popupState.value.objectName },
            onEventsClick = { navController.navigate("objectEvents/${popupState.value.objectName}") },
            isTablet = isTablet,
            useSideLayout = isTablet,
            onConstantSunClick = { model.showConstantSunDialog() }
        )

        // A non-null list name keeps the sheet on screen. An empty object name becomes a null
        // preselection, and the sheet's dismiss sets the holder to null, which removes the sheet
        // on the next recomposition.
        favoriteListName.value?.let { name ->
            val object_ = popupState.value.objectName.takeIf { it.isNotEmpty() }
            AddToFavoriteListBottomSheet(name, object_) { favoriteListName.value = null }
        }

        // Mirrors the favorite sheet for observing lists, with the same empty-name and dismiss
        // handling.
        observingListName.value?.let { name ->
            val object_ = popupState.value.objectName.takeIf { it.isNotEmpty() }
            AddToListBottomSheet(name, object_) { observingListName.value = null }
        }

        // A tooltip is shown either before a pending button action or on direct request.
        val pending = pendingAction.value
        // A pending button action outranks a direct help request. If both are set, the tooltip
        // shown is for the pending action's button.
        val dialogBtn = pending?.buttonType ?: tooltipButton.value
        dialogBtn?.let {
            // Dismissal order matters. The preference flag is written and the button state is set
            // before the holders are cleared. The pending action was captured before clearing, so
            // its deferred action still runs last.
            PopupButtonTooltipDialog(it, true) {
                // Only buttons present in tooltipMap get a preference entry. Any other button is
                // still switched on in buttonStates but nothing is persisted.
                tooltipMap[it]?.let { key -> preferences.edit().putBoolean(key, true).apply() }
                // Map plus pair builds a new map in which this button is true and all other
                // entries are kept, then stores it back into the shared state.
                buttonStates.value = buttonStates.value + (it to true)
                pendingAction.value = null
                tooltipButton.value = null
                pending?.action?.invoke()
            }
        }

        // The path dialog is driven entirely by popup state. Confirming hands the chosen entries
        // and the activity to the view model, and dismissing tells the view model to hide it.
        if (popupState.value.showPathSelection) {
            ObjectPathSelectionDialog(
                pathEntries = popupState.value.pathOptions,
                onConfirm = { entries -> model.showObjectPaths(entries, activity) },
                onDismiss = { model.dismissPathSelection() }
            )
        }

        // The constant-sun dialog appears only while the popup state holds a dialog state, and
        // that state is passed to the dialog as is.
        popupState.value.constantSunDialog?.let { dialogState ->
            ConstantSunVisibilityDialog(
                dialogState = dialogState,
                onConfirm = { enabled -> model.setConstantSunVisibility(enabled) },
                onDismiss = { model.dismissConstantSunDialog() }
            )
        }
    }
}


/**
 * Fills its slot with the compact asterism visual, reading the object name from popup state when
 * it composes, so a name change redraws the chart.
 */
@Composable
private fun asterismChartContent(
    geometry: AsterismGeometry,
    state: State<CelestialObjectPopupState>
) {
    MOAsterismCompactVisual(Modifier.fillMaxSize(), state.value.objectName, geometry)
}

/**
 * Connects the settings menu's keep-screen-awake switch to the caller's flag. The menu reads
 * flag.value, and each change the menu reports is written straight back into the flag.
 */
@Composable
private fun augmentedSettingsContent(
    showMenu: Boolean,
    onDismiss: () -> Unit,
    onSelect: (MobileObservatoryBackTarget) -> Unit,
    flag: MutableState<Boolean>
) {
    AugmentedSettingsMenu(
        visible = showMenu,
        onDismiss = onDismiss,
        onSelect = { target -> onSelect(target) },
        keepScreenAwake = flag.value,
        onKeepScreenAwakeChange = { flag.value = it }
    )
}

/**
 * Popup overlay with the same sheets and dialogs, wired to a wider callback set. In this version
 * button toggles go through a pending tooltip action that carries both the new state and the value
 * to persist.
 */
@Composable
private fun mobileObservatoryAppPopupContent(
    context: android.content.Context,
    celestialPopupViewModel: CelestialObjectPopupViewModel,
    showPopupCloseAction: Boolean,
    celestialPopupState: State<CelestialObjectPopupState>,
    celestialPopupHandler: (CelestialObjectPopupState) -> Unit,
    celestialPopupButtonStates: androidx.compose.runtime.MutableState<Map<PopupButtonType, Boolean>>,
    rootNavController: androidx.navigation.NavHostController,
    uiPreferences: SharedPreferences,
    isLiveDataAvailable: Boolean,
    showPopupHelpTooltips: androidx.compose.runtime.MutableState<Boolean>,
    pendingAutoPath: androidx.compose.runtime.MutableState<Boolean>,
    pendingAutoConstant: androidx.compose.runtime.MutableState<Boolean>,
    pendingTooltipAction: androidx.compose.runtime.MutableState<PendingPopupTooltipAction?>,
    activeHelpButton: androidx.compose.runtime.MutableState<PopupButtonType?>,
    favBottomSheetList: androidx.compose.runtime.MutableState<String?>,
    observingBottomSheetList: androidx.compose.runtime.MutableState<String?>,
    currentPopupButtonStates: Map<PopupButtonType, Boolean>
) {
        // True for any landscape orientation; the configuration is checked for nothing else.
        val isPopupTabletLandscape =
            androidx.compose.ui.platform.LocalConfiguration.current.orientation ==
                android.content.res.Configuration.ORIENTATION_LANDSCAPE
        // Resolved once per composition and captured by the telescope, path-selection callbacks.
        val activity = context.findFragmentActivity()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (isPopupTabletLandscape) Modifier.padding(end = 148.dp) else Modifier),
            contentAlignment = if (isPopupTabletLandscape) {
                // In landscape the popup sits at the top center of the area left after the 148 dp
                // end padding.
                androidx.compose.ui.Alignment.TopCenter
            } else {
                // In other orientations it anchors to the top end corner.
                androidx.compose.ui.Alignment.TopEnd
            }
        ) {
            // autoPopupObject takes precedence over the observation model's selection.
            // findGeometry runs only on a non-null object, and a null result makes extraTele null.
            val popupAsterismGeometry =
                (celestialPopupViewModel.autoPopupObject ?: celestialPopupViewModel.observationStateModel?.selectedObject)
                    ?.let(::findGeometry)
            // Plain view-model actions are passed as function references. The mode toggles below
            // only record a pending tooltip action and apply nothing until the tooltip is
            // dismissed.
            CelestialObjectPopupLegacyStyle(
                state = celestialPopupState.value,
                onObservingModeToggle = celestialPopupViewModel::onObservingModeToggle,
                onNightModeToggle = celestialPopupViewModel::onNightModeToggle,
                onShowConstellations = celestialPopupViewModel::onShowConstellations,
                onShowGrid = celestialPopupViewModel::onShowGrid,
                onShowSurvey = celestialPopupViewModel::onShowSurvey,
                onShowProperties = {
                    rootNavController.navigate(
                        objectDetailRoute(
                            objectName = celestialPopupState.value.objectName,
                            fromSearch = false,
                            displayObjectName = celestialPopupState.value.objectName,
                            permalink = false,
                            showSelectionHighlight = true,
                            updateStellariumViewHorizontal = null,
                            rightAscension = null,
                            declination = null
                        )
                    )
                },
                onFindOnTelescope = { celestialPopupViewModel.findOnTelescope(activity) },
                onShowHelpTooltips = { showPopupHelpTooltips.value = true },
                onPopupContentLoaded = {},
                onClose = if (showPopupCloseAction) {
                    { celestialPopupHandler(celestialPopupState.value.copy(isSelected = false)) }
                } else {
                    // Without the close action the popup gets null. With it, the handler receives
                    // a copy of the current state with isSelected set to false.
                    null
                },
                onClicked = {
                    celestialPopupViewModel.onCelestialPopupClicked(uiPreferences, pendingAutoPath, pendingAutoConstant)
                },
                onCenterInTelrad = celestialPopupViewModel::onCenterInTelrad,
                onTelradClicked = celestialPopupViewModel::onTelradClicked,
                onBinocularClicked = celestialPopupViewModel::onBinocularClicked,
                onShowAsterismFrame = celestialPopupViewModel::onShowAsterismFrame,
                onShowAsterismPath = celestialPopupViewModel::onShowAsterismPath,
                isLockEnabled = celestialPopupButtonStates.value[PopupButtonType.LOCK] == true,
                isCenterEnabled = celestialPopupButtonStates.value[PopupButtonType.CENTER] == true,
                isAsterismPathModeActive = celestialPopupButtonStates.value[PopupButtonType.PATH] == true,
                isPinEnabled = celestialPopupButtonStates.value[PopupButtonType.PIN] == true,
                onToggleLockMode = { enabled ->
                    pendingTooltipAction.value = PendingPopupTooltipAction(PopupButtonType.LOCK, enabled, enabled)
                },
                onToggleCenterObjectMode = { enabled ->
                    pendingTooltipAction.value = PendingPopupTooltipAction(PopupButtonType.CENTER, enabled, enabled)
                },
                onToggleAsterismPathMode = { enabled ->
                    pendingTooltipAction.value = PendingPopupTooltipAction(PopupButtonType.PATH, enabled, enabled)
                },
                onPinToPopup = { enabled ->
                    pendingTooltipAction.value = PendingPopupTooltipAction(PopupButtonType.PIN, enabled, enabled)
                },
                onShowResearch = celestialPopupViewModel::onShowResearch,
                onShowInfo = celestialPopupViewModel::onShowInfo,
                onHelpDismissed = { activeHelpButton.value = null },
                onShowAddToFavoriteList = { favBottomSheetList.value = celestialPopupState.value.objectName },
                onShowAddToObservingList = { observingBottomSheetList.value = celestialPopupState.value.objectName },
                onNavigateToObjectDetail = {
                    rootNavController.navigate(
                        objectDetailRoute(
                            objectName = celestialPopupState.value.objectName,
                            fromSearch = false,
                            displayObjectName = null,
                            permalink = false,
                            bypassStellariumSelection = false,
                            updateSkyViewSelection = false,
                            showSelectionHighlight = true,
                            updateStellariumViewHorizontal = null,
                            rightAscension = null,
                            declination = null
                        )
                    )
                },
                showConstantViewTonight = isLiveDataAvailable,
                showConstantViewCurrentTime = isLiveDataAvailable,
                isTelescopeConnectEnabled = !celestialPopupState.value.isSelected,
                isTelescopePopupVisible = celestialPopupState.value.isSelected,
                onShowMoreOptions = celestialPopupViewModel::onShowMoreOptions,
                extraTele = if (popupAsterismGeometry != null) {
                    {
                        // popupAsterismGeometry is a local val, so it is known to be non-null
                        // inside this branch when the lambda captures it.
                        MOAsterismCompactVisual(
                            modifier = Modifier.fillMaxSize(),
                            name = celestialPopupState.value.objectName,
                            geometry = popupAsterismGeometry,
                        )
                    }
                } else {
                    // No geometry means no extra content slot for the popup.
                    null
                },
            )
            (favBottomSheetList.value)?.let { listName ->
                AddToFavoriteListBottomSheet(
                    listName = listName,
                    preSelectedObjectName = celestialPopupState.value.objectName.takeIf { it.isNotEmpty() },
                    onDismiss = { favBottomSheetList.value = null }
                )
            }
            (observingBottomSheetList.value)?.let { listName ->
                AddToListBottomSheet(
                    listName = listName,
                    preSelectedObjectName = celestialPopupState.value.objectName.takeIf { it.isNotEmpty() },
                    onDismiss = { observingBottomSheetList.value = null }
                )
            }
            // Captured at composition time. onDismiss below applies this captured action, not
            // whatever the holder contains when the dialog closes.
            val pendingAction = pendingTooltipAction.value
            // A pending toggle outranks a direct help request, so the dialog explains the button
            // about to change.
            val activeHelpType = pendingAction?.buttonType ?: activeHelpButton.value
            if (activeHelpType != null) {
                // On dismiss the holders are read again. If they now name a different button than
                // the one this dialog opened for, only the help button is cleared and nothing is
                // applied. Otherwise the captured action is persisted and applied, and both
                // holders are cleared.
                PopupButtonTooltipDialog(
                    type = activeHelpType,
                    true,
                    onDismiss = {
                        val currentHelpType = pendingTooltipAction.value?.buttonType ?: activeHelpButton.value
                        val currentHelpEnabled = currentHelpType
                            ?.let { currentPopupButtonStates[it] == true }
                            ?: false
                        if (currentHelpType != null && currentHelpType != activeHelpType) {
                            // This leaves the pending action in place for the dialog that matches
                            // it.
                            activeHelpButton.value = null
                            return@PopupButtonTooltipDialog
                        }
                        pendingAction?.let { action ->
                            val enabled = action.enabled
                            // Every toggle callback above builds the action with enabled and
                            // savedValue equal. Turning LOCK on stores true under LOCK's prefKey
                            // and sets LOCK to true through applyStateTo.
                            val savedValue = action.savedValue
                            val buttonType = action.buttonType
                            // The preference is written before the state map changes, and it uses
                            // the button type's own key.
                            uiPreferences.edit().putBoolean(buttonType.prefKey, savedValue).apply()
                            // applyStateTo computes the new map from the current shared states,
                            // and the result replaces the map held in the state.
                            celestialPopupButtonStates.value = buttonType.applyStateTo(
                                currentStates = celestialPopupButtonStates.value,
                                enabled = enabled,
                            )
                            // Only LOCK and CENTER have a counterpart. Their values come from
                            // currentPopupButtonStates, the map passed in at composition, not from
                            // the state just updated. Dismissing a LOCK tooltip writes CENTER's
                            // snapshot value under LOCK's counterpartPrefKey. If that key is
                            // absent from the map, nothing is written.
                            when (buttonType) {
                                PopupButtonType.LOCK -> currentPopupButtonStates[PopupButtonType.CENTER]
                                PopupButtonType.CENTER -> currentPopupButtonStates[PopupButtonType.LOCK]
                                else -> null
                            }?.let { counterpartValue ->
                                uiPreferences.edit()
                                    .putBoolean(buttonType.counterpartPrefKey, counterpartValue)
                                    .apply()
                            }
                            // The pending action is cleared only after it has been applied, so a
                            // dismissal that returned early keeps it.
                            pendingTooltipAction.value = null
                        }
                        activeHelpButton.value = null
                    },
                )
            }

            // Object path selection dialog
            if (celestialPopupState.value.isPathDialogVisible) {
                // Shown while popup state marks the path dialog visible. A chosen path goes to the
                // view model together with the activity.
                ObjectPathSelectionDialog(
                    options = celestialPopupState.value.pathOptions,
                    onPathSelected = { path ->
                        celestialPopupViewModel.selectObjectPath(path, activity)
                    },
                    onDismiss = celestialPopupViewModel::dismissObjectPathDialog,
                )
            }

            // Constant-sun visibility dialog
            celestialPopupState.value.constantSunDialog?.let { dialog ->
                ConstantSunVisibilityDialog(
                    dialog = dialog,
                    onTimeSelected = { rv ->
                        celestialPopupViewModel.selectConstantSunVisibilityTime(rv, getCurrentTimeSeconds())
                    },
                    onDismiss = celestialPopupViewModel::dismissConstantSunVisibilityDialog,
                )
            }
        }
}
