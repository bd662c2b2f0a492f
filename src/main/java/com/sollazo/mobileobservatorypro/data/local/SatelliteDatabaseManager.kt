package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatellite
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupClassifier
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupFilter
import com.sollazo.mobileobservatorypro.satellites.SolarSystem3DSatelliteOrbit
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * Manager class for handling satellite database operations
 */
class SatelliteDatabaseManager {

    companion object {

        /**
         * Converts satellite entities to ArtificialSatelliteObject instances in parallel
         */
        suspend fun convertEntitiesToArtificialSatelliteObjectsParallel(entities: List<SatelliteEntity>): List<ArtificialSatelliteObject> = coroutineScope {
            // Each chunk of up to 256 entities becomes one async task. For example, 1000 entities
            // give 4 tasks of 256, 256, 256 and 232.
            val chunkSize = 256
            val chunks = entities.chunked(chunkSize)
            
            // awaitAll returns results in chunk order, so the output keeps input order minus
            // skipped entities. An empty input gives an empty list.
            chunks.map { chunk ->
                async {
                    // Entities that fail to convert are logged and skipped
                    val satellites = ArrayList<ArtificialSatelliteObject>(chunk.size)
                    // Each task fills its own list, so no list is shared between coroutines.
                    chunk.forEach { entity ->
                        try {
                            val artificialSatellite = createSatelliteFromEntity(entity)
                            satellites.add(
                                ArtificialSatelliteObject(
                                    ArtificialSatellite(artificialSatellite, entity.standardMagnitude),
                                    SatelliteDisplayGroupClassifier.classify(entity),
                                ),
                            )
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to convert satellite entity: ${entity.name}")
                        }
                    }
                    satellites
                }
            }.awaitAll().flatten()
        }

        /**
         * Converts satellite entities to SolarSystem3DSatelliteOrbit instances in parallel
         */
        suspend fun convertEntitiesToSolarSystem3DOrbitsParallel(entities: List<SatelliteEntity>): List<SolarSystem3DSatelliteOrbit> = coroutineScope {
            val chunkSize = 256
            // This uses the same 256-entity chunking, and output order follows input order as
            // above.
            entities.chunked(chunkSize).map { chunk ->
                async {
                    // Entities that fail to convert are logged and skipped
                    val orbits = ArrayList<SolarSystem3DSatelliteOrbit>(chunk.size)
                    // A failed entity is dropped rather than failing the whole batch, so the
                    // output may be shorter than the input.
                    chunk.forEach { entity ->
                        try {
                            orbits.add(entity.createSolarSystem3DOrbit())
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to convert satellite TLE for GPU rendering: ${entity.name}")
                        }
                    }
                    orbits
                }
            }.awaitAll().flatten()
        }

        /**
         * Loads all satellites from the satellite database
         */
        private suspend fun loadAllSatellites(context: Context): List<SatelliteEntity> {
            // Any database failure yields an empty list, which callers cannot tell apart from an
            // empty table.
            return try {

                SatelliteDatabase.withDatabase(context) { database ->
                    database.satelliteDao().getAllSatellites()
                }

            } catch (e: Exception) {
                Timber.e(e, "Failed to get all satellites from database")
                listOf()
            }
        }

        suspend fun queryFilteredSatelliteEntities(
            context: Context,
            enabledGroups: Set<String>
        ): List<SatelliteEntity> = try {
            SatelliteDatabase.withDatabase(context) { db ->
                SatelliteDisplayGroupFilter.filterSatellitesByGroups(
                    db.satelliteDao().getAllSatellites(),
                    enabledGroups
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to query satellite database")
            // Any failure is reported as an empty list, the same result as no satellites in the
            // enabled groups.
            emptyList()
        }

        /**
         * Returns the same group-filtered set as queryFilteredSatelliteEntities.
         */
        suspend fun getSolarSystem3DSatelliteOrbits(
            context: Context,
            enabledGroups: Set<String>
        ): List<SatelliteEntity> = try {
            SatelliteDatabase.withDatabase(context) { db ->
                SatelliteDisplayGroupFilter.filterSatellitesByGroups(
                    db.satelliteDao().getAllSatellites(),
                    enabledGroups
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to query Solar System 3D satellite database")
            emptyList()
        }

        suspend fun isDownloaded(context: Context, requireCurrent: Boolean): Boolean {
            return try {
                val count = SatelliteDatabase.withDatabase(context) { db ->
                    db.satelliteDao().getSatelliteCount()
                }
                // Any stored row counts as downloaded; a failed query counts as not downloaded.
                count > 0
            } catch (e: Exception) {
                Timber.e(e, "Failed to check satellite database")
                false
            }
        }

        suspend fun searchArtificialSatellites(
            context: Context,
            queryString: String
        ): List<SatelliteEntity> = try {
            SatelliteDatabase.withDatabase(context) { db ->
                val dao = db.satelliteDao()
                // The catalog-id match is added first, so it always precedes the name matches.
                val matches = ArrayList<SatelliteEntity>()
                val matchedNoradUniques = HashSet<Int>()

                // A numeric query is also tried as a NORAD catalog id
                val noradId = queryString.toIntOrNull()
                // A number too large for Int, such as "99999999999", gives null here and only the
                // name search runs.
                if (noradId != null) {
                    dao.getSatelliteByNoradId(noradId)?.let { entity ->
                        matches.add(entity)
                        matchedNoradUniques.add(entity.noradId)
                    }
                }

                dao.searchSatellitesByName(queryString).forEach { entity ->
                    if (matchedNoradUniques.add(entity.noradId)) {
                        matches.add(entity)
                    }
                }
                matches
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to search artificial satellites")
            emptyList()
        }
    }
}
