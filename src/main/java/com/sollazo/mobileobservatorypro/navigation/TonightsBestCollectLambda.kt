/*
 * Connects the Tonight's Best view model to navigation. Every event from its eventFlow goes to one
 * NavigationEventCollector built from the UI dependencies held here.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel
import kotlinx.coroutines.CoroutineScope

internal class TonightsBestCollectLambda(
    private val viewModel: TonightsBestViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val context: Context,
    private val resources: Resources
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // collect suspends for as long as the flow is active. This call returns only when the flow
        // completes or the calling coroutine is cancelled, and events are handled one at a time in
        // order.
        viewModel.eventFlow.collect(
            NavigationEventCollector(context, resources, snackbarHostState, navController)
        )
    }
}
