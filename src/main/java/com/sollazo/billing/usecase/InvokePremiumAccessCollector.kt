/*
 * Maps each PremiumStatus emission to its hasPremiumAccess value and passes that Boolean on to the
 * wrapped downstream collector.
 */
package com.sollazo.billing.usecase

import com.sollazo.billing.model.PremiumStatus
import kotlinx.coroutines.flow.FlowCollector

class InvokePremiumAccessCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PremiumStatus> {

    override suspend fun emit(value: PremiumStatus) {
        collector.emit(value.hasPremiumAccess)
    }
}
