/*
 * Installed as a CoroutineExceptionHandler element in a coroutine context, it receives failures
 * that no coroutine caught, logs them with their stack trace, and shows a message through the view
 * model's UI state.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class ObjectDetailViewModelExceptionHandler(private val viewModel: ObjectDetailViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("ObjectDetailViewModel").e(exception, "Uncaught exception in coroutine")
        // update swaps state atomically, so only errorMessage changes and all other fields
        // survive.
        viewModel._uiState.update {
            it.copy(errorMessage = "An unexpected error occurred: ${exception.message}")
        }
    }
}
