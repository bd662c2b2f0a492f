/*
 * A tap on a selectable object card toggles that item's id in the view model's selection.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

private class ObjectCardToggleAction(
    private val viewModel: TonightsBestViewModel,
    private val item: TonightsBestObjectUiModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleSelection(item.id)
    }
}
