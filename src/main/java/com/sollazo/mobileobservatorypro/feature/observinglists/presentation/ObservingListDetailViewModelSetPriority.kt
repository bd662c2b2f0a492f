/*
 * Saves the item's priority as its numeric value through the item DAO, then closes the delete
 * dialog.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

internal suspend fun ObservingListDetailViewModel.setPriority(
    item: ObservingListItem,
    priority: ObservingListItem.Priority
) {
    observingListsRepository.itemDao.updatePriority(item.id, priority.value)
    dismissDeleteDialog()
}
