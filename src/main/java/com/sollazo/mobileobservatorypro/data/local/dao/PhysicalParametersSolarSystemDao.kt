/*
 * Declares the planetary physical-data queries, returned as observable Flows.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersSolarSystemEntity
import kotlinx.coroutines.flow.Flow

interface PhysicalParametersSolarSystemDao {

    fun getAllPhysicalData(): Flow<List<PhysicalParametersSolarSystemEntity>>

    /**
     * Emits null when no row's ID equals objectId.
     */
    fun getPhysicalDataById(objectId: String): Flow<PhysicalParametersSolarSystemEntity?>
}
