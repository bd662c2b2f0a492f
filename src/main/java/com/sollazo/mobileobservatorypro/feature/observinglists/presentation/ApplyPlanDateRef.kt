/*
 * Wraps the model's applyPlanDate call as a no-argument function value.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

class ApplyPlanDateRef(private val model: ObservingListDetailViewModel) : Function0<Unit> {
    override fun invoke() = model.applyPlanDate()
}
