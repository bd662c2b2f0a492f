/*
 * A long press on an object card asks the view model to select only that item's event.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

private class ObjectCardLongPressAction(
    private val viewModel: TonightsBestViewModel,
    private val item: TonightsBestObjectUiModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectEventOnly(item.id)
    }
}
