package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data

import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity

/**
 * Every satellite of the general-properties (metadata) database.
 */
interface SatelliteGeneralPropertiesDataSource {
    suspend fun getAllSatellites(): List<SatelliteGeneralPropertiesEntity>
}
