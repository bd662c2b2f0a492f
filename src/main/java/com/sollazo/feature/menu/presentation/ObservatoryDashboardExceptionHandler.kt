/*
 * Logs any uncaught coroutine exception and moves the dashboard state into an error with its
 * progress sets emptied.
 */
package com.sollazo.feature.menu.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Registered under the handler key, so adding it to a context replaces any other handler there.
 */
class ObservatoryDashboardExceptionHandler(
    private val viewModel: ObservatoryDashboardViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The tag applies to the next log call only, so keep it right before Timber.e.
        Timber.tag("ObservatoryDashboardViewModel")
        Timber.e(exception, "Uncaught exception in coroutine")
        // Clears the in-progress sets so the UI does not stay stuck after a failure
        viewModel.uiState.update {
            it.copy(
                errorMessage = "An unexpected error occurred: ${exception.message}",
                loadingTileIds = emptySet(),
                refreshingTileIds = emptySet(),
                pendingTileIds = emptySet()
            )
        }
    }
}
