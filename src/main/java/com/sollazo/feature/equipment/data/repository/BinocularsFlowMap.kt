/*
 * Presents a flow of binoculars DTO lists as domain lists, converting only while collected.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BinocularsFlowMap(private val upstream: Flow<List<BinocularsDto>>) : Flow<List<Equipment.Binoculars>> {

    override suspend fun collect(collector: FlowCollector<List<Equipment.Binoculars>>) {
        // Each call collects upstream anew through a fresh converting collector.
        upstream.collect(BinocularsFlowCollector(collector))
    }

}
