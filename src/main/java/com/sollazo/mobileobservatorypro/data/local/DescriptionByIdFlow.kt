/*
 * Wraps an entity flow so that each collection runs the upstream flow and maps every emission
 * through DescriptionByIdCollector.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.ObjectDescriptionEntity
import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DescriptionByIdFlow(
    private val upstream: Flow<ObjectDescriptionEntity?>
) : Flow<ObjectDescription?> {
    override suspend fun collect(collector: FlowCollector<ObjectDescription?>) {
        // A fresh collector per collect call keeps each subscriber independent.
        val emitter = DescriptionByIdCollector(collector)
        upstream.collect(emitter)
    }
}
