/*
 * Wraps setBortleClass as an Int callback; the value is forwarded unchanged and is not validated
 * here.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class SetBortleClass27(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        receiver.setBortleClass(p1)
    }
}
