/*
 * Converts planet diameters into disc sizes. computeScaledDiameter picks the given or the tabled
 * diameter by mode, widens Saturn by 2.2 and scales by 1.1/3600. computeDiskFraction gives a
 * diameter as a fraction of the tabled one, clamped to 0..1. getPlanetByIndex maps 0 to 9 in the
 * order of SolarSystemOnlyArray.objects, where Saturn is 6 as in SaturnObject.getIndex. Invalid
 * input yields null.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject.Planet
import unnamed.ThrowHelper

/**
 * A planet missing from this map makes both functions below return null.
 */
val planetDiameters = mapOf(
    Planet.Sun to 1952.0,
    Planet.Moon to 2012.0,
    Planet.Mercury to 13.0,
    Planet.Venus to 70.0,
    Planet.Mars to 25.1,
    Planet.Jupiter to 50.1,
    Planet.Saturn to 20.8,
    Planet.Uranus to 4.1,
    Planet.Neptune to 2.4,
    Planet.Pluto to 0.12
)

fun computeScaledDiameter(planet: Planet, baseDiameter: Double, mode: SolarSystemDiskScaleMode): Float? {
    // NaN, infinite, zero and negative diameters are rejected before any scaling.
    if (!baseDiameter.isFinite() || baseDiameter <= 0) return null

    // The first scale mode keeps the given diameter, the second uses the fixed one per planet
    val diameter = when (mode.ordinal) {
        0 -> baseDiameter
        1 -> planetDiameters[planet] ?: return null
        else -> {
            ThrowHelper.throwNoWhenBranchMatched()
            return null
        }
    }.let {
        // The Saturn widening applies in both modes, after the diameter is picked.
        when (planet) {
            Planet.Saturn -> it * 2.2
            else -> it
        }
    }

    // Mode 1 for Saturn gives 20.8 × 2.2 = 45.76, and 45.76 × 1.1 / 3600 ≈ 0.01398.
    val scaled = (diameter * 1.1 / 3600.0)
    // The check drops values that became infinite or zero in the Float conversion.
    return scaled.toFloat().takeIf { f -> f.isFinite() && f > 0f }
}

fun computeDiskFraction(planet: Planet, diameter: Double): Float? =
    when {
        diameter.isFinite() && diameter > 0.0 -> {
            // A Mars diameter of 12.55 against the tabled 25.1 gives 0.5.
            val ratio = diameter / (planetDiameters[planet] ?: return null)
            // Ratios above 1 are clamped to 1; a ratio that ends at 0 yields null.
            ratio.toFloat().coerceIn(0f, 1f).takeIf { it.isFinite() && it > 0f }
        }
        else -> null
    }

fun getPlanetByIndex(index: Int): Planet? = when (index) {
    0 -> Planet.Sun
    1 -> Planet.Moon
    2 -> Planet.Mercury
    3 -> Planet.Venus
    4 -> Planet.Mars
    5 -> Planet.Jupiter
    6 -> Planet.Saturn
    7 -> Planet.Uranus
    8 -> Planet.Neptune
    9 -> Planet.Pluto
    else -> null
}
