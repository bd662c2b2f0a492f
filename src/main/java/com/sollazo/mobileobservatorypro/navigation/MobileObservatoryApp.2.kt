/*
 * Shows solar eclipses through the shared EventsScreen, using an eclipse view model as the item
 * picker and a time control view model for stepping and sliding through time. The date and
 * location labels come from JDPositionManager LiveData, and the time step, slider and time text
 * come from the time controller's flows. Each is read as Compose state, so any change recomposes
 * the screen. Three effects start when the screen enters composition, each in its own coroutine.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.feature.events.presentation.EventsScreen
import com.sollazo.feature.events.presentation.EventsScreenConfig
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

@Composable
private fun SolarEclipsesScreen(
    jdPositionManager: JDPositionManager,
    navController: NavHostController,
    analyticsManager: AnalyticsManager,
    snackbarHostState: SnackbarHostState,
    animatedVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val context = LocalContext.current
    // Both labels stay empty strings until their LiveData first delivers a value, so the header
    // can render blank on the first frame.
    val formattedDate by jdPositionManager.formattedDateView.observeAsState(initial = "")
    val locationText by jdPositionManager.locationTextView.observeAsState(initial = "")

    // hiltViewModel resolves against the current LocalViewModelStoreOwner, so recompositions get
    // the same instances back instead of new ones.
    val eclipsesViewModel: SolarEclipsesViewModel = hiltViewModel()
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()
    // collectAsState starts from each StateFlow's current value and recomposes whenever that value
    // changes.
    val timeStepState by timeControlViewModel.timeStepFlow.collectAsState()
    val sliderEnabledState by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timeTextState by timeControlViewModel.timeTextFlow.collectAsState()

    // Keyed on the view model, this effect restarts only if a different instance is supplied, and
    // it is cancelled when the screen leaves composition.
    LaunchedEffect(eclipsesViewModel) {
        observeEclipseSettings(eclipsesViewModel)
    }

    // Keyed on Unit, this effect runs once per entry into composition whatever view model is used.
    LaunchedEffect(Unit) {
        observeEclipseEvents(eclipsesViewModel)
    }

    // Only the view model is a key here, so the captured context and snackbar host are not
    // refreshed if they change while this coroutine runs.
    LaunchedEffect(eclipsesViewModel) {
        routeEclipseSelectionFromIntent(
            eclipsesViewModel = eclipsesViewModel,
            navController = navController,
            context = context,
            snackbarHostState = snackbarHostState
        )
    }

    // remember keeps the back, dismiss and time callbacks as the same instances across
    // recompositions. onBack and onDismiss both pop the back stack. itemActions passes the current
    // locationText into each item's menu.
    EventsScreen(
        onBack = remember(navController) { { navController.popBackStack() } },
        config = EventsScreenConfig(
            titleResId = R.string.SolarEclipses,
            false,
            false,
            false,
            false,
            true,
            false,
            emptyMessageResId = R.string.NoEclipsesFound,
            emptyHintResId = R.string.NoEclipsesInNextYears
        ),
        pickerViewModel = eclipsesViewModel,
        currentDateText = formattedDate,
        currentLocationText = locationText,
        timeStep = timeStepState,
        sliderEnabled = sliderEnabledState,
        timeText = timeTextState,
        onTimeStepChange = remember(timeControlViewModel) {
            { direction: Int -> timeControlViewModel.onTimeStepChange(direction, withAnnounce = true) }
        },
        onTimeAction = { action, direction ->
            timeControlViewModel.triggerTimeAction(
                action,
                direction,
                withAnnounce = true
            )
        },
        onTimeControl = remember(timeControlViewModel) { timeControlViewModel::onTimeControl },
        onSliderChange = remember(timeControlViewModel) {
            { delta: Float, withAnimation: Boolean, fromUser: Boolean ->
                timeControlViewModel.handleSliderChange(
                    delta,
                    withAnimation,
                    fromUser
                )
            }
        },
        itemActions = { item ->
            eclipseMenuActions(
                context = context,
                analyticsManager = analyticsManager,
                jdPositionManager = jdPositionManager,
                locationTextView = locationText,
                item = item
            )
        },
        onDismiss = remember(navController) { { navController.popBackStack() } }
    )
}
