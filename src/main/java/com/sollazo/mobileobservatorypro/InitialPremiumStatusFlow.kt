/*
 * Wraps a Boolean flow and passes on only false values, and only once the application's premium
 * status manager reports ready; all other values are dropped.
 */
package com.sollazo.mobileobservatorypro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitialPremiumStatusFlow(
    private val flow: Flow<Boolean>,
    private val application: MobileObservatoryApplication,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect { premiumStatus ->
        if (!premiumStatus && application.premiumStatusManager.isReady) {
            collector.emit(premiumStatus)
        }
    }
}
