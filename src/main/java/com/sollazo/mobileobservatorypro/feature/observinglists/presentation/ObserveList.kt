/*
 * Copies every emission of the repository's list record for listId into the UI state.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal suspend fun ObservingListDetailViewModel.observeList() {
    observingListsRepository.getListByIdFlow(listId)
        .collect { observingList ->
            _uiState.update { it.copy(observingList = observingList) }
        }
}
