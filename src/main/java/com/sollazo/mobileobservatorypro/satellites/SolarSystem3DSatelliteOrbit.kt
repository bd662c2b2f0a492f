/*
 * Holds one satellite's orbit as immutable Float values: the epoch split into whole days and a day
 * fraction since J2000, the classical orbital elements, and the SGP4 propagation coefficients,
 * plus an identifier and a name derived from the NORAD number.
 */
package com.sollazo.mobileobservatorypro.satellites

/**
 * A Float keeps only about seven significant digits, so storing the whole-day count and the
 * fraction apart keeps sub-day resolution that one combined value would lose; objectId and name
 * default from noradId, and for example noradId 25544 yields the name "25544" unless one is given.
 */
data class SolarSystem3DSatelliteOrbit(
    val noradId: Int,
    val displayGroup: SatelliteDisplayGroup,
    val intrinsicMagnitude: Float,
    val epochWholeDaysSinceJ2000: Float,
    val epochDayFractionSinceJ2000: Float,
    val semiMajorAxisKm: Float,
    val eccentricity: Float,
    val inclinationRad: Float,
    val raanRad: Float,
    val argumentPerigeeRad: Float,
    val meanAnomalyRad: Float,
    val meanMotionRadPerDay: Float,
    val sgp4Mode: Float,
    val sgp4Aodp: Float,
    val sgp4Xnodp: Float,
    val sgp4C1: Float,
    val sgp4C4: Float,
    val sgp4Xmdot: Float,
    val sgp4Omgdot: Float,
    val sgp4Xnodot: Float,
    val sgp4Xnodcf: Float,
    val sgp4T2cof: Float,
    val sgp4Omgcof: Float,
    val sgp4Xmcof: Float,
    val sgp4C5: Float,
    val sgp4Eta: Float,
    val sgp4Delmo: Float,
    val sgp4Sinmo: Float,
    val sgp4Aycof: Float,
    val sgp4Xlcof: Float,
    val sgp4Isimp: Float,
    val sgp4D2: Float,
    val sgp4D3: Float,
    val sgp4D4: Float,
    val sgp4T3cof: Float,
    val sgp4T4cof: Float,
    val sgp4T5cof: Float,
    val sgp4Bstar: Float,
    val objectId: String = "ID90ArtificialSatellite$noradId",
    val name: String = noradId.toString(),
)
