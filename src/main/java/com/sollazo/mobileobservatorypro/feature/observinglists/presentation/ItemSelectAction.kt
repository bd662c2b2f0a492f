/*
 * When invoked, passes the bound item's id and object type, in that order, to the supplied
 * onSelect callback.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

class ItemSelectAction(
    private val onSelect: (String, String) -> Unit,
    private val item: ObservingListItem
) : Function0<Unit> {
    override fun invoke() = onSelect(item.id, item.objectType)
}
