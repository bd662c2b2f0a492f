/*
 * Loads every comet that can be turned into an orbit into the SkyView comet array. Entities for
 * which cometEntityToOrbit returns null are dropped. The 30 with the smallest magAbs come first in
 * the orbit list and also get full CometObject instances. The remaining comets follow as
 * orbit-only entries, in the order the DAO returned them.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.CometOnlyArray
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity
import com.sollazo.mobileobservatorypro.data.local.entity.toComet
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import timber.log.Timber

internal class MinorPlanetDatabaseManagerGetAllCometsForSkyView1(
    private val array: CometOnlyArray,
    private val manager: MinorPlanetDatabaseManager,
    private val context: Context,
) {
    suspend operator fun invoke(database: MinorPlanetDatabase) {
        try {
            val cometEntities = database.cometDao().getAllComets()
                .mapNotNull { entity -> MinorPlanetDatabaseManager.cometEntityToOrbit(entity)?.let { entity to it } }
            // Smaller magAbs sorts first, so a comet with 5.0 precedes one with 9.0; sortedBy
            // keeps the input order for ties, and take(30) keeps all of them when fewer than 30
            // exist.
            val prominent = cometEntities.sortedBy { it.first.magAbs }.take(30)
            val prominentIds = prominent.mapTo(mutableSetOf()) { it.first.id }
            val orderedComets = ArrayList<Pair<CometEntity, SolarSystem3DSmallBodyOrbit>>(cometEntities.size)
            orderedComets += prominent
            // Only ids outside the prominent set are appended, so no comet appears twice and orbit
            // i lines up with cometObjects[i] for every detailed comet.
            cometEntities.filterTo(orderedComets) { it.first.id !in prominentIds }
            val cometObjects = prominent.map { CometObject(context, it.first.toComet()) }
            val orbits = orderedComets.map { it.second }
            array.load(
                orbits,
                cometObjects,
                null,
            )
            timber.log.Timber.tag("MinorPlanetDatabaseManager").d(
                "Loaded %d SkyView comet shader orbits (%d detailed CPU comets)",
                orderedComets.size,
                cometObjects.size,
            )
        } catch (e: Exception) {
            // Zeroing count after a failed load makes the array report no comets, whatever it held
            // before.
            array.count = 0

            Timber.e(e, "Failed to load all SkyView comets")
        }
    }
}
