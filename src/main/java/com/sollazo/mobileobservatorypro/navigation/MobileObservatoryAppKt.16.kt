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
