/*
 * Adapts an untyped flow into a flow of JDPosition values, passing each non-null element on and
 * dropping nulls.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PositionFlow15(private val source: Flow<*>) : Flow<JDPosition> {
    /**
     * A non-null element that is not a JDPosition makes the cast throw instead of being skipped.
     */
    override suspend fun collect(collector: FlowCollector<JDPosition>) = source.collect { value ->
        val it = value as JDPosition? ?: return@collect
            collector.emit(it)
    }
}
