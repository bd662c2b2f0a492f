package com.sollazo.mobileobservatorypro.navigation

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.PopupButtonTooltipDialog
import com.sollazo.designsystem.component.PopupButtonType
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupLegacyStyle
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState
import com.sollazo.mobileobservatorypro.astronomy.findGeometry
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismCompactVisual
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstantSunVisibilityDialog
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ObjectPathSelectionDialog
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel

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
        // Any landscape orientation takes this layout, not only tablets.
        val isPopupTabletLandscape =
            androidx.compose.ui.platform.LocalConfiguration.current.orientation ==
                android.content.res.Configuration.ORIENTATION_LANDSCAPE
        // Looked up once and used both for the telescope action and for path selection.
        val activity = context.findFragmentActivity()

        // In landscape, the popup is centred at the top with 148dp reserved at the end. Otherwise
        // it sits in the top-end corner.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (isPopupTabletLandscape) Modifier.padding(end = 148.dp) else Modifier),
            contentAlignment = if (isPopupTabletLandscape) {
                androidx.compose.ui.Alignment.TopCenter
            } else {
                androidx.compose.ui.Alignment.TopEnd
            }
        ) {
            // The auto-popup object takes precedence over the current selection. Without an
            // object, or when findGeometry returns null, no asterism visual is passed.
            val popupAsterismGeometry =
                (celestialPopupViewModel.autoPopupObject ?: celestialPopupViewModel.observationStateModel?.selectedObject)
                    ?.let(::findGeometry)
            // The LOCK, CENTER, PATH and PIN toggles do not change state directly. They store a
            // PendingPopupTooltipAction, which opens the tooltip dialog below, and the change is
            // persisted and applied only when that dialog is dismissed.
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
                    // Null hides the close action. When the action is shown, closing marks the
                    // popup as not selected through the handler instead of hiding it here.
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
                        MOAsterismCompactVisual(
                            modifier = Modifier.fillMaxSize(),
                            name = celestialPopupState.value.objectName,
                            geometry = popupAsterismGeometry,
                        )
                    }
                } else {
                    // Without asterism geometry the popup gets no extra telescope content.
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
            // Read once per composition. onDismiss compares this captured value against the live
            // one to detect a change made while the dialog was open.
            val pendingAction = pendingTooltipAction.value
            // A pending toggle takes priority over a help request, so the tooltip shown is always
            // for the button being toggled.
            val activeHelpType = pendingAction?.buttonType ?: activeHelpButton.value
            if (activeHelpType != null) {
                PopupButtonTooltipDialog(
                    type = activeHelpType,
                    true,
                    onDismiss = {
                        val currentHelpType = pendingTooltipAction.value?.buttonType ?: activeHelpButton.value
                        val currentHelpEnabled = currentHelpType
                            ?.let { currentPopupButtonStates[it] == true }
                            ?: false
                        if (currentHelpType != null && (currentHelpType != activeHelpType || !currentHelpEnabled)) {
                            activeHelpButton.value = null
                            return@PopupButtonTooltipDialog
                        }
                        pendingAction?.let { action ->
                            val enabled = action.enabled
                            val savedValue = action.savedValue
                            val buttonType = action.buttonType
                            // The preference gets savedValue while the in-memory state below gets
                            // enabled. Every toggle callback currently passes the same value for
                            // both.
                            uiPreferences.edit().putBoolean(buttonType.prefKey, savedValue).apply()
                            // applyStateTo derives the new map from the latest states, so entries
                            // for the other buttons are carried over from there.
                            celestialPopupButtonStates.value = buttonType.applyStateTo(
                                currentStates = celestialPopupButtonStates.value,
                                enabled = enabled,
                            )
                            // LOCK and CENTER are paired. Changing one also persists the other's
                            // value under counterpartPrefKey. Other button types have no
                            // counterpart and write nothing extra.
                            when (buttonType) {
                                PopupButtonType.LOCK -> currentPopupButtonStates[PopupButtonType.CENTER]
                                // The counterpart value comes from currentPopupButtonStates, the
                                // map passed into this composable. It is not read from
                                // celestialPopupButtonStates after the update above.
                                PopupButtonType.CENTER -> currentPopupButtonStates[PopupButtonType.LOCK]
                                else -> null
                            }?.let { counterpartValue ->
                                uiPreferences.edit()
                                    .putBoolean(buttonType.counterpartPrefKey, counterpartValue)
                                    .apply()
                            }
                            // Cleared only after the action is persisted and applied, so the
                            // tooltip for this button closes with it.
                            pendingTooltipAction.value = null
                        }
                        activeHelpButton.value = null
                    },
                )
            }

            // Object path selection dialog
            if (celestialPopupState.value.isPathDialogVisible) {
                // Visibility is driven by popup state, and the view model clears it on dismiss.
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
