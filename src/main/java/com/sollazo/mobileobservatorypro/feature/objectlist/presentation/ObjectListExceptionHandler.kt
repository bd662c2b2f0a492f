/*
 * Logs any uncaught coroutine exception and records its message in the view model's UI state error
 * field instead of letting it propagate; it acts as a CoroutineExceptionHandler context element
 * under that handler key.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Custom exception handler to prevent crash
 */
class ObjectListExceptionHandler(
    private val viewModel: ObjectListViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    kotlinx.coroutines.CoroutineExceptionHandler {
    /**
     * update applies the copy atomically, keeping every other state field; a null exception
     * message appears as the literal text null.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("ObjectListViewModel").e(exception, "Uncaught exception in coroutine")

        // Update UI state to show error instead of crashing
        viewModel.mutableUiState.update { currentState ->
            currentState.copy(
                error = "An unexpected error occurred: ${exception.message}"
            )
        }
    }
}
