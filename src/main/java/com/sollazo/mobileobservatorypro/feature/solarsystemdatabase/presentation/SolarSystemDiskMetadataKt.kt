/*
 * Turns database targets into disk metadata for one date-position. Each target's object comes from
 * the factory and has its coordinates computed, and its radius, distance and magnitude inputs are
 * taken from live values, falling back to per-planet tables and then to constants. Targets whose
 * factory result is not a SolarSystemObject are dropped, so the output can be shorter than the
 * input.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseTarget

/**
 * Substitutes for the heliocentric distance passed as the diameter argument when that distance is
 * not positive and finite.
 */
private val defaultDiameterScales = mapOf(
    SolarSystemObject.Planet.Sun to 0.0,
    SolarSystemObject.Planet.Moon to 1.0,
    SolarSystemObject.Planet.Mercury to 0.39,
    SolarSystemObject.Planet.Venus to 0.72,
    SolarSystemObject.Planet.Mars to 1.52,
    SolarSystemObject.Planet.Jupiter to 5.2,
    SolarSystemObject.Planet.Saturn to 9.58,
    SolarSystemObject.Planet.Uranus to 19.2,
    SolarSystemObject.Planet.Neptune to 30.1,
    SolarSystemObject.Planet.Pluto to 39.5,
)

/**
 * Substitutes for getSemiDiameter when it is not positive and finite.
 */
private val defaultRadii = mapOf(
    SolarSystemObject.Planet.Sun to 1.0,
    SolarSystemObject.Planet.Moon to 0.00257,
    SolarSystemObject.Planet.Mercury to 0.9,
    SolarSystemObject.Planet.Venus to 0.7,
    SolarSystemObject.Planet.Mars to 0.8,
    SolarSystemObject.Planet.Jupiter to 4.2,
    SolarSystemObject.Planet.Saturn to 8.6,
    SolarSystemObject.Planet.Uranus to 18.2,
    SolarSystemObject.Planet.Neptune to 29.1,
    SolarSystemObject.Planet.Pluto to 38.5,
)

/**
 * Last resort for magnitude; getValue throws for a missing key, so every planet a target can carry
 * needs an entry.
 */
private val defaultMagnitudes = mapOf(
    SolarSystemObject.Planet.Sun to -26.8f,
    SolarSystemObject.Planet.Moon to -12.7f,
    SolarSystemObject.Planet.Mercury to -0.4f,
    SolarSystemObject.Planet.Venus to -4.4f,
    SolarSystemObject.Planet.Mars to -1.5f,
    SolarSystemObject.Planet.Jupiter to -2.7f,
    SolarSystemObject.Planet.Saturn to 0.7f,
    SolarSystemObject.Planet.Uranus to 5.7f,
    SolarSystemObject.Planet.Neptune to 7.8f,
    SolarSystemObject.Planet.Pluto to 14.4f,
)

/**
 * NaN, infinities, zero and negatives give null, so 0.0 and -3.2 give null while 2.5 stays 2.5,
 * letting callers chain ?: fallbacks.
 */
private fun positiveFiniteOrNull(value: Double): Double? =
    value.takeIf { it.isFinite() && it > 0.0 }

internal fun buildDiskMetadata(
    context: Context,
    targets: List<SolarSystemDatabaseTarget>,
    position: DatePosition,
): List<SolarSystemDiskMetadata> {
    // This map is empty, so each entry gets a null bitmap.
    val diskBitmaps = emptyMap<String, android.graphics.Bitmap>()
    return targets.mapNotNull { target ->
        val objectPosition = position.copy()
        val solarSystemObject = CelestialObjectFactory.createCelestialObjectAtDate(
            context,
            target.objectId,
            objectPosition,
        ) as? SolarSystemObject
            ?: return@mapNotNull null
        // The return value is unused; the call runs before the reads that follow.
        solarSystemObject.getCoordinatesAt(objectPosition)
        val bitmap = diskBitmaps[target.objectId]
        val phaseFraction = solarSystemObject.getPhaseFraction()
        val planet = target.planet

        // For Mars, a NaN semi-diameter falls to 0.8, and a planet absent from the table falls to
        // 1.0.
        val radius = positiveFiniteOrNull(solarSystemObject.getSemiDiameter())
            ?: defaultRadii[planet]
            ?: 1.0
        // For Jupiter, a distance of 0.0 gives 5.2; the Sun's entry of 0.0 is non-null, so it is
        // passed on unchanged.
        val diameter = positiveFiniteOrNull(solarSystemObject.heliocentricCoordinates.distance)
            ?: defaultDiameterScales[planet]
            ?: 1.0
        // This distance has no table fallback, only 1.0.
        val distance = positiveFiniteOrNull(solarSystemObject.referenceBody.getCoordinates().distance) ?: 1.0
        // Either a throw or a non-finite result moves to getMagnitude; if Venus also gets NaN from
        // that, the result is -4.4f.
        val magnitude = runCatching { solarSystemObject.computeApparentMagnitude(radius, diameter, distance) }
            .getOrNull()
            ?.takeIf { it.isFinite() }
            ?: solarSystemObject.getMagnitude().takeIf { it.isFinite() }
            ?: defaultMagnitudes.getValue(planet)

        // The apparent diameter comes straight from the object, with no finite check or fallback.
        SolarSystemDiskMetadata(
            target = target,
            bitmap = bitmap,
            apparentDiameterArcsec = solarSystemObject.getApparentDiameter(),
            apparentMagnitude = magnitude,
        )
    }
}
