/*
 * Wraps a downstream collector of domain eyepieces and converts each incoming DTO list before
 * forwarding it.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.mapper.toEyepieceList
import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.FlowCollector

internal class EyepieceFlowCollector(
    private val downstream: FlowCollector<List<Equipment.Eyepiece>>
) : FlowCollector<List<EyepieceDto>> {

    override suspend fun emit(value: List<EyepieceDto>) {
        // Forwards one converted list per received list, in arrival order.
        downstream.emit(value.toEyepieceList())
    }

}
