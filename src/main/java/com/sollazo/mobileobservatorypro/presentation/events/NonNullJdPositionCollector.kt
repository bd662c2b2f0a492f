/*
 * Forwards each non-null position to the wrapped collector and drops nulls, so downstream never
 * sees null.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.FlowCollector

class NonNullJdPositionCollector(
    private val downstream: FlowCollector<JDPosition>
) : FlowCollector<JDPosition?> {
    override suspend fun emit(value: JDPosition?) {
        value?.let { downstream.emit(it) }
    }
}
