/*
 * Loads the Saturn satellites that the moons DAO returns into a CelestialObjectCollection,
 * converting each entity and wrapping it as a NaturalSatelliteObject.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.NaturalSatelliteObject
import com.sollazo.mobileobservatorypro.data.local.entity.toNaturalSatellite
import kotlinx.coroutines.flow.first

suspend fun ObjectDescriptionsDatabaseManager.loadBrightSaturnSatellites(): CelestialObjectCollection {
    val collection = CelestialObjectCollection()
    try {
        // Only the first emission is read, and a null database or DAO leaves the collection empty;
        // if anything throws, the entities added before the failure are still returned.
        getDatabase()?.physicalParametersMoonsDao()?.getBrightSaturnSatellites()?.first()?.forEach { entity ->
            val domain = entity.toNaturalSatellite(context)
            collection.add(NaturalSatelliteObject(domain))
        }
    } catch (_: Exception) {
        // En caso de error, devolver la colección obtenida hasta ese momento
    }
    return collection
}
