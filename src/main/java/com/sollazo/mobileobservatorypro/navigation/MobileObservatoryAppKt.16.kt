package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreen
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry
import com.sollazo.mobileobservatorypro.feature.help.presentation.DashboardNavigatorSearchHeader
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterBodyContent
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel
import com.sollazo.mobileobservatorypro.feature.help.presentation.model.HelpCenterUiState
import com.sollazo.mobileobservatorypro.feature.splash.presentation.PreferencesEntryPoint
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreen
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel
import dagger.hilt.android.EntryPointAccessors

@Composable
private fun showTonightsBestRoute(
    premiumNavigationGate: PremiumNavigationGate,
    navController: NavHostController,
    navigateDashboardDrawer: (String) -> Unit,
    jdPositionManager: JDPositionManager,
    resources: Resources,
    useLandscapeLayout: Boolean,
    updateHorizonMode: ((Boolean) -> Unit)?,
    analyticsManager: AnalyticsManager,
    snackbarHostState: SnackbarHostState,
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry
) {
    // Routes blocked by the premium gate leave this screen right away.
    if (!premiumNavigationGate.checkNavigation("tonights_best").isPremium) {
        // Navigating during composition is not allowed, so the redirect runs from an effect. Keyed
        // on Unit, it fires once each time this route enters composition.
        LaunchedEffect(Unit) {
            redirectToDashboard(navController, navigateDashboardDrawer)
        }
        // Returning here means blocked users never create the TonightsBest or time-control view
        // models below.
        return
    }
    val context = LocalContext.current
    // Both texts are empty strings until the LiveData first emits.
    val currentTime by jdPositionManager.currentTimeText.observeAsState(initial = "")
    val currentDate by jdPositionManager.currentDateText.observeAsState(initial = "")
    val viewModel: TonightsBestViewModel = hiltViewModel()
    val timeControlViewModel: TimeControlViewModel = hiltViewModel()


    val currentTimeStep by timeControlViewModel.timeStep.collectAsState()
    val isPaused by timeControlViewModel.isPaused.collectAsState()
    val timelapseJD by timeControlViewModel.timelapseJD.collectAsState()

    // Collection starts once for this composition and is cancelled when the route leaves it.
    LaunchedEffect(Unit) {
        observeTonightsBestNavigation(viewModel, snackbarHostState, navController, context, resources)
    }
    // The callbacks are remembered per key so the same instances survive recomposition. onClick is
    // rebuilt each time so it captures the latest currentDate. handleClick is only passed in
    // landscape layout.
    TonightsBestScreen(onBack = remember(navController) { { navController.popBackStack(); Unit } }, viewModel = viewModel, currentTime = currentTime, currentDate = currentDate, currentTimeStep = currentTimeStep, isPaused = isPaused, timelapseJD = timelapseJD, onSetLocation = remember(resources, jdPositionManager) { { openDeviceSettings(resources, jdPositionManager) } }, onStartTimeLapse = remember(timeControlViewModel) { timeControlViewModel::onTimelapseChanged }, updateTimeLapse = remember(timeControlViewModel) { timeControlViewModel::onStepChanged }, toggleTimeLapse = remember(timeControlViewModel) { timeControlViewModel::resetToNow }, handleTimelapseButton = remember(timeControlViewModel) { timeControlViewModel::handleTimelapseButton }, updateTime = remember(navController) { { name, navOptions -> navController.navigate(route = name, navOptions = navOptions, navigatorExtras = null) } }, navigateTo = remember(navController) { { name, navOptions -> navController.navigate(route = name, navOptions = navOptions, navigatorExtras = null) } }, addToFavourite = remember(navController) { { name, navOptions -> navController.navigate(route = name, navOptions = navOptions, navigatorExtras = null) } }, isLandscape = useLandscapeLayout, handleClick = if (useLandscapeLayout) updateHorizonMode else null, onClick = { topic -> logTonightsBestAction(context, analyticsManager, jdPositionManager, currentDate, topic) }, )
}

