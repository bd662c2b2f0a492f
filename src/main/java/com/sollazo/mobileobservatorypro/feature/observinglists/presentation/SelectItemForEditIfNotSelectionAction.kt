/*
 * Asks the model to select the bound item for editing, but skips the call whenever the state's
 * current value shows selection mode is on.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.runtime.State

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

class SelectItemForEditIfNotSelectionAction(
    private val model: ObservingListDetailViewModel,
    private val item: ObservingListItem,
    private val state: State<ObservingListDetailUiState>
) : Function0<Unit> {
    override fun invoke() {
        if (!state.value.isSelectionMode) {
            model.selectItemForEdit(item)
        }
    }
}
