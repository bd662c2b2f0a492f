/*
 * Routes every one-shot event from the Moon view model to a MoonNavigationCollector built from the
 * held context, resources, snackbar host and nav controller.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel

internal class MoonNavigationCollectLambda(
    val model: MoonViewModel,
    val controller: NavHostController,
    val context: Context,
    val state: SnackbarHostState,
    val resources: Resources,
) {
    suspend operator fun invoke() {
        // Each call creates a new collector, and collect suspends the caller until the flow ends
        // or the coroutine is cancelled.
        model.eventFlow.collect(
            MoonNavigationCollector(
                context = context,
                resources = resources,
                snackbarHostState = state,
                navController = controller,
            ),
        )
    }
}
