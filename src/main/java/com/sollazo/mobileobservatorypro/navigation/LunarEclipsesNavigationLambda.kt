/*
 * Sends every navigation event from the lunar eclipses view model to a NavigationEventCollector
 * built from the nav controller, context and snackbar host.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel
import kotlinx.coroutines.CoroutineScope

private class LunarEclipsesNavigationLambda(
    private val model: LunarEclipsesViewModel,
    private val controller: NavHostController,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(it: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled. Events are
        // handled one at a time, in emission order.
        model.eventFlow.collect(
            NavigationEventCollector(
                controller,
                context,
                snackbarHostState,
            )
        )
    }
}
