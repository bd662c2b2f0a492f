/*
 * Adapts a PremiumStatus flow into a Boolean flow: collecting it collects the source flow, routing
 * every status through HasAnyPremiumAccessCollector.
 */
package com.sollazo.billing.usecase

import com.sollazo.billing.model.PremiumStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasAnyPremiumAccessFlow(private val flow: Flow<PremiumStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is cached, so each collect starts a fresh collection of the source flow.
        flow.collect(HasAnyPremiumAccessCollector(collector))
    }
}
