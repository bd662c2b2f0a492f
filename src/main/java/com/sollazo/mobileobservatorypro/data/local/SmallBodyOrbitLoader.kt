/*
 * Builds the list of small-body orbits for the 3D solar system view from the minor planet
 * database, in up to three passes gated by the constructor flags: minor planets, then interstellar
 * objects, then comets. Each pass reads DAO rows, drops rows that lack required elements or are
 * rejected by a check, and turns the rest into SolarSystem3DSmallBodyOrbit objects through
 * MinorPlanetDatabaseManager factory functions. The results are appended to one list in pass
 * order.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import timber.log.Timber
import kotlin.math.abs

class SmallBodyOrbitLoader(
    private val includeMinorPlanets: Boolean,
    private val minorPlanetMode: MinorPlanetPopulationMode,
    private val manager: MinorPlanetDatabaseManager,
    private val includeComets: Boolean,
    private val cometMode: CometPopulationMode
) {
    /**
     * Within the minor planet pass, the order depends on the population mode. DAO exceptions are
     * not caught and reach the caller.
     */
    suspend fun load(db: MinorPlanetDatabase): ArrayList<SolarSystem3DSmallBodyOrbit> {
        val bodies = arrayListOf<SolarSystem3DSmallBodyOrbit>()

        if (includeMinorPlanets) {
            val minorPlanetEntities = db.minorPlanetDao().getAllMinorPlanetsSnapshot().let { entities ->
                when (minorPlanetMode) {
                    MinorPlanetPopulationMode.NAMED -> {
                        // Indices are assigned after distinct(), so duplicates in the default list
                        // cannot shift positions; for example, [A, B, A, C] gives A→0, B→1, C→2.
                        val defaultIndexById = ObjectCoordinatesManager.defaultMinorPlanetIds
                            .distinct()
                            .withIndex()
                            .associate { it.value to it.index }
                        // Keeps only rows whose id is in the default list and orders them like
                        // that list. Default ids with no row are absent. Rows sharing an id keep
                        // their snapshot order, because sortedBy is stable.
                        entities.mapNotNull { entity ->
                            defaultIndexById[entity.id]?.let { index -> index to entity }
                        }
                            .sortedBy { it.first }
                            .map { it.second }
                    }
                    // Every row is kept, in the order the DAO snapshot returns.
                    MinorPlanetPopulationMode.ALL_DATABASE -> entities
                }
            }

            // Results are unused.
            0f.coerceIn(0f, 8f)
            6f.coerceIn(-2f, 12f)

            // A null in any of these eight orbital elements drops the row, while h and g are
            // optional and receive defaults below.
            minorPlanetEntities.mapNotNull { entity ->
                val a = entity.a ?: return@mapNotNull null
                val e = entity.e ?: return@mapNotNull null
                val epoch = entity.epoch ?: return@mapNotNull null
                val n = entity.n ?: return@mapNotNull null
                val perihelion = entity.perihelion ?: return@mapNotNull null
                val node = entity.node ?: return@mapNotNull null
                val incl = entity.incl ?: return@mapNotNull null
                val m0 = entity.m0 ?: return@mapNotNull null

                if (!MinorPlanetDatabaseManager.isValidOrbit(a.toFloat(), e.toFloat(), epoch)) {
                    return@mapNotNull null
                }

                // A missing absolute magnitude counts as 14, which falls into the last profile
                // band.
                val magnitude = entity.h?.toFloat() ?: 14f
                // Branches are tested in order, so a featured body gets its profile whatever its
                // magnitude. Otherwise, h 7.5 takes the ≤8 profile, h 10 the ≤11 profile and h 14
                // the last one.
                val displayProfile = when {
                    MinorPlanetDatabaseManager.isFeaturedMinorPlanet(entity.id, entity.name) ->
                        MinorPlanetDatabaseManager.SmallBodyDisplayProfile(1.0f, 0.91f, 0.58f, 0.98f, 9.0f)
                    magnitude <= 8f ->
                        MinorPlanetDatabaseManager.SmallBodyDisplayProfile(1.0f, 0.88f, 0.58f, 0.88f, 5.6f)
                    magnitude <= 11f ->
                        MinorPlanetDatabaseManager.SmallBodyDisplayProfile(0.98f, 0.86f, 0.60f, 0.78f, 4.2f)
                    else ->
                        MinorPlanetDatabaseManager.SmallBodyDisplayProfile(0.96f, 0.84f, 0.58f, 0.70f, 3.2f)
                }

                // q is a(1−e) taken as an absolute value, so it is positive for a=2.5, e=0.2
                // (q=2.0) and also for a=−1.2, e=1.5 (q=0.6).
                MinorPlanetDatabaseManager.createSmallBodyOrbit(
                    id = "ID20MinorPlanet${entity.id}",
                    bodyType = SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET,
                    orbitMode = MinorPlanetDatabaseManager.orbitModeFor(e.toFloat(), e.toFloat() < 1.0f),
                    a = a.toFloat(),
                    q = abs(a.toFloat() * (1f - e.toFloat())),
                    e = e.toFloat(),
                    inc = incl.toFloat(),
                    perihelion = perihelion.toFloat(),
                    node = node.toFloat(),
                    n = n.toFloat(),
                    m0 = m0.toFloat(),
                    epoch = epoch,
                    magExt = magnitude,
                    slopeExt = entity.g?.toFloat() ?: 0.15f,
                    displayRed = displayProfile.red,
                    displayGreen = displayProfile.green,
                    displayBlue = displayProfile.blue,
                    displayAlpha = displayProfile.alpha,
                    displaySize = displayProfile.size,
                    name = entity.name ?: entity.id
                )
            }.forEach(bodies::add)
        }

        // Interstellar objects load only when minor planets are included in ALL_DATABASE mode,
        // never in NAMED mode.
        if (includeMinorPlanets && minorPlanetMode == MinorPlanetPopulationMode.ALL_DATABASE) {
            db.interstellarObjectsDao().getAllInterstellarObjects().mapNotNull { entity ->
                val a = entity.a ?: return@mapNotNull null
                val e = entity.e ?: return@mapNotNull null
                val rawEpoch = entity.epoch ?: return@mapNotNull null
                // Unlike minor planets, a missing n or m0 defaults to zero instead of dropping the
                // row.
                val n = entity.n ?: 0.0
                val perihelion = entity.perihelion ?: return@mapNotNull null
                val node = entity.node ?: return@mapNotNull null
                val incl = entity.incl ?: return@mapNotNull null
                val m0 = entity.m0 ?: 0.0

                if (!MinorPlanetDatabaseManager.isValidOrbit(a.toFloat(), e.toFloat(), rawEpoch)) {
                    return@mapNotNull null
                }

                // Moves the epoch back to when the mean anomaly would be zero; for example, m0=10
                // and n=0.5 shift it 20 units earlier. When n is zero, the stored epoch is used as
                // is.
                val epoch = if (n != 0.0) {
                    rawEpoch - (m0 / n)
                } else {
                    rawEpoch
                }

                // Same absolute a(1−e) formula as in the minor planet pass.
                val qVal = abs(a.toFloat() * (1f - e.toFloat()))
                // n and m0 are passed as zero because the adjusted epoch already holds the mean
                // anomaly offset. orbitModeFor is given false here regardless of e.
                MinorPlanetDatabaseManager.createSmallBodyOrbit(
                    id = "ID20MinorPlanet${entity.id}",
                    bodyType = SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET,
                    orbitMode = MinorPlanetDatabaseManager.orbitModeFor(e.toFloat(), false),
                    a = a.toFloat(),
                    q = qVal,
                    e = e.toFloat(),
                    inc = incl.toFloat(),
                    perihelion = perihelion.toFloat(),
                    node = node.toFloat(),
                    n = 0f,
                    m0 = 0f,
                    epoch = epoch,
                    magExt = entity.h?.toFloat() ?: 14f,
                    slopeExt = entity.g?.toFloat() ?: 0.15f,
                    displayRed = 0.78f,
                    displayGreen = 0.92f,
                    displayBlue = 1.0f,
                    displayAlpha = 0.78f,
                    displaySize = 3.4f,
                    name = entity.name ?: entity.id
                )
            }.forEach(bodies::add)
        }

        if (includeComets) {
            // Ordering happens before createCometOrbit, and rows for which it returns null are
            // dropped. So CLOSEST can yield fewer than 30 comets, and BRIGHT can lose some of its
            // first 30.
            db.cometDao().getAllComets().let { comets ->
                when (cometMode) {
                    // take(30) yields fewer comets when fewer rows exist.
                    CometPopulationMode.CLOSEST -> comets.sortedWith(SmallBodySortComparator()).take(30)
                    CometPopulationMode.BRIGHT -> {
                        // The 30 brightest comets first, then all others in their original order.
                        val brightest = comets.sortedWith(CometMagAbsComparator()).take(30)
                        // Comets whose id is in this set are skipped in the remainder, so each id
                        // placed among the first 30 appears only once. A second row with the same
                        // id is also dropped.
                        val brightestIds = brightest.mapTo(LinkedHashSet()) { it.id }
                        brightest + comets.filter { it.id !in brightestIds }
                    }
                }
            }.mapNotNull(MinorPlanetDatabaseManager::createCometOrbit)
                .forEach(bodies::add)
        }

        // The logged count is the combined total of all three passes.
        Timber.tag("MinorPlanetDatabaseManager")
            .d("Loaded %d Solar System 3D small-body shader orbits (minor=%s/%s, comets=%s/%s)", bodies.size, includeMinorPlanets, minorPlanetMode, includeComets, cometMode)
        return bodies
    }
}
