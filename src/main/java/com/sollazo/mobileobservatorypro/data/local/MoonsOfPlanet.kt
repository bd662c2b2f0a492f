package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection
import com.sollazo.mobileobservatorypro.data.local.entity.toNaturalSatellite
import kotlinx.coroutines.flow.first

/**
 * Get all moons for a specific planet
 * @param planetId ID of the planet, null for all
 */
suspend fun ObjectDescriptionsDatabaseManager.loadMoonsOfPlanet(planetId: String?): BasisCelestialObjectCollection {
    val moonCollection = BasisCelestialObjectCollection()

    // If null is passed, get all moons
    if (planetId == null) {
        return getAllMoons()
    }

    return try {
        val moonsDao = getDatabase()?.physicalParametersMoonsDao() ?: return moonCollection
        val entities = moonsDao.getMoonsByPlanetId(planetId)?.first() ?: return moonCollection
        entities.forEach { entity ->
            moonCollection.add(entity.toNaturalSatellite(context))
        }

        moonCollection

    } catch (_: Exception) {
        // An exception during conversion returns the moons added so far rather than an empty
        // collection.
        moonCollection
    }
}
