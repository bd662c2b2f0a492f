/*
 * Replaces the contents of the given collection with every row of the database's interstellar
 * objects table, converting each row to minor-planet data and wrapping it in a MinorPlanetObject.
 * Any exception is caught and logged rather than thrown, so on failure the collection stays
 * cleared or only partly filled.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.interstellarToMinorPlanet
import timber.log.Timber

internal suspend fun MinorPlanetDatabaseManager.loadInterstellarObjects(
    database: MinorPlanetDatabase,
    celestialObjects: CelestialObjectCollection,
    context: Context,
) {
    try {
        // Cleared before the query, so a query that fails leaves the collection empty instead of
        // holding the previous contents.
        celestialObjects.clear()

        Timber.d("🔍 getInterstellarObjects: isDownloaded()=${isDownloaded()}")
        Timber.d("🔍 getInterstellarObjects: getDatabaseFile().exists()=${getDatabaseFile().exists()}")
        Timber.d("🔍 getInterstellarObjects: getDatabaseFile().length()=${getDatabaseFile().length()}")

        Timber.d("✅ Database instance obtained, querying InterstellarObjects table...")

        // Rows are added in the order the DAO returns them.
        val interstellarObjects = database.interstellarObjectsDao().getAllInterstellarObjects()
        Timber.d("📊 Query returned ${interstellarObjects.size} interstellar objects from database")

        interstellarObjects.forEach { obj ->
            val minorPlanetData = interstellarToMinorPlanet(obj)
            celestialObjects.add(MinorPlanetObject(context, minorPlanetData))
        }

        Timber.d("✅ Loaded ${interstellarObjects.size} interstellar objects into collection")
            } catch (e: Exception) {
        Timber.e(e, "❌ Failed to get interstellar objects")
    }
}
