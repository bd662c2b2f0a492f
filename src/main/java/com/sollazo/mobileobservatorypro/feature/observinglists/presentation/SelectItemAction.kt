/*
 * Calls the model's selectItem with the stored item id when invoked.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

class SelectItemAction(
    private val model: ObservingListDetailViewModel,
    private val itemId: String
) : Function0<Unit> {
    override fun invoke() = model.selectItem(itemId)
}
