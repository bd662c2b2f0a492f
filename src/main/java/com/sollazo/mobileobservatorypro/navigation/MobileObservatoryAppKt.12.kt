/*
 * Builds the overlays of the planisphere screen: the object popup with its add-to-list sheets and
 * path dialog, the settings and search bottom sheets, and the OpenGL sky content. Each composable
 * takes state and callbacks from its caller and forwards user actions to
 * PlanispherePopupViewModel, PlanisphereViewModel or the NavHostController. Two
 * MutableState<String?> holders act as open flags for the add-to-list sheets: an action stores the
 * object name to show a sheet, and the sheet's dismiss sets it back to null. The settings and
 * search sheets are drawn only while their Boolean flags are true.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.Context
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
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.feature.planisphere.presentation.PlanisphereObjectPopup
import com.sollazo.feature.planisphere.presentation.PlanispherePopupState
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState
import com.sollazo.feature.skyview.presentation.ObjectPathOptionUiModel
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.findGeometry
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismCompactVisual
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheet
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereOpenGLContent
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ObjectPathSelectionDialog
import kotlin.jvm.functions.Function2

@Composable
private fun planisphereBodyContent(
    context: Context,
    model: PlanispherePopupViewModel,
    state: State<PlanispherePopupState>,
    controller: NavHostController,
    expanded: Boolean,
    favoriteListTitle: MutableState<String?>,
    observingListTitle: MutableState<String?>,
) {
    // In landscape the popup is aligned to the start edge and 148dp is kept free at the end; in
    // portrait it fills the box and is centred.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    findFragmentActivity(context)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(if (isLandscape) Modifier.padding(end = 148.dp) else Modifier),
        contentAlignment = if (isLandscape) Alignment.CenterStart else Alignment.Center,
    ) {
        // Asterism geometry of the selected object, if it has one
        val geometry =
            model.observationState?.selectedObject?.let { selObj ->
                findGeometry(selObj)
            }

        // The popup gets the current state.value on each recomposition. Both list-sheet callbacks
        // read state again when they fire and navigate only if an object id is selected, so a tap
        // with no selection does nothing.
        PlanisphereObjectPopup(
            state = state.value,
            onDismiss = model::dismissPopup,
            onOpenDetail = model::openSelectedObjectDetails,
            onOpenPathDialog = model::onOpenPathDialog,
            onRefresh = model::onRefreshCoordinates,
            onToggleExpanded = model::togglePopupExpanded,
            onOpenFavoriteListSheet = {
                val detailState = state.value
                detailState.observationState?.selectedObjectId?.let { objectId ->
                    controller.navigate(Screen.FavoriteListSheet.createRoute(objectId)) {
                        // If this sheet route is already on top of the back stack, it is reused
                        // rather than pushed a second time, so repeated taps do not stack copies.
                        launchSingleTop = true
                    }
                }
            },
            onNavigateRight = model::navigateToRightObject,
            onOpenMiniSkyView = {},
            onAddToFavoriteList = {
                favoriteListTitle.value = state.value.objectName
            },
            onAddToObservingList = {
                observingListTitle.value = state.value.objectName
            },
            onOpenObservingListSheet = {
                val detailState = state.value
                detailState.observationState?.selectedObjectId?.let { objectId ->
                    controller.navigate(Screen.ListSheet.createRoute(objectId)) {
                        launchSingleTop = true
                    }
                }
            },
            isExpanded = expanded,
            showActions = expanded,
            asterismContent =
                if (geometry != null) {
                    { asterismPreviewContent(geometry, state) }
                } else {
                    null
                },
        )
        // A non-null value means the favourite sheet is open. The title is the name captured when
        // the add action fired, while currentFocusId reads the current name and becomes null when
        // that name is empty.
        favoriteListTitle.value?.let { title ->
            AddToFavoriteListBottomSheet(
                objectName = title,
                currentFocusId = state.value.objectName.ifEmpty { null },
                onDismiss = { favoriteListTitle.value = null },
            )
        }
        // Same pattern as the favourite sheet: the observing-list sheet is shown while a name is
        // stored and closes by resetting the holder to null.
        observingListTitle.value?.let { title ->
            AddToListBottomSheet(
                objectName = title,
                currentFocusId = state.value.objectName.ifEmpty { null },
                onDismiss = { observingListTitle.value = null },
            )
        }

        val uiState = state.value
        if (uiState.isPathDialogVisible) {
            // Each path option becomes a UI model with its typeKey as optionId. An empty
            // pathOptions list still shows the dialog, just with no choices.
            val options =
                uiState.pathOptions.map {
                    ObjectPathOptionUiModel(
                        optionId = it.typeKey,
                        title = it.title,
                        description = it.description,
                    )
                }
            ObjectPathSelectionDialog(
                pathOptions = options,
                onSelect = model::onPathSelected,
                onDismiss = model::onDismissPathDialog,
            )
        }
    }
}

/**
 * Only reached when the selected object has asterism geometry; otherwise the popup gets null for
 * asterismContent and draws no preview.
 */
