/*
 * Wraps a downstream collector of domain filters and converts each incoming DTO list before
 * forwarding it.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.mapper.toFilterList
import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.FlowCollector

internal class FilterFlowCollector(
    private val downstream: FlowCollector<List<Equipment.Filter>>
) : FlowCollector<List<FilterDto>> {

    override suspend fun emit(value: List<FilterDto>) {
        // Forwards one converted list per received list, in arrival order.
        downstream.emit(value.toFilterList())
    }

}
