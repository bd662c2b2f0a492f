/*
 * Rebuilds the collection from a list of ids by merging up to three sources of orbital elements
 * per id (the M01 table, the regular table and the P01 table) into one MinorPlanetObject. When an
 * array is supplied, the same objects are also written into its slots at each id's position in the
 * input. Rows are fetched in bulk and keyed by id, so each table is queried at most once rather
 * than once per id. Exceptions are caught and logged, so the collection may be left partly built.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.EllipticMotionParameters
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetOnlyArray
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetData
import com.sollazo.mobileobservatorypro.data.local.entity.dataToMinorPlanet
import com.sollazo.mobileobservatorypro.data.local.entity.m01ToEllipticMotionParameters
import com.sollazo.mobileobservatorypro.data.local.entity.p01ToEllipticMotionParameters
import com.sollazo.mobileobservatorypro.data.local.entity.toEllipticMotionParameters
import timber.log.Timber

internal suspend fun MinorPlanetDatabaseManager.loadMinorPlanetsFromIds(
    database: MinorPlanetDatabase,
    celestialObjects: CelestialObjectCollection,
    minorPlanetIds: Array<String>,
    minorPlanetOnlyArray: MinorPlanetOnlyArray?,
    context: Context,
) {
    try {
        celestialObjects.clear()
        // The array is sized to the input, so slot indexes match positions in minorPlanetIds.
        minorPlanetOnlyArray?.setSize(minorPlanetIds.size)

        val idList = minorPlanetIds.toList()
        val minorPlanetsById = database.minorPlanetDao()
            .getMinorPlanetsByIds(idList)
            .associateBy { it.id }

        // The P01 table is queried only when its count is positive; otherwise an empty map makes
        // every lookup return null.
        val p01ById = if (getP01Count(database).toInt() > 0) {
            database.minorPlanetP01Dao().getMinorPlanetP01sByIds(idList).associateBy { it.id }
        } else {
            emptyMap()
        }

        val m01ById = if (getM01Count(database).toInt() > 0) {
            database.minorPlanetM01Dao().getMinorPlanetM01sByIds(idList).associateBy { it.id }
        } else {
            emptyMap()
        }

        minorPlanetIds.forEachIndexed { index, id ->
            val motionParams = mutableListOf<EllipticMotionParameters>()
            val m01 = m01ById[id]
            val p01 = p01ById[id]
            val regular = minorPlanetsById[id]

            // Elements are added in a fixed order: M01 first, then regular, then P01.
            m01?.let { motionParams.add(it.m01ToEllipticMotionParameters()) }
            regular?.let { motionParams.add(it.toEllipticMotionParameters()) }
            p01?.let { motionParams.add(it.p01ToEllipticMotionParameters()) }

            // An id with no row in any table is skipped, so the collection can end up shorter than
            // the input and that id's array slot is not written.
            if (motionParams.isNotEmpty()) {
                // The name comes from the first row found in the order regular, M01, P01.
                val name = regular?.name ?: m01?.name ?: p01?.name ?: ""
                // Magnitude and slope come only from the regular row, so ids found only in M01 or
                // P01 get 0 for both.
                val absoluteMagnitude = regular?.h?.toFloat() ?: 0f
                val slopeParameterG = regular?.g?.toFloat() ?: 0f
                val minorPlanet = dataToMinorPlanet(
                    MinorPlanetData(
                        id = id,
                        name = name,
                        h = absoluteMagnitude,
                        g = slopeParameterG,
                        ellipticMotionParameters = motionParams,
                    ),
                )
                val minorPlanetObject = MinorPlanetObject(context, minorPlanet)
                celestialObjects.add(minorPlanetObject)

                minorPlanetOnlyArray?.let { minorPlanetData ->
                    minorPlanetData.objectId[index] = minorPlanet.id
                    // Only the array's copy of the name is trimmed; the MinorPlanetData keeps it
                    // as stored.
                    minorPlanetData.names[index] = minorPlanet.name.trim()
                    minorPlanetData.minorPlanetObjects[index] = minorPlanetObject
                    // Count tracks the highest filled index plus one. For example, filling index 4
                    // sets count to 5 even if index 2 was skipped, and the next check keeps count
                    // from exceeding size.
                    if (minorPlanetData.count < index + 1) {
                        minorPlanetData.count = index + 1
                    }
                    if (minorPlanetData.count > minorPlanetData.size) {
                        minorPlanetData.count = minorPlanetData.size
                    }
                    minorPlanetData.lastSignature = null
                }
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to get MinorPlanets from IDs")
    }
}
