package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupFilter
import timber.log.Timber

/**
 * Manager for querying artificial satellite entities.
 */
class SatelliteDatabaseManager {

    companion object {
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
            Timber.e("Failed to query satellite database", e)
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
            Timber.e("Failed to query Solar System 3D satellite database", e)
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
                Timber.e("Failed to check satellite database", e)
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
            Timber.e("Failed to search artificial satellites", e)
            emptyList()
        }
    }
}
