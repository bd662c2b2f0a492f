/*
 * Returns a click action that asks for a list's deletion by turning on the confirmation prompt in
 * the view model's shared UI state.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import kotlinx.coroutines.flow.update

private fun ObservingListDeleteRequest(
    viewModel: ObservingListsViewModel,
    list: ObservingList,
): () -> Unit = {
    viewModel.mutableUiState.update {
        // Both fields change in one update, so observers never see one set without the other.
        it.copy(showDeleteConfirmation = true, listToDelete = list)
    }
}
