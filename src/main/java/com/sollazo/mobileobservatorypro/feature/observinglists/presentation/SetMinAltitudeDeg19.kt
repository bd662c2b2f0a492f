/*
 * Exposes setMinAltitudeDeg as an Int callback; no clamping or validation happens at this layer.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class SetMinAltitudeDeg19(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        receiver.setMinAltitudeDeg(p1)
    }
}
