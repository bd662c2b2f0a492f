/*
 * Wraps a downstream collector of domain binoculars and converts each incoming DTO list before
 * forwarding it.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.mapper.toBinocularsList
import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.FlowCollector

internal class BinocularsFlowCollector(
    private val downstream: FlowCollector<List<Equipment.Binoculars>>
) : FlowCollector<List<BinocularsDto>> {

    override suspend fun emit(value: List<BinocularsDto>) {
        // Forwards one converted list per received list, in arrival order.
        downstream.emit(value.toBinocularsList())
    }

}
