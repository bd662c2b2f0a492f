/*
 * Turns each NavigationEvent from the Moon screen into an action: a navigation to the sky view or
 * the 3D solar system, or a calendar insert through an external intent. Both calendar outcomes end
 * in a snackbar. Because showSnackbar suspends until the snackbar is dismissed, the next event in
 * the collected flow is not handled until then.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles one-shot events emitted by [com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel].
 */
internal class MoonNavigationCollector(
    private val context: Context,
    private val resources: Resources,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NavigationEvent.NavigateToSkyView -> {
                Timber.tag("ComposeNavigationActivity").d("Navigating to SkyView from Moon screen")
                navController.navigate("sky_view") {
                    // Removes everything above "moon" but keeps the Moon screen itself, so
                    // pressing back from the sky view returns to it.
                    popUpTo("moon") { inclusive = false }
                }
            }
            is NavigationEvent.NavigateToSolarSystem3D -> {
                Timber.tag("ComposeNavigationActivity").d("Navigating to Solar System 3D from Moon screen")
                // No popUpTo here, so the 3D view is pushed on top of whatever is already on the
                // stack.
                navController.navigate("solar_system_3d")
            }
            is NavigationEvent.AddEventToCalendar -> {
                try {
                    // The flag lets the intent start even when the context is not an Activity; a
                    // missing calendar app surfaces as ActivityNotFoundException.
                    context.startActivity(value.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    // Reached only when startActivity returns without throwing.
                    snackbarHostState.showSnackbar(resources.getString(R.string.EventAddedToCalendar))
                } catch (e: ActivityNotFoundException) {
                    Timber.tag("ComposeNavigationActivity")
                        .e(e, "No calendar app available to handle intent")
                    // The failure is logged with its exception, and the user sees this message
                    // instead of the success one.
                    snackbarHostState.showSnackbar(resources.getString(R.string.NoCalendarFound))
                }
            }
        }
    }
}
