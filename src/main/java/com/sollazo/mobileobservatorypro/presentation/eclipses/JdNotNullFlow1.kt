package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the source with null positions removed and the remaining values in order.
 */
internal class JdNotNullFlow1(private val source: Flow<JDPosition?>) : Flow<JDPosition> {
    override suspend fun collect(collector: FlowCollector<JDPosition>) {
        source.collect(JdNotNullCollector1(collector))
    }
}
