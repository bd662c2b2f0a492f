/*
 * Connects an apparent-diameters screen to two Hilt view models: one holds the screen data and
 * guided-tour state, the other drives the simulated time. Their flows are collected as Compose
 * state and passed down, along with the screen's callbacks. A three-step tour overlay sits on top.
 * The screen reports the on-screen rectangle of each tour target through onScroll, keyed 0 to 2.
 * Each tour step then reads that rectangle and the bring-into-view requester with the same key.
 */
package com.sollazo.mobileobservatorypro.feature.apparentdiameters.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScreen
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Both view models default to hiltViewModel(), so a caller can pass its own instances instead.
 */
@Composable
fun ApparentDiametersRoute(
    onBack: () -> Unit,
    viewModel: ApparentDiametersViewModel = hiltViewModel(),
    timeViewModel: TimeControlViewModel = hiltViewModel()
) {
    // Each collectAsState call recomposes the route whenever its flow emits a new value.
    val uiState by viewModel.uiState.collectAsState()
    val timeStep by timeViewModel.timeStepFlow.collectAsState()
    val isTimeRunning by timeViewModel.tickerEnabledFlow.collectAsState()
    // The time text can be null, so it is passed to the screen through orEmpty().
    val timeDisplayText by timeViewModel.timeTextFlow.collectAsState()
    val tourState by viewModel.tourState.collectAsState()

    // This snapshot map starts empty, so rectStates[i] is null until the screen reports that
    // target. Writes from onScroll recompose the tour overlay with the new rectangle.
    val rectStates = remember { androidx.compose.runtime.mutableStateMapOf<Int, androidx.compose.ui.geometry.Rect?>() }
    // The remembered requesters stay the same across recompositions. Keys 0 to 2 line up with the
    // tour step order below.
    val requesters = remember {
        mapOf(
            0 to androidx.compose.foundation.relocation.BringIntoViewRequester(),
            1 to androidx.compose.foundation.relocation.BringIntoViewRequester(),
            2 to androidx.compose.foundation.relocation.BringIntoViewRequester(),
        )
    }

    // Show the guided tour after a short delay until it has been completed once
    androidx.compose.runtime.LaunchedEffect(Unit) {
        // The check runs once, 300 ms after the route first enters composition.
        delay(300)
        // If the preference key was never written, it reads as false and the tour is shown. The
        // isVisible check stops an already visible tour from being reset to step 0.
        if (!viewModel.preferences.getBoolean("v4_diameters_tour_completed", false) && !viewModel.mutableTourState.value.isVisible) {
            // totalSteps = 3 must match the three TourStep entries built below.
            viewModel.mutableTourState.update { it.copy(isVisible = true, totalSteps = 3, currentStep = 0) }
        }
    }

    // The overlay is declared after the screen, so the Box draws it on top.
    Box(modifier = Modifier.fillMaxSize()) {
        ApparentDiametersScreen(
            state = uiState,
            onNavigateBack = onBack,
            onFovChange = viewModel::updateSliderValue,
            onObjectSelect = viewModel::onObjectClicked,
            onInfoClick = viewModel::dismissInfoBanner,
            step = timeStep,
            isRunning = isTimeRunning,
            timeLabel = timeDisplayText.orEmpty(),
            onTimeAdjust = timeViewModel::adjustTime,
            onStepChange = timeViewModel::setTimeStep,
            onPlayPause = timeViewModel::toggleTimeAdvancement,
            onSliderChange = { dx, _, _ -> timeViewModel.onSliderDrag(dx) },
            onReset = timeViewModel::resetToNow,
            onRetry = viewModel::reload,
            onHelp = viewModel::restartTour,
            onScroll = { index, rect -> rectStates[index] = rect },
            bringIntoViewRequesters = requesters
        )

        if (tourState.isVisible) {
            // Step order follows the requester keys: the object grid, then the slider, then the
            // time controls.
            val steps = listOf(
                com.sollazo.designsystem.component.TourStep(
                    com.sollazo.mobileobservatory.R.string.tour_diameters_object_grid_title,
                    com.sollazo.mobileobservatory.R.string.tour_diameters_object_grid_desc,
                    rectStates[0],
                    requesters[0]
                ),
                com.sollazo.designsystem.component.TourStep(
                    com.sollazo.mobileobservatory.R.string.tour_diameters_slider_title,
                    com.sollazo.mobileobservatory.R.string.tour_diameters_slider_desc,
                    rectStates[1],
                    requesters[1]
                ),
                com.sollazo.designsystem.component.TourStep(
                    com.sollazo.mobileobservatory.R.string.tour_diameters_time_title,
                    com.sollazo.mobileobservatory.R.string.tour_diameters_time_desc,
                    rectStates[2],
                    requesters[2]
                )
            )
            // The next, previous and dismiss buttons all call tour methods on viewModel.
            com.sollazo.designsystem.component.GuidedTourOverlay(
                state = tourState,
                steps = steps,
                onNext = viewModel::advanceTourStep,
                onPrevious = viewModel::goBackTourStep,
                onDismiss = viewModel::skipTour
            )
        }
    }
}
