/*
 * Handles navigation events collected from a flow. A calendar event launches the event's own
 * intent and falls back to a snackbar when nothing can open it. The SkyView and Solar System 3D
 * events push the fixed routes sky_view and solar_system_3d. Each event finishes before the next
 * is received.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NavigationEventCollector(
    private val controller: NavHostController,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(it: NavigationEvent) {
        when (it) {
            is NavigationEvent.AddEventToCalendar -> {
                try {
                    // startActivity throws ActivityNotFoundException when no installed activity
                    // resolves the intent. Catching it keeps the collecting coroutine running.
                    context.startActivity(it.intent)
                } catch (e: ActivityNotFoundException) {
                    // showSnackbar suspends until the snackbar is dismissed, so the error is
                    // logged only afterwards and later events wait until then.
                    snackbarHostState.showSnackbar("No calendar app found")
                    Timber.tag("ComposeNavigationActivity").e(e, "Calendar app not found")
                }
            }
            is NavigationEvent.NavigateToSkyView -> {
                Timber.tag("ComposeNavigationActivity").d("Navigating to SkyView from lunar eclipses")
                // The route is pushed with no options, so the current screen stays on the back
                // stack.
                controller.navigate("sky_view")
            }
            is NavigationEvent.NavigateToSolarSystem3D -> {
                Timber.tag("ComposeNavigationActivity").d("Navigating to Solar System 3D from lunar eclipses")
                controller.navigate("solar_system_3d")
            }
        }
    }
}
