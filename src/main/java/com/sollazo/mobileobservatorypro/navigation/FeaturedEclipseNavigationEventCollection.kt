/*
 * Turns each event the eclipses view model emits into a screen navigation or a calendar activity
 * launch, for as long as this composable stays in composition.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import timber.log.Timber

@Composable
fun FeaturedEclipseNavigationEventCollector(
    viewModel: SolarEclipsesViewModel,
    navController: NavHostController,
    context: android.content.Context,
    snackbarHostState: SnackbarHostState
) {
    // The Unit key starts collection once, and it stops when the composable leaves composition.
    LaunchedEffect(Unit) {
        // Events are handled one at a time in this coroutine, so a suspended showSnackbar holds
        // back later events until the snackbar closes.
        viewModel.eventFlow.collect { event ->
            when (event) {
                is NavigationEvent.NavigateToSkyView -> {
                    Timber.tag("ComposeNavigationActivity")
                        .d("Navigating to SkyView from featured solar eclipse")
                    // The route string must match a destination in the NavHost graph, or navigate
                    // throws.
                    navController.navigate("sky_view")
                }
                is NavigationEvent.NavigateToSolarSystem3D -> {
                    Timber.tag("ComposeNavigationActivity")
                        .d("Navigating to Solar System 3D from featured solar eclipse")
                    navController.navigate("solar_system_3d")
                }
                is NavigationEvent.AddEventToCalendar -> {
                    try {
                        // This throws ActivityNotFoundException when no app handles the intent,
                        // and catching it keeps the collection running.
                        context.startActivity(event.intent)
                    } catch (e: android.content.ActivityNotFoundException) {
                        snackbarHostState.showSnackbar("No calendar app found")
                        Timber.tag("ComposeNavigationActivity")
                            .e(e, "Calendar app not found")
                    }
                }
            }
        }
    }
}
