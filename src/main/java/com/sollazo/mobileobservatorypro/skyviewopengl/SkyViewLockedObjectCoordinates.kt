/*
 * Resolves the coordinates for a locked celestial object. It prefers a supplied float array and
 * otherwise computes the position at the given Julian day. lockedCoordinatesAt picks the array by
 * object type, and coordinatesFromArray converts it, rejecting arrays that are too short or hold
 * non-finite values.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import kotlin.math.abs

internal fun CelestialObject.lockedCoordinatesAt(
    julianDayPosition: JDPosition,
    firstCoordinates: FloatArray?,
    secondCoordinates: FloatArray?,
    thirdCoordinates: FloatArray?,
    fourthCoordinates: FloatArray?
): Coordinates3D {
    // A null type from getObjectType falls to the else branch and is computed.
    val objectType = CelestialObjectFactory.getObjectType(name)
    // Branches on the ordinal of CelestialObjectFactory.Type
    return when (objectType?.ordinal) {
        // Each listed ordinal owns one array, so reordering the Type enum silently reroutes them.
        // Only ordinal 2 also tries a copy of a SolarSystemObject's equatorial coordinates before
        // computing.
        2 -> firstCoordinates?.coordinatesFromArray()
            ?: (this as? SolarSystemObject)?.equatorialCoordinates?.copy()
            ?: computePosition(julianDayPosition)
        8 -> secondCoordinates?.coordinatesFromArray()
            ?: computePosition(julianDayPosition)
        5 -> thirdCoordinates?.coordinatesFromArray()
            ?: computePosition(julianDayPosition)
        1 -> fourthCoordinates?.coordinatesFromArray()
            ?: computePosition(julianDayPosition)
        else -> computePosition(julianDayPosition)
    }
}

fun FloatArray.coordinatesFromArray(): Coordinates3D? {
    // abs(x) <= Float.MAX_VALUE is false for infinities and NaN, so [1.2, NaN] gives null. Entries
    // beyond the second are ignored.
    return if (
        size >= 2 &&
        abs(this[0]) <= Float.MAX_VALUE &&
        abs(this[1]) <= Float.MAX_VALUE
    ) {
        Coordinates3D(this[0].toDouble(), this[1].toDouble())
    } else {
        null
    }
}
