/*
 * Collects minor-planet search results for one query string and passes them to a search adapter.
 * Up to 50 matching minor planets are each reloaded by id through the manager, and any id for
 * which it returns null is skipped. Up to 10 matching interstellar objects are then built straight
 * from their entities. The adapter receives everything in a single call under the MinorPlanet
 * type.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.toMinorPlanet
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter
import timber.log.Timber

internal class MinorPlanetDatabaseManagerGetAdapterFromSuggestion1(
    private val query: String,
    private val manager: MinorPlanetDatabaseManager,
    private val context: Context,
    private val adapter: CelestialObjectSearchAdapter,
) {
    suspend operator fun invoke(database: MinorPlanetDatabase) {
        try {
            val objects = CelestialObjectCollection()

            // Search minor planets in DB
            val entities = database.minorPlanetDao().searchMinorPlanets(query, 50)
            entities.forEach { entity ->
                manager.getMinorPlanetFromID(database, entity.id)?.let { data ->
                    objects.add(MinorPlanetObject(context, data.toMinorPlanet()))
                }
            }

            // Search interstellar objects
            val interstellarEntities = database.interstellarObjectsDao().searchInterstellarObjects(query, 10)
            interstellarEntities.forEach { entity ->
                objects.add(MinorPlanetObject(context, entity.toMinorPlanet()))
            }

            adapter.addCelestialObjects(CelestialObjectFactory.Type.MinorPlanet, objects.objects)
        } catch (e: Exception) {
            // A failure in either search or while building objects happens before the adapter
            // call, so no partial results are added; the exception is logged with the query and
            // not rethrown.
            Timber.e(e, "Failed to get adapter from suggestion: $query")
        }
    }
}
