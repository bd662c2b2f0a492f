/*
 * Looks up one object by ID, returning null when nothing matches or any exception occurs. IDs
 * starting with "I" go to the interstellar lookup, and all others are read as minor planet data
 * and wrapped in a MinorPlanetObject.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.dataToMinorPlanet
import timber.log.Timber

internal class MinorPlanetDatabaseManagerGetMinorPlanetObjectFromID1(
    private val objectId: String,
    private val manager: MinorPlanetDatabaseManager,
) {
    suspend operator fun invoke(database: MinorPlanetDatabase): MinorPlanetObject? {
        return try {
            if (objectId.startsWith("I")) {
                Timber.d("🌌 Detected interstellar object ID: $objectId")
                // This return sits inside the try, so failures of the interstellar lookup are also
                // logged and turned into null.
                return manager.getInterstellarObjectFromID(database, objectId)
            }
            val entity = manager.getMinorPlanetDataFromID(database, objectId)
            entity?.let { MinorPlanetObject(dataToMinorPlanet(it)) }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get MinorPlanet object from ID: $objectId")
            null
        }
    }
}
