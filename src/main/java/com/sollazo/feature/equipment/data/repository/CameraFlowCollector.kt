/*
 * Wraps a downstream collector of domain cameras and converts each incoming DTO list before
 * forwarding it.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.mapper.toCameraList
import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.FlowCollector

internal class CameraFlowCollector(
    private val downstream: FlowCollector<List<Equipment.Camera>>
) : FlowCollector<List<CameraDto>> {

    override suspend fun emit(value: List<CameraDto>) {
        // Forwards one converted list per received list, in arrival order.
        downstream.emit(value.toCameraList())
    }

}
