/*
 * Reads every stored satellite, then passes the list, the chosen display-group filters and
 * Int.MAX_VALUE to SatelliteDisplayGroupFilter.filter and returns its result.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupFilter

/**
 * The whole table is loaded before filtering, so the cost grows with the number of stored
 * satellites.
 */
internal suspend fun SatelliteDatabase.getSolarSystem3DSatelliteEntities(filterSet: Set<SatelliteDisplayGroupFilter>): List<SatelliteEntity> = SatelliteDisplayGroupFilter.filter(
    satelliteDao().getAllSatellites(),
    filterSet,
    Int.MAX_VALUE
)