@Composable
private fun asterismPreviewContent(
    geometry: AsterismGeometry,
    state: State<PlanispherePopupState>,
) {
    MOAsterismCompactVisual(
        modifier = Modifier.fillMaxSize(1f),
        name = state.value.objectName,
        geometry = geometry,
    )
}

/**
 * The target decides the category. A PlanisphereSettingsCategory is used as is. A String must
 * match an entry name exactly, so "DISPLAY_SETTINGS" selects that entry and "display" falls back.
 * Null and any other type also fall back to DISPLAY_SETTINGS. Navigating from the sheet first
 * dismisses it and then pops the back stack.
 */
@Composable
private fun settingsSheetContent(
    controller: NavHostController,
    showSettings: Boolean,
    onDismiss: () -> Unit,
    target: Any?,
) {
    if (showSettings) {
        PlanisphereSettingsBottomSheet(
            onDismiss = onDismiss,
            category =
                when (target) {
                    is PlanisphereSettingsCategory -> target
                    is String ->
                        PlanisphereSettingsCategory.entries.firstOrNull { it.name == target }
                            ?: PlanisphereSettingsCategory.DISPLAY_SETTINGS
                    else -> PlanisphereSettingsCategory.DISPLAY_SETTINGS
                },
            onNavigate = {
                onDismiss()
                controller.popBackStack()
            },
        )
    }
}

/**
 * The search sheet's navigate callback ignores its argument and only clears the search request
 * flag on the view model. Selections are passed straight to the caller's onSelect.
 */
@Composable
private fun searchSheetContent(
    model: PlanisphereViewModel,
    showSearch: Boolean,
    onDismiss: () -> Unit,
    onSelect: Function2<Any?, Any?, Unit>,
) {
    if (showSearch) {
        SearchBottomSheet(
            onDismiss = onDismiss,
            highlightMatches = true,
            onNavigate = { _ ->
                model.setSearchRequestVisible(false)
            },
            onSelectCallback = onSelect,
        )
    }
}

/**
 * isPremium() is called on each recomposition, so the flag passed on is whatever the manager
 * reports at that moment. Selection events from the GL content go to the popup view model so the
 * popup follows the sky selection.
 */
@Composable
private fun planisphereOpenGlContent(
    activity: Activity,
    manager: JDPositionManager,
    coordinator: HorizonCoordinator,
    model: PlanispherePopupViewModel,
    premiumStatusManager: PremiumStatusManager,
    state: PlanisphereUiState,
    planisphereViewModel: PlanisphereViewModel,
) {
    PlanisphereOpenGLContent(
        uiState = state,
        viewModel = planisphereViewModel,
        context = activity,
        jdPositionManager = manager,
        horizonCoordinator = coordinator,
        onSelectionEvent = model::syncSelectionFromEvent,
        isPremiumUnlocked = premiumStatusManager.isPremium(),
    )
}
