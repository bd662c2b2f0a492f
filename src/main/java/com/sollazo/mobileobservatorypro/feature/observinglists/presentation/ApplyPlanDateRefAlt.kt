/*
 * Same wrapper as ApplyPlanDateRef, calling the model's applyPlanDate when invoked.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

class ApplyPlanDateRefAlt(private val model: ObservingListDetailViewModel) : Function0<Unit> {
    override fun invoke() = model.applyPlanDate()
}
