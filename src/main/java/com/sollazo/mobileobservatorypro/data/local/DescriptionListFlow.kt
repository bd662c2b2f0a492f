/*
 * Turns a flow of entity lists into a flow of domain ObjectDescription lists, converting every
 * element and keeping its order.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.ObjectDescriptionEntity
import com.sollazo.mobileobservatorypro.data.local.entity.toObjectDescription
import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DescriptionListFlow(
    private val source: Flow<List<ObjectDescriptionEntity>>
) : Flow<List<ObjectDescription>> {
    override suspend fun collect(collector: FlowCollector<List<ObjectDescription>>) {
        // Each collect starts a new collection of source, and an empty entity list is emitted as
        // an empty list.
        source.collect { entities ->
            val domains = entities.map { it.toObjectDescription() }
            collector.emit(domains)
        }
    }
}
