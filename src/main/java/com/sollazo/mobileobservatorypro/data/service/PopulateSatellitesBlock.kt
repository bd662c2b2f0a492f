/*
 * Holds a list of satellite entities and, when invoked with a `SatelliteDatabase`, passes the
 * entire list to the DAO's `replaceAllSatellites`.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity

/** Replaces the stored satellites with the given list. */
private class PopulateSatellitesBlock(private val satellites: ArrayList<SatelliteEntity>) {
    /**
     * As an operator function it can be called directly, as `block(database)`.
     */
    suspend operator fun invoke(database: SatelliteDatabase) {
        val satelliteDao = database.satelliteDao()
        satelliteDao.replaceAllSatellites(satellites)
    }
}
