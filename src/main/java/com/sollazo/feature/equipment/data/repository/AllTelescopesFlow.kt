/*
 * Wraps a flow of telescope entity lists so that each emitted list reaches the collector already
 * mapped to domain telescopes.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllTelescopesFlow(private val source: Flow<List<EquipmentEntity.TelescopeEntity>>) : Flow<List<Equipment.Telescope>> {
    /**
     * Each collect call collects source again, through a new AllTelescopesFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<Equipment.Telescope>>) = source.collect(AllTelescopesFlowCollector(collector))
}
