/*
 * Wraps setEquipmentEnabled as a Boolean callback and forwards each flag directly, with no state
 * of its own.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class SetEquipmentEnabled23(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        receiver.setEquipmentEnabled(p1)
    }
}
