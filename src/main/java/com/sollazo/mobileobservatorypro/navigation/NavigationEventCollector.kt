/*
 * Turns each NavigationEvent into a UI effect: a snackbar message, a route change on the
 * NavHostController, or a calendar intent started from the given Context. Because this class is a
 * FlowCollector, emit runs once per event, in the order the flow delivers them. showSnackbar
 * suspends until the snackbar is dismissed or times out, so later events wait until then.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NavigationEventCollector(
    private val context: Context,
    private val resources: Resources,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        // The object-specific cases change no route. They only log the id and show it in a
        // snackbar.
        when (val type = value) {
            is NavigationEvent.ShowSnackbar -> {
                snackbarHostState.showSnackbar(type.message)
            }
            NavigationEvent.NavigateToSkyView -> {
                Timber.tag("ComposeNavigation").d("Navigating to SkyView from Tonight's Best")
                // The route must match a destination declared in this controller's graph, or
                // navigate throws.
                navController.navigate("sky_view")
            }
            NavigationEvent.NavigateToSolarSystem3D -> {
                Timber.tag("ComposeNavigation").d("Navigating to Solar System 3D from Tonight's Best")
                navController.navigate("solar_system_3d")
            }
            is NavigationEvent.AddEventToCalendar -> {
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
                    // addFlags changes the event's own intent. The success snackbar appears only
                    // if startActivity returns without throwing.
                    context.startActivity(type.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    snackbarHostState.showSnackbar(resources.getString(R.string.EventAddedToCalendar))
                } catch (e: ActivityNotFoundException) {
                    Timber.tag("ComposeNavigation").e(e, "No calendar app available to handle intent")
                    snackbarHostState.showSnackbar(resources.getString(R.string.NoCalendarFound))
                }
            }
            is NavigationEvent.NavigateToObjectDetails -> {
                // Here the id is only logged and shown as text, for example "Object details: 42"
                // when objectId is 42.
                val objectId = type.objectId
                Timber.tag("ComposeNavigation").d("Navigating to object details: $objectId")
                snackbarHostState.showSnackbar("Object details: $objectId")
            }
            is NavigationEvent.NavigateToSkyMapWithObject -> {
                val objectId = type.objectId
                Timber.tag("ComposeNavigation").d("Centering object in sky map: $objectId")
                snackbarHostState.showSnackbar("Centering in sky map: $objectId")
            }
            is NavigationEvent.NavigateToLiveModeWithObject -> {
                val objectId = type.objectId
                Timber.tag("ComposeNavigation").d("Centering object in live mode: $objectId")
                snackbarHostState.showSnackbar("Centering in live mode: $objectId")
            }
            is NavigationEvent.NavigateToSolarSystem3DWithObject -> {
                val objectId = type.objectId
                Timber.tag("ComposeNavigation").d("Centering object in Solar System 3D: $objectId")
                snackbarHostState.showSnackbar("Centering in Solar System 3D: $objectId")
            }
        }
    }
}
