package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.events.presentation.EventsScreen
import com.sollazo.feature.events.presentation.EventsScreenConfig
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsContent
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsCategory
import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DOpenGLContent

@Composable
private fun SolarSystemRoute(
    activity: Activity,
    jdPositionManager: JDPositionManager,
    snackbarHostState: SnackbarHostState,
    themeClass: String,
    scenePreset: SolarSystem3DScenePreset,
    showDatePicker: MutableState<Boolean>,
    showLocationDialog: MutableState<Boolean>,
    currentLocationTitle: MutableState<String?>,
    isCalculatorOpen: State<Boolean>,
    isReadyForPolarAxis: MutableState<Boolean>,
    uiState: SolarSystem3DUiState,
    viewModel: SolarSystem3DViewModel,
) {
    // Reading each .value here makes this route recompose when the caller's state changes.
    SolarSystem3DOpenGLContent(
        activity = activity,
        uiState = uiState,
        viewModel = viewModel,
        jdPositionManager = jdPositionManager,
        snackbarHostState = snackbarHostState,
        onOpenDatePicker = { showDatePicker.value = it },
        onOpenLocationPicker = { showLocationDialog.value = it },
        themeClass = themeClass,
        currentLocationTitle = currentLocationTitle.value,
        onLocationTitleConsumed = { currentLocationTitle.value = null },
        scenePreset = scenePreset,
        isCalculatorOpen = isCalculatorOpen.value,
        isReadyForPolarAxis = isReadyForPolarAxis.value
    )
}

@Composable
private fun SolarSystemSettingsSheet(
    solarViewModel: SolarSystem3DViewModel,
    satelliteSettingsViewModel: ArtificialSatellitesSettingsViewModel,
    visible: Boolean,
    onDismiss: () -> Unit,
    initialCategory: Any?,
    onCategoryChange: (SolarSystem3DSettingsCategory) -> Unit
) {
    // The sheet is only in composition while visible, so hiding it drops any state remembered
    // inside it.
    if (visible) {
        SolarSystem3DSettingsBottomSheet(
            onDismiss = onDismiss,
            initialCategory = (initialCategory as? SolarSystem3DSettingsCategory)
                ?: SolarSystem3DSettingsCategory.CELESTIAL_OBJECTS,
            viewModel = solarViewModel,
            satellitesSettingsViewModel = satelliteSettingsViewModel,
            onCategoryChange = { onCategoryChange(it) }
        )
    }
}

@Composable
private fun EventsDestination(
    isPremium: PremiumStatusManager,
    navController: NavHostController,
    showPremiumDialog: (Boolean) -> Unit,
    jdPositionManager: JDPositionManager,
    deepLinkHandler: DeepLinkHandler?,
    resources: Resources,
    analyticsManager: AnalyticsManager,
    snackbarHostState: SnackbarHostState,
    showTimeStepMenu: MutableState<Boolean>,
    itemToNavigate: MutableIntState,
    navigateToItem: MutableState<Boolean>,
    navBackStackEntry: NavBackStackEntry
) {
    // A missing arguments bundle or "tab" key both open the first tab (index 0).
    val tabIndex = navBackStackEntry.arguments?.getInt("tab") ?: 0

    // Events need premium; without it the screen is left
    if (!isPremium.isPremium()) {
        // Keyed on Unit, so the pop and the premium dialog run once on entry, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            navController.popBackStack()
            showPremiumDialog(true)
        }
        // Returning here keeps the view models, effects and screen below from being composed for
        // non-premium users.
        return
    }

    val context = LocalContext.current
    // Read reactive values from the shared JDPositionManager
    val observedDate by jdPositionManager.formattedDateView.observeAsState("")
    // Kept as a State rather than a delegated value so the side-effect lambdas read the location
    // current at call time, not at composition time.
    val observedLocationState = jdPositionManager.locationTextView.observeAsState("")
    // Both view models come from the current ViewModelStoreOwner, so they survive recomposition.
    val eventsViewModel: EventsViewModel = hiltViewModel()
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()

    // Each emission from these flows recomposes the events screen.
    val ts by timeControlViewModel.timeStepFlow.collectAsState()
    val enabled by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val text by timeControlViewModel.timeTextFlow.collectAsState()

    // Deep Link Handling
    val pendingDeepLink: EventDeepLinkResult? = deepLinkHandler?.event?.collectAsState()?.value

    // Handle Deep Link Event Selection
    LaunchedEffect(pendingDeepLink) {
        val deepLinkEvent = pendingDeepLink
        if (deepLinkEvent != null) {
            // The event is consumed only after it is selected, so the same deep link is not
            // applied again when this effect restarts.
            eventsViewModel.selectEventByName(deepLinkEvent);        deepLinkHandler?.consumeEvent()
        }
    }

    // Setup runs once for each time this destination enters composition.
    LaunchedEffect(Unit) {
        eventsScreenSetup(eventsViewModel, navController, context, snackbarHostState, resources)
    }

    // Remembered here but not handed to the screen
    val eventsSnackbarHostState = remember { SnackbarHostState() }

    val eventsConfig = EventsScreenConfig(
        showSettingsMenu = true
    )

    EventsScreen(
        navigationIcon = { navController.popBackStack() },
        config = eventsConfig,
        viewModel = eventsViewModel,
        jdDate = observedDate,
        observedLocation = observedLocationState.value,

        // Current state derived from TimeControlViewModel
        currentTimeStep = ts,
        sliderEnabled = enabled,
        timeText = text,

        onDateTimeSelected = { jdPositionManager.showDateTimePicker(resources) },
        // Callbacks that forward to the TimeControlViewModel
        onSliderValueChange = timeControlViewModel::onSliderValueChange,
        onTimeChange = timeControlViewModel::onTimeChange,
        onPlayPauseClick = timeControlViewModel::onPlayPauseClick,
        onSlidingStateChange = timeControlViewModel::onSlidingStateChange,

        onTimeStepMenuTrigger = {},
        onTimeStepMenuDismiss = {},
        onTimeStepSelected = { index ->
            itemToNavigate.intValue = index
            navigateToItem.value = true
        },
        showTimeStepMenu = showTimeStepMenu.value,
        initialTab = tabIndex,

        onEventClick = {
            FavoriteEventsRoute(
                navController,
                context,
                analyticsManager,
                jdPositionManager,
                observedLocationState,
                snackbarHostState
            )
        },

        sideEffectHandler = { effect ->
            handleEventSideEffect(effect, context, analyticsManager, jdPositionManager, observedLocationState.value)
        }
    )
}
