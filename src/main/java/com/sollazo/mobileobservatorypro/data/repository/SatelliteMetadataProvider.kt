package com.sollazo.mobileobservatorypro.data.repository

/**
 * The result is nullable, so callers must handle no Orbit for the id.
 */
interface SatelliteMetadataProvider {
    /**
     * Fetches the general properties of the satellite with the given id.
     */
    suspend fun getGeneralProperties(id: Int): Orbit?
}
