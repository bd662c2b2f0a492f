/*
 * Fills the given collection with minor planet objects for a list of IDs, merging rows from the
 * main, P01 and M01 tables. The collection is cleared first, then each table is queried once with
 * the whole ID list and its rows are indexed by id. IDs are walked in input order, so a repeated
 * ID adds a repeated object. Failures other than cancellation are logged and keep whatever was
 * already added.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetData
import com.sollazo.mobileobservatorypro.data.local.entity.dataToMinorPlanet
import com.sollazo.mobileobservatorypro.data.local.entity.m01ToEllipticMotionParameters
import com.sollazo.mobileobservatorypro.data.local.entity.p01ToEllipticMotionParameters
import com.sollazo.mobileobservatorypro.data.local.entity.toEllipticMotionParameters
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

internal class MinorPlanetDatabaseManagerGetMinorPlanetFromIDs2(
    private val collection: CelestialObjectCollection,
    private val idArray: Array<String>,
    private val manager: MinorPlanetDatabaseManager,
    private val context: Context,
) {
    suspend operator fun invoke(database: MinorPlanetDatabase) {
        try {
            collection.clear()
            val ids = idArray.toList()
            val entities = database.minorPlanetDao().getMinorPlanetsByIds(ids)
            val p01Count = manager.getP01Count(database)
            // The P01 query runs only when the manager reports at least one P01 row; otherwise the
            // map stays empty.
            val p01Entities = if (p01Count > 0) database.minorPlanetP01Dao().getMinorPlanetP01sByIds(ids) else emptyList()
            val m01Count = manager.getM01Count(database)
            val m01Entities = if (m01Count > 0) database.minorPlanetM01Dao().getMinorPlanetM01sByIds(ids) else emptyList()
            val entityMap = entities.associateBy { it.id }
            val p01Map = p01Entities.associateBy { it.id }
            val m01Map = m01Entities.associateBy { it.id }
            for (id in ids) {
                val m01 = m01Map[id]
                val entity = entityMap[id]
                val p01 = p01Map[id]
                // Parameter sets are ordered M01, main, P01, and absent ones are dropped, so an ID
                // found only in the main table yields a one-element list.
                val epList = listOfNotNull(
                    m01?.m01ToEllipticMotionParameters(),
                    entity?.toEllipticMotionParameters(),
                    p01?.p01ToEllipticMotionParameters(),
                )
                if (epList.isEmpty()) continue
                val name = entity?.name ?: m01?.name ?: p01?.name ?: ""
                // Magnitude and slope come only from the main row, so an ID found only in P01 or
                // M01 gets 0 for both.
                val absoluteMagnitude = entity?.h?.toFloat() ?: 0.0f
                val slopeParameterG = entity?.g?.toFloat() ?: 0.0f
                collection.add(MinorPlanetObject(context, dataToMinorPlanet(MinorPlanetData(id, name, absoluteMagnitude, slopeParameterG, epList))))
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the general catch below.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to get MinorPlanets from IDs (simple)")
        }
    }
}
