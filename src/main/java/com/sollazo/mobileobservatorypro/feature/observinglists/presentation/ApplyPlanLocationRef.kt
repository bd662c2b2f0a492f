/*
 * Wraps the model's applyPlanLocation call as a no-argument function value.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

class ApplyPlanLocationRef(private val model: ObservingListDetailViewModel) : Function0<Unit> {
    override fun invoke() = model.applyPlanLocation()
}
