/*
 * Calls the view model's selectEventOnly with this item's id, the same as
 * ObjectCardLongPressAction.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

private class ObjectCardSelectEventAction(
    private val viewModel: TonightsBestViewModel,
    private val item: TonightsBestObjectUiModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectEventOnly(item.id)
    }
}
