package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.mapper.toMountList
import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream list to domain mounts before passing it downstream. */
class AllMountsFlowCollector<T>(private val downstream: FlowCollector<List<Equipment.Mount>>) : FlowCollector<T> {
    /**
     * T is unchecked, so callers must emit only MountEntity lists; a non-List value throws
     * ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as List<EquipmentEntity.MountEntity>).toMountList())
}
