/*
 * Writes the bound item into the shared MutableState, so Compose readers of that state see it as
 * the item being edited.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.runtime.MutableState

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

class SetEditingItemAction(
    private val item: ObservingListItem,
    private val editingItemState: MutableState<ObservingListItem?>
) : Function0<Unit> {
    override fun invoke() {
        editingItemState.value = item
    }
}
