/*
 * Loads all satellites from the DAO and keeps those in the enabled groups.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupFilter

internal suspend fun querySatellitesByGroups(
    database: SatelliteDatabase,
    groups: Set<SatelliteDisplayGroup>,
): List<SatelliteEntity> {
    val dao = database.satelliteDao()
    return SatelliteDisplayGroupFilter.filter(
        satellites = dao.getAllSatellites(),
        enabledGroups = groups,
        maxAge = Int.MAX_VALUE,
    )
}
