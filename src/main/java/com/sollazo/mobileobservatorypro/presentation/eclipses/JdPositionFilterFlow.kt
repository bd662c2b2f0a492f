package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only non-null positions, in order, so downstream collectors never receive null.
 */
class JdPositionFilterFlow(private val source: Flow<JDPosition?>) : Flow<JDPosition> {
    override suspend fun collect(collector: FlowCollector<JDPosition>) {
        source.collect { value ->
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
