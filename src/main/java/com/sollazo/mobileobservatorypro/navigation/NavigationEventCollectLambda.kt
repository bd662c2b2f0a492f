/*
 * Collects the view model's pending navigation flow for as long as the launching coroutine lives.
 * Every value goes to one EventNavigationCollector built from the given context, resources,
 * snackbar host and controller.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.res.Resources

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController

import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel

import kotlinx.coroutines.CoroutineScope

private class NavigationEventCollectLambda(
    private val model: EventsViewModel,
    private val controller: NavHostController,
    private val context: Context,
    private val state: SnackbarHostState,
    private val resources: Resources
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the coroutine is cancelled, so one launch keeps
        // handling events until then.
        model.pendingEventsFlow.collect(
            EventNavigationCollector(
                context,
                resources,
                state,
                controller,
            ),
        )
    }
}
