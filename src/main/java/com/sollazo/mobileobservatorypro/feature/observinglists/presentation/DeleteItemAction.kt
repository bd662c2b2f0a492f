/*
 * Binds one list item to the model's showDeleteItemDialog as a no-argument callback and does not
 * check selection mode.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

class DeleteItemAction(
    private val model: ObservingListDetailViewModel,
    private val item: ObservingListItem
) : Function0<Unit> {
    override fun invoke() = model.showDeleteItemDialog(item)
}
