/*
 * Presents a flow of filter DTO lists as domain lists, converting only while collected.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterFlowMap(private val upstream: Flow<List<FilterDto>>) : Flow<List<Equipment.Filter>> {

    override suspend fun collect(collector: FlowCollector<List<Equipment.Filter>>) {
        // Each call collects upstream anew through a fresh converting collector.
        upstream.collect(FilterFlowCollector(collector))
    }

}
