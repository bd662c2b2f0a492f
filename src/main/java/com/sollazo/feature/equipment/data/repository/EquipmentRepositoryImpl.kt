package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.local.EquipmentDao
import com.sollazo.feature.equipment.domain.model.Equipment

class EquipmentRepositoryImpl(
    private val dao: EquipmentDao
) {
    // Each item's sort order is its position in the list.
    suspend fun updateTelescopeSortOrders(items: List<Equipment.Telescope>) {
        // Orders start at 0, so three items get 0, 1, 2. Each row is written by its own call in
        // list order; if one throws, later items keep their old order. An empty list writes
        // nothing.
        items.forEachIndexed { index, item ->
            dao.updateTelescopeSortOrder(item.id, index)
        }
    }

    /**
     * Numbered the same way as telescopes; a repeated id ends with its last index.
     */
    suspend fun updateCameraSortOrders(items: List<Equipment.Camera>) {
        items.forEachIndexed { index, item ->
            dao.updateCameraSortOrder(item.id, index)
        }
    }

    suspend fun updateBinocularsSortOrders(items: List<Equipment.Binoculars>) {
        items.forEachIndexed { index, item ->
            dao.updateBinocularsSortOrder(item.id, index)
        }
    }

    suspend fun updateEyepieceSortOrders(items: List<Equipment.Eyepiece>) {
        items.forEachIndexed { index, item ->
            dao.updateEyepieceSortOrder(item.id, index)
        }
    }

    suspend fun updateLensSortOrders(items: List<Equipment.Lens>) {
        items.forEachIndexed { index, item ->
            dao.updateLensSortOrder(item.id, index)
        }
    }

    suspend fun updateMountSortOrders(items: List<Equipment.Mount>) {
        items.forEachIndexed { index, item ->
            dao.updateMountSortOrder(item.id, index)
        }
    }

    suspend fun updateFilterSortOrders(items: List<Equipment.Filter>) {
        items.forEachIndexed { index, item ->
            dao.updateFilterSortOrder(item.id, index)
        }
    }

}
