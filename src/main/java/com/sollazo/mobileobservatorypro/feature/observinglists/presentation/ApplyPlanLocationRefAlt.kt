/*
 * Same wrapper as ApplyPlanLocationRef, calling the model's applyPlanLocation when invoked.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

class ApplyPlanLocationRefAlt(private val model: ObservingListDetailViewModel) : Function0<Unit> {
    override fun invoke() = model.applyPlanLocation()
}
