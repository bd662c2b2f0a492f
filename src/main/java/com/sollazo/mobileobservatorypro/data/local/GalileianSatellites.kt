/*
 * Reads the Galileian satellites from the moons DAO and wraps each entity as a
 * NaturalSatelliteObject in one shared collection, which every exit path returns. Only the first
 * list the DAO flow emits is used.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.NaturalSatelliteObject
import com.sollazo.mobileobservatorypro.data.local.entity.toNaturalSatellite
import android.util.Log
import kotlinx.coroutines.flow.first

/**
 * Get all Galileian moons (Jupiter's four main moons)
 */
suspend fun ObjectDescriptionsDatabaseManager.loadGalileianSatellites(): CelestialObjectCollection {
    val planetMoons = CelestialObjectCollection()

    return try {
        val moonsDao = getDatabase()?.physicalParametersMoonsDao() ?: return planetMoons
        moonsDao.getGalileianSatellites()
            ?.first()
            ?.forEach { entity ->
                planetMoons.add(NaturalSatelliteObject(entity.toNaturalSatellite(context)))
            }

        planetMoons

    } catch (e: Exception) {
        Log.e("GalileianSatellites", "Failed to load Galileian satellites", e)
        // Entities added before the failure stay in the returned collection.
        planetMoons
    }
}
