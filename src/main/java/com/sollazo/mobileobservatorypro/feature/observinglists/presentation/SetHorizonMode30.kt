/*
 * Wraps setHorizonMode as a one-argument callback; every ObservingHorizonMode passed in reaches
 * the view model unchanged, and no extra state handling happens here.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingHorizonMode

private class SetHorizonMode30(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<ObservingHorizonMode, Unit> {
    override fun invoke(p1: ObservingHorizonMode) {
        receiver.setHorizonMode(p1)
    }
}
