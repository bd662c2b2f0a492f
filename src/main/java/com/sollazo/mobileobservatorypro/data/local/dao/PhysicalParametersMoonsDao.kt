/*
 * Declares the moon queries, each returned as a Flow that re-emits when the moons table changes.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersMoonsEntity
import kotlinx.coroutines.flow.Flow

interface PhysicalParametersMoonsDao {

    fun getAllMoons(): Flow<List<PhysicalParametersMoonsEntity>>

    fun getGalileianSatellites(): Flow<List<PhysicalParametersMoonsEntity>>

    fun getBrightSaturnSatellites(): Flow<List<PhysicalParametersMoonsEntity>>

    fun getMoonByName(moonName: String): Flow<PhysicalParametersMoonsEntity?>

    fun getMoonsByPlanetId(planetId: String): Flow<List<PhysicalParametersMoonsEntity>>

    /**
     * Emits a single count rather than rows; the implementation falls back to 0 if the COUNT query
     * yields no row.
     */
    fun getNumberOfMoons(planetId: String): Flow<Int>
}
