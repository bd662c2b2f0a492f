package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.mapper.toTelescopeList
import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream list to domain telescopes before passing it downstream. */
class AllTelescopesFlowCollector<T>(private val downstream: FlowCollector<List<Equipment.Telescope>>) : FlowCollector<T> {
    /**
     * T is unchecked, so callers must emit only TelescopeEntity lists; any non-List value throws
     * ClassCastException right here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as List<EquipmentEntity.TelescopeEntity>).toTelescopeList())
}
