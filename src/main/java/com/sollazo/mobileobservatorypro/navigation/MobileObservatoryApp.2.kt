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

/**
 * Premium-gated eclipse list. It wires the date picker, item clicks and deep-link handling, which
 * the ungated screen below does not.
 */
@Composable
private fun SolarEclipsesGatedScreen(
    premiumGate: PremiumNavigationGate,
    navController: NavHostController,
    onUnavailableFallback: (String) -> Unit,
    jdPositionManager: JDPositionManager,
    deepLinkHandler: DeepLinkHandler?,
    resources: Resources,
    analyticsManager: AnalyticsManager,
    snackbarHostState: SnackbarHostState,
    animatedVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // The gate is checked on every composition, before any ViewModel or observer is created, so a
    // blocked user never instantiates the eclipse or time-control ViewModels.
    val premiumGateDecision = premiumGate.checkNavigation("solar_eclipses")
    if (!premiumGateDecision.shouldNavigate) {
        // The Unit key runs the fallback once while this branch stays in composition; the early
        // return keeps the rest of the screen from composing.
        LaunchedEffect(Unit) {
            eclipsesFallbackEffect(navController, onUnavailableFallback)
        }
        return
    }

    val context = LocalContext.current
    // Both texts start as "" until the LiveData first emits, so the header can render empty for a
    // frame.
    val formattedDate by jdPositionManager.formattedDateView.observeAsState(initial = "")
    val locationText by jdPositionManager.locationTextView.observeAsState(initial = "")

    // Both ViewModels come from the current ViewModelStoreOwner, so they outlive recomposition and
    // are shared by anything else resolving them from the same owner.
    val eclipsesViewModel: SolarEclipsesViewModel = hiltViewModel()
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()
    val timeStepState by timeControlViewModel.timeStepFlow.collectAsState()
    val sliderEnabledState by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timeTextState by timeControlViewModel.timeTextFlow.collectAsState()

    // Only collected when a deep link handler is present
    val deepLinkResultState = deepLinkHandler?.event?.collectAsState()?.value

    // Keyed on the latest deep-link value, so each new emission restarts the handler. With no
    // handler the key stays null and the effect runs once with null.
    LaunchedEffect(deepLinkResultState) {
        handleDeepLinkResult(
            deepLinkResultState = deepLinkResultState,
            eclipsesViewModel = eclipsesViewModel,
            deepLinkHandler = deepLinkHandler
        )
    }

    // The Unit key loads once per entry into composition. Recompositions caused by date, location
    // or time-state changes do not reload.
    LaunchedEffect(Unit) {
        loadEclipses(eclipsesViewModel)
    }

    // Keyed on the ViewModel instance, so selection routing restarts only when a different
    // ViewModel is supplied, not on recomposition.
    LaunchedEffect(eclipsesViewModel) {
        routeEclipseSelection(
            eclipsesViewModel = eclipsesViewModel,
            navController = navController,
            context = context,
            snackbarHostState = snackbarHostState
        )
    }

    EventsScreen(
        onBack = remember(navController) { { navController.popBackStack() } },
        config = EventsScreenConfig(
            titleResId = R.string.SolarEclipses,
            false,
            false,
            false,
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
        onPickDate = remember(resources, jdPositionManager) {
            {
                // The date and time parts arrive through separate callbacks, each updating the
                // position manager on its own.
                resources.pickDateTime(
                    onDateRead = { year, month, day -> jdPositionManager.setDateTime(year, month, day) },
                    onTimeRead = { hour, minute -> jdPositionManager.setDateTime(hour, minute) },
                    useOpenGlPicker = false
                )
            }
        },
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
        onItemClick = remember(eclipsesViewModel) { eclipsesViewModel::onItemClick },
        itemActions = { item ->
            eclipseItemActions(
                context = context,
                analyticsManager = analyticsManager,
                jdPositionManager = jdPositionManager,
                locationTextView = locationText,
                item = item
            )
        }
    )
}

/**
 * Ungated eclipse list. It has no gate check, date picker or item-click handler, and it observes
 * settings and events separately rather than loading once.
 */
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
    val formattedDate by jdPositionManager.formattedDateView.observeAsState(initial = "")
    val locationText by jdPositionManager.locationTextView.observeAsState(initial = "")

    val eclipsesViewModel: SolarEclipsesViewModel = hiltViewModel()
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()
    val timeStepState by timeControlViewModel.timeStepFlow.collectAsState()
    val sliderEnabledState by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timeTextState by timeControlViewModel.timeTextFlow.collectAsState()

    // Settings observation restarts only when the ViewModel instance changes.
    LaunchedEffect(eclipsesViewModel) {
        observeEclipseSettings(eclipsesViewModel)
    }

    // Event observation starts once per entry into composition, independent of the ViewModel key
    // above.
    LaunchedEffect(Unit) {
        observeEclipseEvents(eclipsesViewModel)
    }

    LaunchedEffect(eclipsesViewModel) {
        routeEclipseSelectionFromIntent(
            eclipsesViewModel = eclipsesViewModel,
            navController = navController,
            context = context,
            snackbarHostState = snackbarHostState
        )
    }

    // The config passes two more positional flags than the gated screen's config does. Keep the
    // order in line with EventsScreenConfig's parameters.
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
