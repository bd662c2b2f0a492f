package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.mapper.toLensList
import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream list to domain lenses before passing it downstream. */
class AllLensesFlowCollector<T>(private val downstream: FlowCollector<List<Equipment.Lens>>) : FlowCollector<T> {
    /**
     * T is unchecked, so callers must emit only LensEntity lists; a non-List value throws
     * ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as List<EquipmentEntity.LensEntity>).toLensList())
}
