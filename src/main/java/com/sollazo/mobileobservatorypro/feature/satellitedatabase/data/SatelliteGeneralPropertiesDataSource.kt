package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data

/**
 * The result is typed Any?, so callers get neither its shape nor non-null.
 */
interface SatelliteGeneralPropertiesDataSource {
    suspend fun getAllSatellites(): Any?
}
