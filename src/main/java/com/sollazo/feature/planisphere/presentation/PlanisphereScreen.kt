/*
 * Shows the planisphere by collecting the view model's uiState flow and passing it, together with
 * the view model, to the caller's OpenGL content; the information overlay is drawn over it. The
 * menu's open flag lives in the view model's state. Whether the search and settings sheets are
 * open, and which settings category is chosen, is kept here in saveable state. Each slot lambda
 * receives its open flag and a close callback, so the caller draws the slots while this screen
 * decides when they are open. The time bar takes all its values and callbacks from parameters and
 * adds only the view model's slider drag start and end calls.
 */
package com.sollazo.feature.planisphere.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.component.TimeControlBar
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.feature.planisphere.presentation.components.PlanisphereInformationOverlay
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory

/**
 * The planisphere (zenith sky view) screen: a top bar with search, reset and the menu, the
 * OpenGL planisphere given by the caller, its information overlay and the time controls. The
 * menu, settings sheet and search sheet are slots, so the navigation graph decides what they show;
 * the screen only keeps which of them is open. A search result opens its object on the
 * planisphere through the navigator.
 */
@Composable
fun PlanisphereScreen(
    onBack: () -> Unit,
    navigator: MobileObservatoryNavigator,
    viewModel: PlanisphereViewModel,
    menuContent: @Composable (expanded: Boolean, onDismiss: () -> Unit, onOpenSettings: (PlanisphereSettingsCategory) -> Unit) -> Unit,
    settingsSheetContent: @Composable (isOpen: Boolean, onClose: () -> Unit, category: PlanisphereSettingsCategory) -> Unit,
    searchSheetContent: @Composable (isOpen: Boolean, onClose: () -> Unit, onResultSelected: ((Any, Any) -> Unit)?) -> Unit,
    jdDateView: String,
    jdLocationText: String,
    timeStep: TimeStep,
    isTimelapseActive: Boolean,
    timeControlTimeText: String?,
    onShowDateTimePickerDialog: () -> Unit,
    onTimeAdjust: (TimeAdjustment) -> Unit,
    onTimeStepChanged: (TimeStep, TimeStep) -> Unit,
    onTimelapsePlay: () -> Unit,
    onSliderSeek: (dx: Float, dy: Float, dt: Float) -> Unit,
    openGLContent: @Composable (PlanisphereUiState, PlanisphereViewModel) -> Unit,
    modifier: Modifier = Modifier,
    siderealSource: TimeStep? = null,
    onSearchClick: () -> Unit = {},
) {
    // Every new uiState value recomposes the screen, including the OpenGL slot it is passed to.
    val state by viewModel.uiState.collectAsState()
    // rememberSaveable keeps these flags through configuration changes, so an open sheet stays
    // open after a rotation.
    var isSearchOpen by rememberSaveable { mutableStateOf(false) }
    var isSettingsOpen by rememberSaveable { mutableStateOf(false) }
    // The settings sheet starts on display settings until a menu entry picks another category.
    var settingsCategory by rememberSaveable { mutableStateOf(PlanisphereSettingsCategory.DISPLAY_SETTINGS) }

    // Blank parts are dropped before joining, so date "A" with a blank location gives "A", and
    // both parts give "A - B".
    MOScaffold(
        title = stringResource(R.string.Planisphere),
        modifier = modifier,
        subtitle = listOf(jdDateView, jdLocationText).filter { it.isNotBlank() }.joinToString(" - "),
        onNavigationClick = onBack,
        actions = {
            IconButton(onClick = {
                onSearchClick()
                isSearchOpen = true
            }) {
                // onSearchClick runs before the search sheet is marked open.
                Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.Search))
            }
            IconButton(onClick = { viewModel.resetView() }) {
                // The view model performs the reset; this screen keeps no view state of its own to
                // reset.
                Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.ResetPlanisphereSettings))
            }
            Box {
                // The menu's open flag lives in the view model, so this button and the menu
                // callbacks all go through toggleMenu.
                IconButton(onClick = { viewModel.toggleMenu() }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.Menu))
                }
                // Both callbacks call toggleMenu only while state.menuExpanded is true, so a
                // dismiss that arrives after the menu has closed makes no call.
                menuContent(
                    state.menuExpanded,
                    { if (state.menuExpanded) viewModel.toggleMenu() },
                    { category ->
                        if (state.menuExpanded) viewModel.toggleMenu()
                        // The category is written before the sheet is opened, and both writes
                        // happen in the same click, so the sheet opens already on the chosen
                        // category.
                        settingsCategory = category
                        isSettingsOpen = true
                    },
                )
            }
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // weight(1f) gives the sky view all the height the time bar does not use.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // The overlay is composed after the OpenGL content, so it is drawn on top of it at
                // the top-start corner.
                openGLContent(state, viewModel)
                PlanisphereInformationOverlay(
                    data = state.informationData,
                    modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
                )
            }
            // Each seek event calls onSliderDragStart before passing the deltas to onSliderSeek,
            // not just the first one. onCancel ends the drag on the view model.
            TimeControlBar(
                step = timeStep,
                isActive = isTimelapseActive,
                contentKind = timeControlTimeText.orEmpty(),
                onTimeChange = onTimeAdjust,
                onStepChange = onTimeStepChanged,
                onPlay = onTimelapsePlay,
                onSeek = { dx, dy, dt ->
                    viewModel.onSliderDragStart()
                    onSliderSeek(dx, dy, dt)
                },
                modifier = Modifier.fillMaxWidth(),
                siderealStep = siderealSource,
                onPrompt = onShowDateTimePickerDialog,
                onCancel = { viewModel.onSliderDragEnd() },
            )
        }
    }

    // The sheets are composed after the Scaffold, so they are drawn above it. The settings sheet
    // receives the category even while it is closed.
    settingsSheetContent(isSettingsOpen, { isSettingsOpen = false }, settingsCategory)
    // The result's second value is ignored. The sheet closes before the object is selected and
    // opened.
    searchSheetContent(isSearchOpen, { isSearchOpen = false }) { result, _ ->
        isSearchOpen = false
        // The object id is whatever the result's toString returns; a String result passes through
        // unchanged.
        val objectId = result.toString()
        // The object is selected on the view model first, and then the navigator opens the
        // planisphere route with the same id.
        viewModel.selectCustomObject(objectId)
        navigator.navigateToPlanisphereWithObject(objectId)
    }
}
