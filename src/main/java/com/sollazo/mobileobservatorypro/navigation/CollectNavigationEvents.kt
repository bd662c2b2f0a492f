/*
 * Forwards each event from the sun view model's event flow to a new NavigationEventCollector. That
 * collector navigates, launches an intent or shows a snackbar for the event.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel

suspend fun collectNavigationEvents(
    sunViewModel: SunViewModel,
    navController: NavHostController,
    context: Context,
    snackbarHostState: SnackbarHostState,
    resources: Resources
) {
    // This suspends until the flow completes or the calling coroutine is cancelled.
    sunViewModel.eventFlow.collect(NavigationEventCollector(
        context = context, resources = resources, snackbarHostState = snackbarHostState, navController = navController
    ))
}
