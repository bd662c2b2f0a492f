package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.events.presentation.EventsScreen
import com.sollazo.feature.events.presentation.EventsScreenConfig
import com.sollazo.feature.location.presentation.LocationScreen
import com.sollazo.feature.location.presentation.LocationSettingsScreen
import com.sollazo.feature.location.presentation.SkyQualityMapScreen
import com.sollazo.feature.webpages.presentation.WebPagesScreen
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreen
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesScreen
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import unnamed.CapturedLambda
import unnamed.MultiCaseLambda
import unnamed.NavigateAction
import unnamed.NavigateOnInvokeAction
import unnamed.NavigationClickHandler
import unnamed.NavigationLambda2
import unnamed.PermissionPromptAnalytics
import unnamed.AnalyticsEventFunction
import unnamed.SkyQualityNavigator
import unnamed.TimeControlActionRunner
import unnamed.TimeControlCallback
import unnamed.TimeControlSliderHandler
import unnamed.TimeStepChangeAction
import unnamed.ActionDispatcher2
import unnamed.DateTimePickerLauncher
import unnamed.SwitchLambda2

// Navigation destinations for the lunar eclipses, premium, sky view scenes, web pages,
// glossary, location, location settings and sky quality map routes.
@Composable
private fun showDeepLinkDestination(
    gate: PremiumNavigationGate,
    controller: NavHostController,
    navigateTo: (Any?) -> Unit,
    jdPositionManager: JDPositionManager,
    deepLinkHandler: DeepLinkHandler?,
    resources: Resources,
    analyticsManager: AnalyticsManager,
    snackbarHostState: SnackbarHostState,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // The gate is checked before any view model or state is created, so a blocked user never
    // builds the eclipse screen's view models. The return keeps the screen from composing while
    // the fallback navigation runs.
    if (!gate.checkNavigation("lunar_eclipses").allowed) {
        // Navigating away is a side effect, so it runs in an effect keyed on Unit, once per entry
        // into composition, rather than during composition where it would repeat on every
        // recomposition.
        LaunchedEffect(Unit) {
            lunarEclipsesFallback(controller = controller, navigateTo = navigateTo)
        }
        return
    }

    val context = LocalContext.current
    // Both texts read as empty strings until the LiveData first emits.
    val formattedDate by jdPositionManager.formattedDateView.observeAsState("")
    val location by jdPositionManager.locationTextView.observeAsState("")
    val vm = hiltViewModel<LunarEclipsesViewModel>()
    val timeControlVm = hiltViewModel<TimeControlViewModel>()
    val timeStep by timeControlVm.timeStepFlow.collectAsState()
    val sliderEnabled by timeControlVm.sliderEnabledFlow.collectAsState()
    val timeText by timeControlVm.timeTextFlow.collectAsState()
    
    // Watch for deep link navigation events
    val navEvent: EventDeepLinkResult? = deepLinkHandler?.event?.collectAsState()?.value
    
    // Handle deep link navigation events
    LaunchedEffect(navEvent) { eventDeepLinkEffect(navEvent, vm, deepLinkHandler) }

    // Keyed on Unit, so the recalculation runs once when the destination appears, not on each
    // recomposition caused by the observed date, location or time state.
    LaunchedEffect(Unit) { lunarEclipsesRecalculate(vm) }

    // Observe one-time effects (navigation + snackbar)
    androidx.compose.runtime.LaunchedEffect(vm) { lunarEclipsesDisplayEffect(vm, controller, context, snackbarHostState) }

    // The four positional booleans are passed between named arguments. Keep their order when
    // editing this call.
    val eclipsesConfig = EventsScreenConfig(
        titleResId = com.sollazo.mobileobservatory.R.string.LunarEclipses,
        false, false, false, false,
        emptyMessageResId = com.sollazo.mobileobservatory.R.string.NoEclipsesFound,
        emptyHintResId = com.sollazo.mobileobservatory.R.string.NoEclipsesInNextYears,
    )

    // Each callback is wrapped in remember with the objects it captures as keys. This keeps the
    // same instance across recompositions and rebuilds it only when one of those objects changes.
    EventsScreen(
        onNavigateBack = remember(controller) { NavigateOnInvokeAction(controller, 11) },
        config = eclipsesConfig,
        eventsState = vm,
        selectedDays = formattedDate,
        locationText = location,
        timeStep = timeStep,
        isTimelapseActive = sliderEnabled,
        timeText = timeText,
        onTimeControlEvents = remember(resources, jdPositionManager) { DateTimePickerLauncher(resources, jdPositionManager, 4) },
        onTimeStepSliderChange = remember(timeControlVm) { TimeControlCallback(timeControlVm, 5) },
        onBackwardClick = remember(timeControlVm) { TimeStepChangeAction(timeControlVm, 3) },
        onPlayClick = remember(timeControlVm) { TimeControlActionRunner(timeControlVm, 6) },
        onStepSliderChange = remember(timeControlVm) { TimeControlSliderHandler(timeControlVm, 3) },
        onCenterOnEvent = remember(vm) { ActionDispatcher2(vm, 4) },
        onTrackingEvent = remember(context, analyticsManager, jdPositionManager, location) {
            // location is a key, so the tracking callback is rebuilt whenever the location text
            // changes and holds the current text rather than the first one observed.
            LunarEclipsesTrackingEffect(context, analyticsManager, jdPositionManager, location)
        }
    )
}

@Composable
private fun showPremiumGuardedDestination(
        manager: PremiumStatusManager,
        controller: NavHostController,
        navigateTo: (Any?) -> Unit,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry) {
    // Neither branch composes any content. Non-premium users are sent to the fallback, and premium
    // users are taken straight back, each once through a Unit-keyed effect.
    if (!manager.isPremium()) {
        LaunchedEffect(Unit) { premiumFallback(controller = controller, navigateTo = navigateTo) }
    } else {
        LaunchedEffect(Unit) { premiumNavigateBack(controller) }
    }
}

