/*
 * Fetches one page of satellites for the given groups on the IO dispatcher as a
 * CelestialObjectCollection; an empty group set or an undownloaded database returns it empty
 * without querying.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun getFilteredPaginated(
    context: Context,
    offset: Int,
    batchLimit: Int,
    totalLimit: Int,
    satelliteGroups: Set<SatelliteDisplayGroup>,
): CelestialObjectCollection {
    val filtered = CelestialObjectCollection()

    // Return empty if user has disabled all satellite groups
    if (satelliteGroups.isEmpty()) {
        return filtered
    }

    if (!SatelliteDatabaseManager.isDownloaded(context)) {
        Timber.w(
            "Satellite database not downloaded. Call updateFromApi() first",
        )
        return filtered
    }

    val satellites =
        withContext(Dispatchers.IO) {
            // Arguments follow the query's order (maxTotalResults, remainingSlots,
            // currentResults); filtered is still empty here, so a page holds at most
            // min(batchLimit, totalLimit) satellites, e.g. 50 for batchLimit 50 and totalLimit
            // 200.
            SatelliteDatabase.withDatabase(context) { database ->
                queryFilteredPaginatedSatellites(
                    database,
                    totalLimit,
                    batchLimit,
                    filtered,
                    satelliteGroups,
                    offset,
                )
            }
        }

    val converted = SatelliteDatabaseManager.convertEntitiesToCelestialObjects(satellites)
    filtered.objects.addAll(converted.objects)
    return filtered
}
