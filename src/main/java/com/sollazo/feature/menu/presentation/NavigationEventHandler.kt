/*
 * Turns navigation events from the dashboard ViewModel into NavController calls. The composable
 * collects the event flow as state and restarts an effect whenever its value changes. The effect
 * routes ChangeLocation to the location screen. A failed route is logged and, when a host exists,
 * reported through a snackbar launched in the caller's scope.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles navigation events emitted from the menu ViewModel.
 */
@Composable
internal fun NavigationEventHandler(
    viewModel: ObservatoryDashboardViewModel,
    navController: NavController,
    snackbarHostState: SnackbarHostState?,
    scope: CoroutineScope,
) {
    val navigationEvent = viewModel.navigationEvent.collectAsState()
    // Keyed on the event itself, so an equal event emitted twice in a row does not rerun the
    // effect.
    LaunchedEffect(navigationEvent.value) {
        handleNavigationEvent(navigationEvent, navController, snackbarHostState, scope)
    }
}

/**
 * Navigates for a single event and shows an error snackbar if routing fails.
 */
private fun handleNavigationEvent(
    navigationEvent: State<NavigationEvent?>,
    navController: NavController,
    snackbarHostState: SnackbarHostState?,
    scope: CoroutineScope,
) {
    // A null event means nothing is pending.
    val event = navigationEvent.value ?: return
    // Only ChangeLocation navigates; every other event falls into the empty else branch.
    when (event) {
        is NavigationEvent.ChangeLocation -> {
            Timber.tag("ObservatoryDashboard").d("Navigating to location screen")
            try {
                // NavController throws IllegalArgumentException when the route is not in its
                // graph.
                navController.navigate("location")
            } catch (e: IllegalArgumentException) {
                Timber.tag("ObservatoryDashboard").e(e, "Failed to navigate to location screen")
                // With a null host the failure is only logged.
                snackbarHostState?.let { hostState ->
                    scope.launch {
                        // This function is not suspending, so the suspending snackbar call runs in
                        // a coroutine on the supplied scope.
                        showNavigationErrorSnackbar(hostState)
                    }
                }
            }
        }
        else -> {}
    }
}
