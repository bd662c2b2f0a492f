/*
 * Turns a flow of nullable JDPosition values into a non-null flow: each collection wraps the
 * downstream collector in MoonPositionFlowCollector, which drops nulls before forwarding.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MoonPositionFlow(
    private val flow: Flow<JDPosition?>,
) : Flow<JDPosition> {
    override suspend fun collect(collector: FlowCollector<JDPosition>) {
        flow.collect(com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.MoonPositionFlowCollector(collector))
    }
}
