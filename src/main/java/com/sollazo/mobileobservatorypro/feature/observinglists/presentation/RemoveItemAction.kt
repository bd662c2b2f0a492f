/*
 * Removes one item from the view model's current list through the repository, logging the item and
 * list ids first.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import timber.log.Timber

internal class RemoveItemAction(
    private val item: ObservingListItem,
    private val viewModel: ObservingListDetailViewModel
) {
    suspend fun run() {
        Timber.tag("ObservingListDetailVM").d("Removing item ${item.id} from list ${viewModel.listId}")
        // listId is read from the view model when the call runs, not captured when the action is
        // built.
        viewModel.observingListsRepository.removeItem(item.id, viewModel.listId)
    }
}
