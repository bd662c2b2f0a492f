/*
 * Identifies a small-body render catalog by the database fingerprint plus every minor-planet and
 * comet inclusion, population, brightness and magnitude setting, and flattens all of them into one
 * string for cache lookups.
 */
package com.sollazo.mobileobservatorypro.rendercatalog

import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode

internal data class SmallBodyRenderCatalogKey(
    val databaseFingerprint: RenderDatabaseFingerprint,
    val includeMinorPlanets: Boolean,
    val includeComets: Boolean,
    val minorPlanetPopulationMode: MinorPlanetPopulationMode,
    val minorPlanetBrightnessMode: MinorPlanetBrightnessMode,
    val minorPlanetMagnitudeOffset: Float,
    val minorPlanetUniformMagnitude: Float,
    val cometPopulationMode: CometPopulationMode,
    val cometBrightnessMode: CometBrightnessMode,
    val cometMagnitudeOffset: Float,
    val cometUniformMagnitude: Float
) {
    /**
     * Each field follows its own label in a fixed order, for example
     * "small:<fingerprint>:minor=true:comet=false:mpPop=...". Enums are written by name, so
     * renaming an enum constant changes every key that uses it. Floats are written in their
     * default string form.
     */
    fun cacheKey(): String {
        return buildString {
            append("small:")
            append(databaseFingerprint.toCacheString())
            append(":minor=")
            append(includeMinorPlanets)
            append(":comet=")
            append(includeComets)
            append(":mpPop=")
            append(minorPlanetPopulationMode.name)
            append(":mpBright=")
            append(minorPlanetBrightnessMode.name)
            append(":mpOffset=")
            append(minorPlanetMagnitudeOffset)
            append(":mpUniform=")
            append(minorPlanetUniformMagnitude)
            append(":cometPop=")
            append(cometPopulationMode.name)
            append(":cometBright=")
            append(cometBrightnessMode.name)
            append(":cometOffset=")
            append(cometMagnitudeOffset)
            append(":cometUniform=")
            append(cometUniformMagnitude)
        }
    }
}
