/*
 * Returns the satellite row count reported by the database's satellite DAO.
 */
package com.sollazo.mobileobservatorypro

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase

internal suspend fun ObjectCoordinatesManager.countSatellites(db: SatelliteDatabase): Int {
    return db.satelliteDao().getSatelliteCount()
}
