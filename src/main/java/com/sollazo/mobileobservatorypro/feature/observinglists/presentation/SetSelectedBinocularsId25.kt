/*
 * Wraps setSelectedBinocularsId as a Long? callback and passes every id, including null, straight
 * through.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class SetSelectedBinocularsId25(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<Long?, Unit> {
    override fun invoke(p1: Long?) {
        receiver.setSelectedBinocularsId(p1)
    }
}
