/*
 * Handles a tap on an object card: in selection mode it toggles the item's selection in the view
 * model, otherwise it passes the item's id and type to onObjectClick.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

private class ObjectCardClickAction(
    private val state: TonightsBestUiState,
    private val viewModel: TonightsBestViewModel,
    private val item: TonightsBestObjectUiModel,
    private val onObjectClick: (objectId: String, objectType: String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (state.isSelectionMode) {
            viewModel.toggleSelection(item.id)
        } else {
            onObjectClick(item.id, item.objectType)
        }
    }
}
