/*
 * Persists the detail screen's current item order: each item's position in the UI state list
 * becomes its sort order, saved for this list.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import timber.log.Timber

internal class SaveItemOrderAction(
    private val viewModel: ObservingListDetailViewModel
) {

    suspend operator fun invoke() {
        val items = viewModel.uiStateFlow.value.items
        // Example: items [a, b, c] give pairs a→0, b→1, c→2.
        val orderMap = items.mapIndexed { index, logItem -> logItem.id to index }
        viewModel.observingListsRepository.updateItemSortOrders(viewModel.listId, orderMap)
        Timber.tag("ObservingListDetailVM").d("Saved sort order for ${orderMap.size} items")
    }
}
