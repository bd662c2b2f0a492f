/*
 * Exposes setTargetObjectCount as an Int callback and forwards the count without any bounds check.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class SetTargetObjectCount20(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        receiver.setTargetObjectCount(p1)
    }
}
