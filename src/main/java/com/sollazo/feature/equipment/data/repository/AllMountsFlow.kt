/*
 * Wraps a flow of mount entity lists so that each emitted list reaches the collector already
 * mapped to domain mounts.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllMountsFlow(private val source: Flow<List<EquipmentEntity.MountEntity>>) : Flow<List<Equipment.Mount>> {
    /**
     * Each collect call collects source again, through a new AllMountsFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<Equipment.Mount>>) = source.collect(AllMountsFlowCollector(collector))
}
