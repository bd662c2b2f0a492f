/*
 * Exposes setMoonlightPreference as a callback that takes a MoonlightPreference and forwards each
 * value directly to the view model, adding no logic or state of its own.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.MoonlightPreference

private class SetMoonlightPreference22(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<MoonlightPreference, Unit> {
    override fun invoke(p1: MoonlightPreference) {
        receiver.setMoonlightPreference(p1)
    }
}
