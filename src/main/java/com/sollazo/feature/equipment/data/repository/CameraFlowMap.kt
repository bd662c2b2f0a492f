/*
 * Presents a flow of camera DTO lists as domain lists, converting only while collected.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CameraFlowMap(private val upstream: Flow<List<CameraDto>>) : Flow<List<Equipment.Camera>> {

    override suspend fun collect(collector: FlowCollector<List<Equipment.Camera>>) {
        // Each call collects upstream anew through a fresh converting collector.
        upstream.collect(CameraFlowCollector(collector))
    }

}
