/*
 * Shows the delete dialog for the bound item only when selection mode is off. It reads the state's
 * current value on every invocation, not when the object is built.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.runtime.State

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

class DeleteItemIfNotSelectionAction(
    private val model: ObservingListDetailViewModel,
    private val item: ObservingListItem,
    private val state: State<ObservingListDetailUiState>
) : Function0<Unit> {
    override fun invoke() {
        if (!state.value.isSelectionMode) {
            model.showDeleteItemDialog(item)
        }
    }
}
