/*
 * Loads comets from the minor planet database that MinorPlanetDatabaseManager exposes through
 * withDatabase, and converts each DAO entity with toComet. getAllComets returns the whole table,
 * getAdapterFromSuggestion pushes search matches into a CelestialObjectSearchAdapter, and
 * getCometFromID resolves one comet by ID or designation. Each of these catches exceptions inside
 * its withDatabase block, so failures show up as empty results or null rather than as thrown
 * errors.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Comet
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.data.local.entity.toComet
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Manages comets stored inside the Minor Planet database.
 */
@Singleton
class CometDatabaseManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val minorPlanetDatabaseManager: MinorPlanetDatabaseManager
) {
    /**
     * Returns every comet that converts cleanly and never returns null; an empty list covers a
     * missing database, a failed query and an empty table alike.
     */
    fun getAllComets(): ArrayList<Comet> {
        val result = minorPlanetDatabaseManager.withDatabase { database ->
            try {
                Timber.i("✅ Database instance obtained, querying Comets table...")
                val comets = database.cometDao().getAllComets()
                Timber.Forest.i("📊 Query returned ${comets.size} comet entities from database")
                val result = ArrayList<Comet>()
                var loadedCount = 0
                var skippedCount = 0
                // Each entity is converted in its own try, so a bad row is counted in skippedCount
                // and dropped instead of losing the whole list; for example, 10 rows with 2 bad
                // ones give 8 comets.
                for (entity in comets) {
                    try {
                        result.add(entity.toComet())
                        loadedCount++
                    } catch (e: Exception) {
                        skippedCount++
                        Timber.Forest.w(
                            e,
                            "⚠️ Skipping invalid comet data for ID ${entity.id}: ${e.message}"
                        )
                    }
                }
                Timber.Forest.i(
                    "🔍 CometDatabaseManager: Successfully loaded $loadedCount comets from database ($skippedCount skipped due to data issues)"
                )
                result
            } catch (e: Exception) {
                Timber.Forest.e(
                    e,
                    "❌ CometDatabaseManager: Failed to load comets from database"
                )
                // A failed query yields an empty list here, so a null at the check below can only
                // come from withDatabase itself.
                ArrayList<Comet>()
            }
        }

        val comets = result
        // A null from withDatabase is turned into an empty list, and isDatabaseAvailable is logged
        // only to help diagnose why.
        if (comets == null) {
            Timber.d("❌ CometDatabaseManager: Database is null, returning empty comet list")
            Timber.d(
                "❌ isDownloaded()=" + MinorPlanetDatabaseManager
                    .isDatabaseAvailable(context)
            )
            return ArrayList<Comet>()
        }
        return comets
    }

    /**
     * Adds comets that match suggestion to adapter, and does nothing when the database is
     * unavailable or the suggestion is empty. The context parameter, not the injected field,
     * drives the availability check.
     */
    fun getAdapterFromSuggestion(
        suggestion: String,
        adapter: CelestialObjectSearchAdapter?,
        context: Context
    ) {
        if (!MinorPlanetDatabaseManager.isDatabaseAvailable(context)) {
            return
        }

        minorPlanetDatabaseManager.withDatabase { database ->
            try {
                // Obtain a new collection to host celestial objects.
                val collection = CelestialObjectCollection()

                // A null adapter throws at the !! below, and that exception is caught and logged
                // by the catch.
                if (suggestion.isNotEmpty()) {
                    // Filter down to comets based on the suggestion string.
                    val filteredComets = database.cometDao().searchComets(suggestion)
                    // Unlike getAllComets, a toComet failure here reaches the outer catch, so one
                    // bad match means no comets reach the adapter.
                    filteredComets.forEach { comet ->
                        collection.add(
                            CometObject(comet.toComet())
                        )
                    }

                    // Fill the adapter.
                    adapter!!.addCelestialObjects(
                        CelestialObjectFactory.Type.Comet,
                        collection.objects
                    )
                }
            } catch (e: Exception) {
                // A failed search leaves the adapter unchanged.
                Timber.Forest.e(e, "❌ CometDatabaseManager: Failed to search comets for suggestion")
            }
        }
    }

    /**
     * Tries the string as an ID, then as a designation. Returns null when neither matches, when a
     * DAO or conversion step throws, or when withDatabase yields null.
     */
    fun getCometFromID(id: String): Comet? {
        val returnValue =
            minorPlanetDatabaseManager.withDatabase { database ->
                try {
                    val cometDao = database.cometDao()
                    // Try to find by ID first
                    var entity = cometDao.getCometById(id)
                    if (entity == null) {
                        // If not found by ID, try by designation
                        entity = cometDao.getCometByDesignation(id)
                    }
                    entity?.toComet()
                } catch (e: Exception) {
                    null
                }
            }

        return returnValue
    }
}
