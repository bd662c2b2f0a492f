package com.sollazo.mobileobservatorypro.data.repository

import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity

/**
 * The result is nullable, so callers must handle no properties record for the id.
 */
interface SatelliteMetadataProvider {
    /**
     * Fetches the general properties of the satellite with the given id.
     */
    suspend fun getGeneralProperties(id: Int): SatelliteGeneralPropertiesEntity?
}
