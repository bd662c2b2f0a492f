/*
 * Resets the view model's search state whenever a search coroutine throws an uncaught exception.
 */
package com.sollazo.mobileobservatorypro.feature.search

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

import timber.log.Timber

class SearchCoroutineExceptionHandler(
    private val viewModel: SearchViewModelImpl
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
    Timber.tag("SearchViewModelImpl")
    Timber.c("Uncaught exception in search coroutine", throwable)
    /**
     * Both the top-level and the area-form searching flags are cleared, along with area progress
     * and message, so neither search indicator stays set after a failure.
     */
    viewModel.mutableUiState.update { state ->
        state.copy(
            isSearching = false,
            areaSearchForm = state.areaSearchForm.copy(
                isSearching = false,
                searchProgress = null,
                searchMessage = null
            )
        )
    }
})
