package com.sollazo.mobileobservatorypro.solarsystem3d

import android.graphics.Color

/**
 * Orbit of a minor planet or comet as the 3D solar system and the sky view draw it: the osculating
 * elements (angles given in degrees, kept in radians), the epoch as whole days and day fraction since
 * J2000, the magnitude parameters and the marker's colour and size.
 */
class SolarSystem3DSmallBodyOrbit(
    val id: String,
    val bodyType: BodyType,
    val orbitMode: OrbitMode,
    val semiMajorAxis: Float,
    val perihelionDistance: Float,
    val eccentricity: Float,
    inclinationDeg: Float,
    argumentOfPerihelionDeg: Float,
    ascendingNodeDeg: Float,
    meanMotionDegPerDay: Float,
    meanAnomalyAtEpochDeg: Float,
    val epochWhole: Float,
    val epochFraction: Float,
    val magnitude: Float,
    val slopeParameter: Float,
    val extraParamX: Float,
    val extraParamY: Float,
    val extraParamZ: Float,
    val extraParamW: Float,
    val markerSize: Float,
    val name: String,
) {
    enum class BodyType(@JvmField val shaderCode: Int) {
        MINOR_PLANET(0),
        COMET(1),
    }

    enum class OrbitMode(@JvmField val shaderCode: Int) {
        ELLIPTIC(0),
        NEAR_PARABOLIC(1),
        HYPERBOLIC(2),
    }

    val inclination: Float = Math.toRadians(inclinationDeg.toDouble()).toFloat()
    val argumentOfPerihelion: Float = Math.toRadians(argumentOfPerihelionDeg.toDouble()).toFloat()
    val longitudeOfAscendingNode: Float = Math.toRadians(ascendingNodeDeg.toDouble()).toFloat()
    val meanMotion: Float = Math.toRadians(meanMotionDegPerDay.toDouble()).toFloat()
    val meanAnomalyAtEpoch: Float = Math.toRadians(meanAnomalyAtEpochDeg.toDouble()).toFloat()

    /** The marker colour (extraParamX..W as red, green, blue, alpha) as ARGB bits in a float. */
    val orbitColor: Float
        get() = java.lang.Float.intBitsToFloat(
            Color.argb(
                (extraParamW.coerceIn(0f, 1f) * 255f).toInt(),
                (extraParamX.coerceIn(0f, 1f) * 255f).toInt(),
                (extraParamY.coerceIn(0f, 1f) * 255f).toInt(),
                (extraParamZ.coerceIn(0f, 1f) * 255f).toInt(),
            )
        )

    // The vertex shader's a_OrbitShape (a, q, e, n) and a_OrbitAngles (i, omega, node, M0).
    val orbitParamAx: Float get() = semiMajorAxis
    val orbitParamAy: Float get() = perihelionDistance
    val orbitParamAz: Float get() = eccentricity
    val orbitParamAw: Float get() = meanMotion
    val orbitParamBx: Float get() = inclination
    val orbitParamBy: Float get() = argumentOfPerihelion
    val orbitParamBz: Float get() = longitudeOfAscendingNode
    val orbitParamBw: Float get() = meanAnomalyAtEpoch

    // a_EpochMode.xy: the epoch since J2000.
    val orbitParamCx: Float get() = epochWhole
    val orbitParamCy: Float get() = epochFraction
}
