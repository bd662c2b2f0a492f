/*
 * Packs small-body orbits into flat float arrays for rendering, with row i at offset i*4 in the
 * five vec4 arrays and at i*16 in orbitParamsD. create filters the input, fills every array in one
 * pass, and splits the kept rows into minor-planet and comet lists. Brightness settings are
 * applied when the rows are packed, so a change in brightness mode or limits needs a new catalog
 * from create. limitToMemoryFallback rebuilds the catalog from at most 200 rows picked by
 * selectMemoryFallbackRows, under a derived cache key so the reduced catalog is keyed apart from
 * the full one.
 */
package com.sollazo.mobileobservatorypro.rendercatalog

import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.resolveMinorPlanetPlottedBrightness
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit

class PackedSmallBodyRenderCatalog private constructor(
    val cacheKey: String,
    val orbits: List<SolarSystem3DSmallBodyOrbit>,
    val minorPlanetOrbits: List<SolarSystem3DSmallBodyOrbit>,
    val cometOrbits: List<SolarSystem3DSmallBodyOrbit>,
    val orbitParamsA: FloatArray,
    val orbitParamsB: FloatArray,
    val orbitParamsC: FloatArray,
    val magnitudeParams: FloatArray,
    val extraParams: FloatArray,
    val orbitParamsD: FloatArray,
    val minorPlanetBrightnessMode: MinorPlanetBrightnessMode,
    val minorPlanetBrightnessLow: Float,
    val minorPlanetBrightnessHigh: Float,
    val cometBrightnessMode: CometBrightnessMode,
    val cometBrightnessLow: Float,
    val cometBrightnessHigh: Float
) {
    /**
     * Counts the orbits after create's filtering, so it always equals the number of packed rows in
     * each array.
     */
    val rowCount: Int = orbits.size

    /**
     * Returns this same instance at 200 rows or fewer; otherwise it repacks. For example, cacheKey
     * "k" with 350 rows gives a catalog keyed "k|gpuMemoryFallback=200" with 200 rows.
     */
    fun limitToMemoryFallback(): PackedSmallBodyRenderCatalog {
        if (rowCount <= 200) {
            return this
        }
        val fallbackKey = buildString {
            append(cacheKey)
            append("|gpuMemoryFallback=")
            append(200)
        }
        // The brightness settings are passed through unchanged, so each kept body is plotted with
        // the same values as in the full catalog. Running create's filter again on rows it already
        // filtered removes nothing more.
        return create(
            cacheKey = fallbackKey,
            orbits = selectMemoryFallbackRows(orbits),
            minorPlanetBrightnessMode = minorPlanetBrightnessMode,
            minorPlanetBrightnessLow = minorPlanetBrightnessLow,
            minorPlanetBrightnessHigh = minorPlanetBrightnessHigh,
            cometBrightnessMode = cometBrightnessMode,
            cometBrightnessLow = cometBrightnessLow,
            cometBrightnessHigh = cometBrightnessHigh
        )
    }

    companion object {
        fun create(
            cacheKey: String,
            orbits: List<SolarSystem3DSmallBodyOrbit>,
            minorPlanetBrightnessMode: MinorPlanetBrightnessMode,
            minorPlanetBrightnessLow: Float,
            minorPlanetBrightnessHigh: Float,
            cometBrightnessMode: CometBrightnessMode,
            cometBrightnessLow: Float,
            cometBrightnessHigh: Float
        ): PackedSmallBodyRenderCatalog {
            // Minor planet 134340 is left out of the small body catalog
            val visibleOrbits = orbits.filter {
                !(it.bodyType == SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET &&
                        it.id == "ID20MinorPlanet134340")
            }
            // Every array is sized from the filtered list, not the input, so an empty or fully
            // filtered input gives zero-length arrays and a rowCount of 0.
            val orbitParamsA = FloatArray(visibleOrbits.size * 4)
            val orbitParamsB = FloatArray(visibleOrbits.size * 4)
            val orbitParamsC = FloatArray(visibleOrbits.size * 4)
            val magnitudeParams = FloatArray(visibleOrbits.size * 4)
            val extraParams = FloatArray(visibleOrbits.size * 4)
            val orbitParamsD = FloatArray(visibleOrbits.size * 16)
            visibleOrbits.forEachIndexed { index, orbit ->
                val offset = index * 4
                orbitParamsA[offset] = orbit.orbitParamAx
                orbitParamsA[offset + 1] = orbit.orbitParamAy
                orbitParamsA[offset + 2] = orbit.orbitParamAz
                orbitParamsA[offset + 3] = orbit.orbitParamAw
                orbitParamsB[offset] = orbit.orbitParamBx
                orbitParamsB[offset + 1] = orbit.orbitParamBy
                orbitParamsB[offset + 2] = orbit.orbitParamBz
                orbitParamsB[offset + 3] = orbit.orbitParamBw
                orbitParamsC[offset] = orbit.orbitParamCx
                orbitParamsC[offset + 1] = orbit.orbitParamCy
                // The third vec4 carries the orbit mode and body type as float shader codes in its
                // z and w slots.
                orbitParamsC[offset + 2] = orbit.orbitMode.shaderCode.toFloat()
                orbitParamsC[offset + 3] = orbit.bodyType.shaderCode.toFloat()
                // Each body takes 16 floats: the three orbit vec4s followed by one summary vec4
                val packedBase = index * 16
                // These copies must come after all four slots of A, B and C have been written for
                // this row. Moved earlier, they would copy zeros into orbitParamsD.
                orbitParamsA.copyInto(orbitParamsD, packedBase, offset, offset + 4)
                orbitParamsB.copyInto(orbitParamsD, packedBase + 4, offset, offset + 4)
                orbitParamsC.copyInto(orbitParamsD, packedBase + 8, offset, offset + 4)
                val orbitColor = orbit.orbitColor
                val orbitYearSeconds = orbit.magnitude
                // The when is used as a value and has no else branch, so it must cover every
                // BodyType; adding a body type will not compile until it gets a branch here.
                val absoluteMagnitude = when (orbit.bodyType) {
                    SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET ->
                        resolveMinorPlanetPlottedBrightness(
                            orbit.magnitude,
                            minorPlanetBrightnessMode,
                            minorPlanetBrightnessLow,
                            minorPlanetBrightnessHigh
                        )
                    SolarSystem3DSmallBodyOrbit.BodyType.COMET ->
                        when (cometBrightnessMode) {
                            // TRUE keeps the raw magnitude, OFFSET subtracts the low limit
                            // (magnitude 12 with low 2 gives 10), and UNIFORM gives every comet
                            // the high limit. Low is unused in UNIFORM and high is unused in
                            // OFFSET.
                            CometBrightnessMode.TRUE -> orbit.magnitude
                            CometBrightnessMode.OFFSET -> orbit.magnitude - cometBrightnessLow
                            CometBrightnessMode.UNIFORM -> cometBrightnessHigh
                        }
                }
                magnitudeParams[offset] = absoluteMagnitude
                magnitudeParams[offset + 1] = orbitColor
                magnitudeParams[offset + 2] =
                    if (orbit.bodyType == SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET) {
                        // Minor-planet markers are tripled (markerSize 2 becomes 6), while comets
                        // keep their raw size.
                        3f * orbit.markerSize
                    } else {
                        orbit.markerSize
                    }
                // The flag is 1 only for minor planets in UNIFORM mode and 0 for every comet.
                magnitudeParams[offset + 3] =
                    if (orbit.bodyType == SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET &&
                        minorPlanetBrightnessMode == MinorPlanetBrightnessMode.UNIFORM
                    ) 1f else 0f
                extraParams[offset] = orbit.extraParamX
                extraParams[offset + 1] = orbit.extraParamY
                extraParams[offset + 2] = orbit.extraParamZ
                extraParams[offset + 3] = orbit.extraParamW
                // The summary vec4 holds the raw orbit.magnitude, not the brightness-adjusted
                // value, then the colour, the body type code and a zero pad.
                orbitParamsD[packedBase + 12] = orbitYearSeconds
                orbitParamsD[packedBase + 13] = orbitColor
                orbitParamsD[packedBase + 14] = orbit.bodyType.shaderCode.toFloat()
                orbitParamsD[packedBase + 15] = 0f
            }
            return PackedSmallBodyRenderCatalog(
                cacheKey = cacheKey,
                orbits = visibleOrbits,
                minorPlanetOrbits = visibleOrbits.filter {
                    it.bodyType == SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET
                },
                cometOrbits = visibleOrbits.filter {
                    it.bodyType == SolarSystem3DSmallBodyOrbit.BodyType.COMET
                },
                orbitParamsA = orbitParamsA,
                orbitParamsB = orbitParamsB,
                orbitParamsC = orbitParamsC,
                magnitudeParams = magnitudeParams,
                extraParams = extraParams,
                orbitParamsD = orbitParamsD,
                minorPlanetBrightnessMode = minorPlanetBrightnessMode,
                minorPlanetBrightnessLow = minorPlanetBrightnessLow,
                minorPlanetBrightnessHigh = minorPlanetBrightnessHigh,
                cometBrightnessMode = cometBrightnessMode,
                cometBrightnessLow = cometBrightnessLow,
                cometBrightnessHigh = cometBrightnessHigh
            )
        }

        /**
         * Returns the list unchanged at 200 rows or fewer. Otherwise it sorts by group, then by
         * position in the default list, then by magnitude, then by id, and keeps the first 200.
         */
        internal fun selectMemoryFallbackRows(
            rows: List<SolarSystem3DSmallBodyOrbit>
        ): List<SolarSystem3DSmallBodyOrbit> {
            if (rows.size <= 200) {
                return rows
            }
            // distinct keeps each id's first position, so a repeated default id cannot have its
            // index overwritten by a later occurrence in associate.
            val defaultIdOrder = ObjectCoordinatesManager.defaultMinorPlanetIds
                .distinct()
                .withIndex()
                .associate { indexedId -> indexedId.value to indexedId.index }
            // Default minor planets first, then comets, then the remaining bodies
            val groupOrderComparator = compareBy<SolarSystem3DSmallBodyOrbit> { orbit ->
                when {
                    // The prefix is stripped before the lookup, and an id without it is looked up
                    // as it stands.
                    defaultIdOrder.containsKey(orbit.id.removePrefix("ID20MinorPlanet")) ->
                        0
                    orbit.bodyType == SolarSystem3DSmallBodyOrbit.BodyType.COMET -> 1
                    else -> 2
                }
            }
            // Bodies outside the default list all get Int.MAX_VALUE, so they tie here and are
            // ordered by the comparators that follow.
            val defaultOrderComparator = groupOrderComparator.thenBy { orbit ->
                defaultIdOrder[orbit.id.removePrefix("ID20MinorPlanet")] ?: Int.MAX_VALUE
            }
            // Ascending order puts the lower magnitude value first; comets at 8 and 14 are kept in
            // that order.
            val magnitudeOrderComparator = defaultOrderComparator.thenBy { orbit ->
                orbit.magnitude
            }
            // The id is the final tiebreak, so the same input gives the same 200 rows whatever its
            // original order.
            val stableOrderComparator = magnitudeOrderComparator.thenBy { orbit ->
                orbit.id
            }
            return rows.sortedWith(stableOrderComparator)
                .take(200)
        }
    }
}
