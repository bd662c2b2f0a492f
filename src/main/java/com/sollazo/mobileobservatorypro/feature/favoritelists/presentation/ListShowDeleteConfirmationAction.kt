/*
 * Callback that asks for delete confirmation and deletes nothing. Through mutableUiState.update it
 * sets showDeleteConfirmation to true and listToDelete to the captured list, and copy keeps all
 * other fields.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

import kotlinx.coroutines.flow.update

internal class ListShowDeleteConfirmationAction(
    private val viewModel: FavoriteListsViewModel,
    private val list: FavoriteList
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableUiState.update { it.copy(showDeleteConfirmation = true, listToDelete = list) }
    }
}
