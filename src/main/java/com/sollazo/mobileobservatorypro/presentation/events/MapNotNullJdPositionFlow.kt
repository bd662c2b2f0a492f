/*
 * Turns a nullable position flow into a non-null one: collecting it collects upstream and passes
 * on only non-null values.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullJdPositionFlow(
    private val upstream: Flow<JDPosition?>
) : Flow<JDPosition> {
    override suspend fun collect(collector: FlowCollector<JDPosition>) {
        upstream.collect(NonNullJdPositionCollector(collector))
    }
}
