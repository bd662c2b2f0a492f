package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.database.ArtificialSatellitesOrbitalData
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapScreen
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreen
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreen
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreen
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreen
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreen
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

@Composable
private fun SunDestination(
    premiumGate: PremiumStatusManager,
    navController: NavHostController,
    notify: (String) -> Unit,
    resources: Resources,
    analyticsManager: AnalyticsManager,
    jdPositionManager: JDPositionManager,
    showState: State<ShowState>,
    snackbarHostState: SnackbarHostState,
    showWaitDialog: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    loadingProgress: MutableIntState,
    loadingText: MutableState<String?>,
    animatedVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // The premium flag is read directly here instead of through a per-route navigation check, so
    // any non-premium user is redirected.
    if (!premiumGate.isPremium()) {
        LaunchedEffect(Unit) {
            navController.premiumSunRedirect(notify)
        }
        return
    }
    val context = LocalContext.current
    // Fails fast with a readable message when no store owner is provided, instead of letting
    // hiltViewModel run without one. The view model lives as long as this owner.
    val internalViewModelStoreOwner =
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: SunViewModel =
        hiltViewModel(viewModelStoreOwner = internalViewModelStoreOwner)
    // Optional route argument that is null when absent. It is percent-decoded because it travels
    // inside the route string.
    val scrollTo = backStackEntry.arguments?.getString("scrollTo")?.let { Uri.decode(it) }

    // Keyed on Unit, so this starts once per entry into composition and keeps the view model it
    // captured first.
    LaunchedEffect(Unit) {
        navController.sunScrollEffect(viewModel, context, snackbarHostState, resources)
    }

    SunScreen(
        onBackClick = remember(navController) { navController::tryPopBackStack },
        onStateChange = remember {
            { value -> sunStateChange(value, loadingProgress, loadingText) }
        },
        onNavigateToObject = remember(navController) { navController::obj },
        onEvent = remember(context, analyticsManager, jdPositionManager, showState) {
            { event -> sunEventHandler(event, context, analyticsManager, jdPositionManager, showState) }
        },
        showWaitDialog = showWaitDialog.value,
        isLoading = isLoading.value,
        scrollTo = scrollTo,
        viewModel = viewModel
    )
}

@Composable
private fun MoonDestination(
    premiumGate: PremiumStatusManager,
    navController: NavHostController,
    notify: (String) -> Unit,
    resources: Resources,
    analyticsManager: AnalyticsManager,
    jdPositionManager: JDPositionManager,
    showState: State<ShowState>,
    snackbarHostState: SnackbarHostState,
    animatedVisibilityScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    if (!premiumGate.isPremium()) {
        LaunchedEffect(Unit) {
            navController.premiumMoonRedirect(notify)
        }
        return
    }
    val context = LocalContext.current
    val internalViewModelStoreOwner =
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: MoonViewModel =
        hiltViewModel(viewModelStoreOwner = internalViewModelStoreOwner)
    val scrollTo = backStackEntry.arguments?.getString("scrollTo")?.let { Uri.decode(it) }

    // Keyed on the view model, so the effect restarts if a different MoonViewModel instance comes
    // back from hiltViewModel.
    LaunchedEffect(viewModel) {
        navController.moonScrollEffect(viewModel, context, snackbarHostState, resources)
    }

    MoonScreen(
        onBackClick = remember(navController) { navController::returnFromMoon },
        scrollTo = scrollTo,
        onNavigateToObject = remember(navController) { navController::obj },
        onEvent = remember(context, analyticsManager, jdPositionManager, showState) {
            { event ->
                moonEventHandler(
                    event,
                    context,
                    analyticsManager,
                    jdPositionManager,
                    showState
                )
            }
        },
        viewModel = viewModel
    )
}


