/*
 * Builds an immutable catalog by flattening satellite orbits into parallel float arrays and one
 * interleaved record per satellite. The private constructor means instances come only from create,
 * which copies the input lists and fills every array in a single pass over the orbits. create also
 * tracks the earliest and latest finite epoch day. withGpuMemoryFallback runs filterGroups to cap
 * the orbit list at 200, keeps only the objects whose objectId survived, and calls create again on
 * the reduced lists.
 */
package com.sollazo.mobileobservatorypro.rendercatalog

import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.satellites.SatelliteRenderSelection
import com.sollazo.mobileobservatorypro.satellites.SolarSystem3DSatelliteOrbit
import kotlin.math.max
import kotlin.math.min

/**
 * Packed satellite catalog: per-satellite orbital elements, SGP4 terms, colors, symbol sizes and
 * glow amounts in flat float arrays, plus an interleaved record of 44 floats per satellite.
 *
 * When the catalog holds more than 200 satellites, [withGpuMemoryFallback] creates a
 * separate reduced catalog.
 */
class PackedSatelliteRenderCatalog private constructor(
    val name: String,
    val orbits: List<SolarSystem3DSatelliteOrbit>,
    val objects: List<ArtificialSatelliteObject>,
    val elements0: FloatArray,
    val elements1: FloatArray,
    val meanMotions: FloatArray,
    val sgp4Terms0: FloatArray,
    val sgp4Terms1: FloatArray,
    val sgp4Terms2: FloatArray,
    val sgp4Terms3: FloatArray,
    val sgp4Terms4: FloatArray,
    val sgp4Terms5: FloatArray,
    val sgp4Terms6: FloatArray,
    val colors: FloatArray,
    val symbolSizes: FloatArray,
    val glowAmounts: FloatArray,
    val packedData: FloatArray,
    val epochMinimumDay: Double,
    val epochMaximumDay: Double
) {
    /**
     * Counts orbits only; the objects list is never checked against it and may hold a different
     * number of entries.
     */
    val count: Int = orbits.size

    fun withGpuMemoryFallback(): PackedSatelliteRenderCatalog {
        // At or below the limit the same instance is returned, not a copy, so callers may get back
        // the receiver itself.
        if (count <= 200) return this
        val reducedOrbits = filterGroups(orbits)
        // A hash set gives constant-time membership checks for the filter below instead of
        // scanning reducedOrbits for each object.
        val selectedIdentifiers = reducedOrbits.mapTo(HashSet<String>(reducedOrbits.size)) { it.objectId }
        // Objects keep their original order, and any object whose objectId has no surviving orbit
        // is dropped.
        val reducedObjects = objects.filterTo(ArrayList<ArtificialSatelliteObject>()) { satellite ->
            satellite.objectId in selectedIdentifiers
        }
        // The name suffix gives the reduced catalog a different name from the full one.
        return Companion.create(
            name = "$name|gpuMemoryFallback=200",
            orbits = reducedOrbits,
            objects = reducedObjects
        )
    }

    companion object {
        fun create(
            name: String,
            orbits: List<SolarSystem3DSatelliteOrbit>,
            objects: List<ArtificialSatelliteObject>
        ): PackedSatelliteRenderCatalog {
            // Snapshots the caller's lists so later changes to them cannot shift indices relative
            // to the filled arrays.
            val orderedOrbits = orbits.toList()
            val orderedObjects = objects.toList()
            // Each four-wide array holds one group of four floats per satellite at offset index *
            // 4.
            val e0 = FloatArray(orderedOrbits.size * 4)
            val e1 = FloatArray(orderedOrbits.size * 4)
            val mm = FloatArray(orderedOrbits.size)
            val s0 = FloatArray(orderedOrbits.size * 4)
            val s1 = FloatArray(orderedOrbits.size * 4)
            val s2 = FloatArray(orderedOrbits.size * 4)
            val s3 = FloatArray(orderedOrbits.size * 4)
            val s4 = FloatArray(orderedOrbits.size * 4)
            val s5 = FloatArray(orderedOrbits.size * 4)
            val s6 = FloatArray(orderedOrbits.size * 4)
            val colors = FloatArray(orderedOrbits.size * 4)
            val sizes = FloatArray(orderedOrbits.size)
            val glows = FloatArray(orderedOrbits.size)
            // Record layout per satellite: 0-3 elements0, 4-7 elements1, 8 mean motion, 9-36 the
            // seven SGP4 groups, 37 magnitude, 38-40 zero, 41-43 group RGB.
            val packed = FloatArray(orderedOrbits.size * 44)
            // The starting infinities are replaced by the first finite epoch; if none is finite
            // they survive and become NaN at construction.
            var minimumDay = Double.POSITIVE_INFINITY
            var maximumDay = Double.NEGATIVE_INFINITY

            orderedOrbits.forEachIndexed { index, orbit ->
                val epochDay = orbit.epochWholeDaysSinceJ2000.toDouble() +
                        orbit.epochDayFractionSinceJ2000
                // NaN or infinite epochs are still stored in the arrays but are left out of the
                // min/max range.
                if (epochDay.isFinite()) {
                    minimumDay = min(minimumDay, epochDay)
                    maximumDay = max(maximumDay, epochDay)
                }
                // One base serves every four-wide array; index 3 writes slots 12 to 15 of each.
                val e0Base = index * 4
                e0[e0Base] = orbit.semiMajorAxisKm
                e0[e0Base + 1] = orbit.eccentricity
                e0[e0Base + 2] = orbit.epochWholeDaysSinceJ2000
                e0[e0Base + 3] = orbit.epochDayFractionSinceJ2000
                e1[e0Base] = orbit.inclinationRad
                e1[e0Base + 1] = orbit.raanRad
                e1[e0Base + 2] = orbit.argumentPerigeeRad
                e1[e0Base + 3] = orbit.meanAnomalyRad
                mm[index] = orbit.meanMotionRadPerDay
                s0[e0Base] = orbit.sgp4Aodp
                s0[e0Base + 1] = orbit.sgp4Xnodp
                s0[e0Base + 2] = orbit.sgp4C1
                s0[e0Base + 3] = orbit.sgp4C4
                s1[e0Base] = orbit.sgp4Xmdot
                s1[e0Base + 1] = orbit.sgp4Omgdot
                s1[e0Base + 2] = orbit.sgp4Xnodot
                s1[e0Base + 3] = orbit.sgp4Xnodcf
                s2[e0Base] = orbit.sgp4T2cof
                s2[e0Base + 1] = orbit.sgp4Omgcof
                s2[e0Base + 2] = orbit.sgp4Xmcof
                s2[e0Base + 3] = orbit.sgp4C5
                s3[e0Base] = orbit.sgp4Eta
                s3[e0Base + 1] = orbit.sgp4Delmo
                s3[e0Base + 2] = orbit.sgp4Sinmo
                s3[e0Base + 3] = orbit.sgp4Aycof
                s4[e0Base] = orbit.sgp4Mode
                s4[e0Base + 1] = orbit.sgp4Isimp
                s4[e0Base + 2] = orbit.sgp4Bstar
                s4[e0Base + 3] = orbit.sgp4Xlcof
                s5[e0Base] = orbit.sgp4D2
                s5[e0Base + 1] = orbit.sgp4D3
                s5[e0Base + 2] = orbit.sgp4D4
                s5[e0Base + 3] = orbit.sgp4T3cof
                s6[e0Base] = orbit.sgp4T4cof
                s6[e0Base + 1] = orbit.sgp4T5cof
                // These two zeros only pad the last SGP4 group to four floats.
                s6[e0Base + 2] = 0f
                s6[e0Base + 3] = 0f

                // For index 2 the record starts at 88, so its sgp4Terms0 group lands in 97 to 100.
                val packBase = index * 44
                // These copies read slots just written above, so they must stay after the array
                // fills for this index.
                e0.copyInto(packed, packBase, e0Base, e0Base + 4)
                e1.copyInto(packed, packBase + 4, e0Base, e0Base + 4)
                packed[packBase + 8] = mm[index]
                s0.copyInto(packed, packBase + 9, e0Base, e0Base + 4)
                s1.copyInto(packed, packBase + 13, e0Base, e0Base + 4)
                s2.copyInto(packed, packBase + 17, e0Base, e0Base + 4)
                s3.copyInto(packed, packBase + 21, e0Base, e0Base + 4)
                s4.copyInto(packed, packBase + 25, e0Base, e0Base + 4)
                s5.copyInto(packed, packBase + 29, e0Base, e0Base + 4)
                s6.copyInto(packed, packBase + 33, e0Base, e0Base + 4)

                val group = orbit.displayGroup
                colors[e0Base] = group.red
                colors[e0Base + 1] = group.green
                colors[e0Base + 2] = group.blue
                // Alpha is fixed for every satellite; the packed record carries no alpha at all.
                colors[e0Base + 3] = 0.95f
                // Symbol size and glow depend on the display group's position in its enum.
                sizes[index] = when (group.ordinal) {
                    // Ordinals 0 and 1 get the large 18 symbol, for example ordinal 1 gives 18f.
                    0, 1 -> 18f
                    2, 3 -> 5f
                    4 -> 6f
                    // Any ordinal above 5 throws here and aborts the whole create call, so a new
                    // enum entry needs its own branch.
                    5 -> 4.5f
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only the two large-symbol groups glow; every other group gets 0.
                glows[index] = when (group.ordinal) {
                    0, 1 -> 1.1f
                    else -> 0f
                }

                packed[packBase + 37] = orbit.intrinsicMagnitude
                // Slots 38 to 40 are zero padding between the magnitude and the color.
                packed[packBase + 38] = 0f
                packed[packBase + 39] = 0f
                packed[packBase + 40] = 0f
                packed[packBase + 41] = group.red
                packed[packBase + 42] = group.green
                packed[packBase + 43] = group.blue
            }

            return PackedSatelliteRenderCatalog(
                name = name,
                orbits = orderedOrbits,
                objects = orderedObjects,
                elements0 = e0,
                elements1 = e1,
                meanMotions = mm,
                sgp4Terms0 = s0,
                sgp4Terms1 = s1,
                sgp4Terms2 = s2,
                sgp4Terms3 = s3,
                sgp4Terms4 = s4,
                sgp4Terms5 = s5,
                sgp4Terms6 = s6,
                colors = colors,
                symbolSizes = sizes,
                glowAmounts = glows,
                packedData = packed,
                epochMinimumDay = minimumDay.takeIf(Double::isFinite) ?: Double.NaN,
                epochMaximumDay = maximumDay.takeIf(Double::isFinite) ?: Double.NaN
            )
        }

        /** Keeps at most 200 orbits, chosen per display group. */
        fun filterGroups(
            source: List<SolarSystem3DSatelliteOrbit>
        ): List<SolarSystem3DSatelliteOrbit> {
            // Returns the input list itself when no reduction is needed.
            if (source.size <= 200) {
                return source
            }
            // Every enum entry gets a bucket, so each orbit finds one, and orbits keep their
            // source order within a bucket.
            val candidates = SatelliteDisplayGroup.entries.associateWith { ArrayList<SolarSystem3DSatelliteOrbit>() }
            for (orbit in source) {
                candidates[orbit.displayGroup]?.add(orbit)
            }
            // The choice of which orbits fill the 200 slots across groups is left to
            // SatelliteRenderSelection.select, which is given intrinsicMagnitude as the per-orbit
            // value.
            return SatelliteRenderSelection.select(candidates, 200) { it.intrinsicMagnitude }
        }
    }
}
