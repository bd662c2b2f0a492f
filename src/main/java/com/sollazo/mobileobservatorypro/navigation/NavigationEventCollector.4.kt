/*
 * Turns navigation events into actions. The two screen events navigate to fixed routes. The
 * calendar event starts the event's intent, then shows a snackbar saying whether a calendar app
 * was found. The class is a FlowCollector, so emit receives events one at a time, and the next one
 * waits until the current handling finishes, including any snackbar.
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
import timber.log.Timber

class NavigationEventCollector(
    private val context: Context,
    private val resources: Resources,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController
) : kotlinx.coroutines.flow.FlowCollector<NavigationEvent> {

    override suspend fun emit(value: NavigationEvent) {
        handleNavigationEvent(value)
    }

    private suspend fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.NavigateToSkyView -> {
                Timber.tag("ComposeNavigation").d("Navigating to SkyView from sun")
                navController.navigate("sky_view")
            }
            NavigationEvent.NavigateToSolarSystem3D -> {
                Timber.tag("ComposeNavigation").d("Navigating to Solar System 3D from sun")
                navController.navigate("solar_system_3d")
            }
            is NavigationEvent.AddEventToCalendar -> {
                try {
                    // NEW_TASK is set because the activity is started from the given Context,
                    // which need not be an activity. addFlags modifies the event's intent itself.
                    val addFlag = event.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(addFlag)
                    snackbarHostState.showSnackbar(resources.getString(R.string.EventAddedToCalendar))
                } catch (e: ActivityNotFoundException) {
                    Timber.tag("ComposeNavigation")
                        .e(e, "No calendar app available to handle intent")
                    snackbarHostState.showSnackbar(resources.getString(R.string.NoCalendarFound))
                }
            }
        }
    }
}
