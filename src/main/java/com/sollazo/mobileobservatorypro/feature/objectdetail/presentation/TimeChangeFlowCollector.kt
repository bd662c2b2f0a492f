/*
 * Forwards each non-null JDPosition to the wrapped collector and discards nulls, so the downstream
 * collector only receives positions.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector

public class TimeChangeFlowCollector(
    private val collector: FlowCollector<JDPosition>,
) : FlowCollector<JDPosition?> {
    override suspend fun emit(value: JDPosition?) {
        value?.let { collector.emit(it) }
    }
}
