/*
 * Wraps setEquipmentMode as a one-argument callback; every ObservingEquipmentMode passed in
 * reaches the view model unchanged, and no extra state handling happens here.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode

private class SetEquipmentMode24(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<ObservingEquipmentMode, Unit> {
    override fun invoke(p1: ObservingEquipmentMode) {
        receiver.setEquipmentMode(p1)
    }
}
