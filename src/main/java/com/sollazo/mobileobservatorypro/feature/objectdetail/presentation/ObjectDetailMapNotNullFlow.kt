/*
 * Exposes a nullable position flow as a non-null one by collecting the source through
 * ObjectDetailMapNotNullCollector, which skips nulls and keeps order.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
internal value class ObjectDetailMapNotNullFlow(
    private val source: Flow<JDPosition?>
) : Flow<JDPosition> {
    override suspend fun collect(collector: FlowCollector<JDPosition>) {
        source.collect(ObjectDetailMapNotNullCollector(collector))
    }
}