@Composable
private fun showDashboardRoute(
    navController: NavHostController,
    navigator: MobileObservatoryNavigator,
    snackbarHostState: SnackbarHostState,

    isSolarSystemVisible: Boolean,
    onSolarSystemChanged: () -> Unit,
    joystickSymbols: List<String>,
    showClickableIcons: Boolean,
    analyticsManager: AnalyticsManager,
    premiumNavigationGate: PremiumNavigationGate,
    updateHorizonMode: ((Boolean) -> Unit)?,
    useLandscapeLayout: Boolean,

    isDashboardSearchActive: MutableState<Boolean>,
    clearDashboardSearchAction: MutableState<(() -> Unit)?>,
    isDashboardTopMenuOpen: MutableState<Boolean>,
    isSearchVisibleState: MutableState<Boolean>,
    activeSearchTrigger: MutableIntState,
    activeQuery: MutableState<String>,
    showResultDetail: MutableState<Boolean>,

    isDevelopmentMode: MutableState<Boolean>,
    premiumStatus: State<PremiumStatus>,

    isDashboardDrawerOpen: MutableState<Boolean>,
    isHelpCenterOpen: MutableState<Boolean>,


    setSearchVisible: (HelpEntry) -> Unit,
    setSearchQuery: (HelpDirectAction) -> Unit,

    navigateTo: (String, String) -> Unit,
    navigateDashboardDrawer: ((Double, CelestialObject, Boolean) -> Boolean)?,
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {

    // This is true whenever the stored start screen equals "dashboard". It is also true before the
    // preference first emits, because the initial value is "dashboard".
    val isDarkMode = EntryPointAccessors.fromApplication(LocalContext.current, PreferencesEntryPoint::class.java)
        .preferences().startScreen.collectAsState(
            initial = "dashboard"
        ).value == "dashboard"

    // This view model is scoped to this back stack entry, so its search state lasts as long as the
    // entry does.
    val helpViewModel: HelpCenterViewModel = hiltViewModel(navBackStackEntry)
    val helpCenterUiState = helpViewModel.uiState.collectAsStateWithLifecycle()
    // A query of only whitespace counts as no search. This flag drives both the scaffold flag and
    // the content switch below.
    val hasActiveDashboardSearch = helpCenterUiState.value.query.trim().isNotEmpty()
    // One State object is kept across recompositions, and its value is replaced with the newest
    // lambda each time.
    val clearDashboardSearch = rememberUpdatedState(newValue = { helpViewModel.queryState.value = "" })

    // Keyed on the entry, this runs once per entry rather than on every recomposition.
    LaunchedEffect(navBackStackEntry) {
        helpViewModel.setContext("", "dashboard")
    }
    // Publishes the search state of this entry to the surrounding app scaffold.
    SideEffect {
        // SideEffect runs after each successful composition, so the shared holders always match
        // the latest query and the newest clear action.
        isDashboardSearchActive.value = hasActiveDashboardSearch
        clearDashboardSearchAction.value = clearDashboardSearch.value
    }
    // On leaving composition the shared holders are reset. Otherwise the scaffold would keep
    // showing an active search and hold a clear action tied to this entry's view model.
    DisposableEffect(Unit) {
        onDispose {
            isDashboardSearchActive.value = false
            clearDashboardSearchAction.value = null
        }
    }


    // The trigger is incremented on every query change, so entering the same query again still
    // signals a new search. Analytics is disabled (null) when clickable icons are shown. A null
    // content leaves the dashboard's own body in place.
    ObservatoryDashboardScreen(navController = navController, navigator = navigator, snackbarHostState = snackbarHostState, isDarkMode = isDarkMode, useSystemDarkMode = !isSolarSystemVisible, onSolarSystemVisibleToggle = onSolarSystemChanged, onMenuOpen = { isDashboardTopMenuOpen.value = true }, onSearchVisibilityChange = { isSearchVisibleState.value = it }, onActiveQueryChange = { query -> activeQuery.value = query; activeSearchTrigger.intValue++ }, onShowResultDetail = { showResultDetail.value = true }, isDevelopmentMode = isDevelopmentModeEnabled(isDevelopmentMode), isEmbedded = false, isPremium = premiumStatus.value.isPremium(), joystickSymbols = joystickSymbols, showClickableIcons = showClickableIcons, onAnalytics = if (showClickableIcons) null else { eventName, params -> analyticsManager.track(eventName, params) }, onPremiumRoute = { route -> premiumNavigationGate.check(navController, updateHorizonMode, route) },
        isDrawerOpen = isDashboardDrawerOpen.value,
        onOpenHelpCenter = { isHelpCenterOpen.value = true },
        isHorizonModeActive = useLandscapeLayout,
        header = {
            showHelpCenterSearchHeader(
                helpViewModel = helpViewModel,
                uiState = helpCenterUiState,
            )
        },
        content = if (hasActiveDashboardSearch) {
            {
                HelpCenterBodyContent(
                    helpViewModel,
                    setSearchVisible,
                    setSearchQuery,
                    navigateTo,
                    navigateDashboardDrawer,
                    helpCenterUiState,
                )
            }
        } else null,
    )


}

@Composable

private fun showHelpCenterSearchHeader(
    helpViewModel: HelpCenterViewModel,
    uiState: State<HelpCenterUiState>,
) {
    val state = uiState.value
    val query = state.query
    val isSearching = state.isSearching
    val favoriteQueries = state.favoriteQueries
    val recentQueries = state.recentQueries
    val isCurrentQueryFavorite = state.isCurrentQueryFavorite
    // The query callbacks are remembered per view model so they keep their identity across
    // recompositions.
    DashboardNavigatorSearchHeader(
        query = query,
        isLoading = isSearching,
        favoriteQueries = favoriteQueries,
        recentQueries = recentQueries,
        isCurrentQueryFavorite = isCurrentQueryFavorite,
        onQueryChange = remember(helpViewModel) { { value: String -> helpViewModel.queryState.value = value } },
        onSuggestionClick = remember(helpViewModel) { { value: String -> helpViewModel.applySavedQuery(value) } },
        onFavoriteClick = remember(helpViewModel) { helpViewModel::toggleFavoriteQuery },
    )
}
