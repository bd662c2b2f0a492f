/*
 * Collects first-launch download events and shows each message event as a short snackbar; every
 * other event type is ignored.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEvent
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FirstLaunchDownloadsCollector(
    private val scope: CoroutineScope,
    private val manager: FirstLaunchDownloadsEventManager,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<FirstLaunchDownloadsEvent> {

    override suspend fun emit(value: FirstLaunchDownloadsEvent) {
        if (value is FirstLaunchDownloadsEvent.ShowMessage) {
            // Launched in its own scope because showSnackbar suspends until the snackbar is
            // dismissed, so emit returns at once and collection is not held up.
            scope.launch {
                snackbarHostState.showSnackbar(
                    message = value.message,
                    duration = SnackbarDuration.Short
                )
            }
            // Clears the replayed event so that a new collector does not show the same message
            // again.
            manager.events.resetReplayCache()
        }
    }
}
