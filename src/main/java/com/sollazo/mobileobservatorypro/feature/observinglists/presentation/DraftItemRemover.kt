/*
 * Drops every item whose objectId matches the given id from the view model's generated draft,
 * leaving all other state as it was.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal class DraftItemRemover(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : (String) -> Unit {
    override fun invoke(objectId: String) {
        viewModel.uiState.update { state ->
            val draft = state.generatedDraft ?: return@update state
            state.copy(
                generatedDraft = draft.copy(
                    items = draft.items.filterNot { item -> item.objectId == objectId },
                ),
            )
        }
    }
}
