/*
 * Click handler that checks the selection mode at the moment it is invoked. In selection mode it
 * toggles, through the model, the filter string given at construction. Otherwise it forwards the
 * item's id and object type to onSelect.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.runtime.State

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

class ItemSelectOrToggleAction(
    private val model: ObservingListDetailViewModel,
    private val filter: String,
    private val onSelect: (String, String) -> Unit,
    private val item: ObservingListItem,
    private val state: State<ObservingListDetailUiState>
) : Function0<Unit> {
    override fun invoke() {
        if (state.value.isSelectionMode) {
            model.toggleFilter(filter)
        } else {
            onSelect(item.id, item.objectType)
        }
    }
}
