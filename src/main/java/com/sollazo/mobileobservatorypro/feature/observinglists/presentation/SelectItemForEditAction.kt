/*
 * Binds one item to the model's selectItemForEdit as a no-argument callback and does not check
 * selection mode.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

class SelectItemForEditAction(
    private val model: ObservingListDetailViewModel,
    private val item: ObservingListItem
) : Function0<Unit> {
    override fun invoke() = model.selectItemForEdit(item)
}
