/*
 * Handles each NavigationEvent emitted to this collector. The sky view and 3D solar system events
 * move the nav controller to fixed routes. The calendar event launches the event's own intent and
 * reports the outcome through the snackbar host.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class EventNavigationCollector(
    private val context: Context,
    private val resources: Resources,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            NavigationEvent.NavigateToSkyView -> {
                Timber.l("ComposeNavigation")
                Timber.b("Navigating to SkyView from events")
                NavController.f(navController, "sky_view")
            }
            NavigationEvent.NavigateToSolarSystem3D -> {
                Timber.l("ComposeNavigation")
                Timber.b("Navigating to Solar System 3D from events")
                NavController.f(navController, "solar_system_3d")
            }
            is NavigationEvent.AddEventToCalendar -> {
                try {
                    // Android throws when an activity is started from a non-Activity context
                    // without FLAG_ACTIVITY_NEW_TASK. addFlags changes the intent in place and
                    // returns it.
                    context.startActivity(value.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    // This runs only after startActivity returns, so it confirms that a calendar
                    // app was opened, not that the event was saved there.
                    snackbarHostState.d(resources.getString(R.string.EventAddedToCalendar))
                } catch (throwable: ActivityNotFoundException) {
                    Timber.l("ComposeNavigation")
                    Timber.c("No calendar app available to handle intent", throwable)
                    snackbarHostState.d(resources.getString(R.string.NoCalendarFound))
                }
            }
        }
    }
}
