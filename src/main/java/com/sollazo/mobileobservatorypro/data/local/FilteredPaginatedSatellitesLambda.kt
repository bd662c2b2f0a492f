/*
 * Builds a query object from the paging window (offset, limit), the collection, the display-group
 * filters and the flags, then has SatelliteDatabase.withDatabase run it with the given context.
 * The matching entities come back as a list.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroupFilter
import timber.log.Timber

// Any failure while querying yields an empty list
internal suspend fun filteredPaginatedSatellites(context: Context, offset: Int, limit: Int, collection: CelestialObjectCollection, filterSet: Set<SatelliteDisplayGroupFilter>, flags: Int): List<SatelliteEntity> = try {
    SatelliteDatabase.withDatabase(context, FilteredPaginatedSatellitesQuery(offset, limit, collection, filterSet, flags))
} catch (e: Exception) {
    // Callers get the same empty list for a failed query as for a page with no matches, so this
    // log entry is the only sign that the query failed.
    Timber.e(e, "Failed to query satellite database with pagination")
    emptyList()
}
