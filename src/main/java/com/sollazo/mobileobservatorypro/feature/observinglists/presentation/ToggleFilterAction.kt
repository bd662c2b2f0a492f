/*
 * Calls the model's toggleFilter with the stored filter string when invoked.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

class ToggleFilterAction(
    private val model: ObservingListDetailViewModel,
    private val filter: String
) : Function0<Unit> {
    override fun invoke() = model.toggleFilter(filter)
}
