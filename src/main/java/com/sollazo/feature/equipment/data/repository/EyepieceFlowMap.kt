/*
 * Presents a flow of eyepiece DTO lists as domain lists, converting only while collected.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EyepieceFlowMap(private val upstream: Flow<List<EyepieceDto>>) : Flow<List<Equipment.Eyepiece>> {

    override suspend fun collect(collector: FlowCollector<List<Equipment.Eyepiece>>) {
        // Each call collects upstream anew through a fresh converting collector.
        upstream.collect(EyepieceFlowCollector(collector))
    }

}
