/*
 * Looks up one moon by name and wraps it as a NaturalSatelliteObject, returning null when the
 * database, the DAO result or the first emitted entity is missing.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.NaturalSatelliteObject
import com.sollazo.mobileobservatorypro.data.local.entity.toNaturalSatellite
import kotlinx.coroutines.flow.first

/**
 * Get a specific moon by name
 */
suspend fun ObjectDescriptionsDatabaseManager.loadMoon(moonName: String): NaturalSatelliteObject? {
    return try {
        val moonsDao = getDatabase()?.physicalParametersMoonsDao() ?: return null
        val entity = moonsDao.getMoonByName(moonName)?.first() ?: return null
        NaturalSatelliteObject(entity.toNaturalSatellite(context))
    } catch (_: Exception) {
        // Any query or conversion failure is swallowed.
        null
    }
}
