/*
 * Exposes setSelectedTelescopeId as a nullable Long callback; null is forwarded as is, not
 * filtered out.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class SetSelectedTelescopeId17(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<Long?, Unit> {
    override fun invoke(p1: Long?) {
        receiver.setSelectedTelescopeId(p1)
    }
}
