/*
 * Computes where an elliptic small body sits at a given time and turns that into renderer world
 * coordinates. computeWorldPosition calls computeRectangularPosition twice. The first call, with
 * no delay, measures the distance light travels. The second call repeats the calculation at the
 * earlier moment given by that light time. computeRectangularPosition solves Kepler's equation,
 * builds the position in the orbital plane, and rotates it through the orbit angles and the
 * obliquity into equatorial rectangular AU. The object holds no state.
 */
package com.sollazo.mobileobservatorypro.opengl2

import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

internal object SolarSystemSmallBodyPositionCalculator {
    /**
     * Equatorial rectangular coordinates in AU, measured from the Sun at the orbit's focus.
     */
    data class RectangularPosition(
        val x: Double,
        val y: Double,
        val z: Double,
    )

    /**
     * Scaled, axis-permuted coordinates for the scene, plus the unscaled heliocentric distance in
     * AU.
     */
    data class WorldPosition(
        val worldX: Float,
        val worldY: Float,
        val worldZ: Float,
        val heliocentricDistanceAu: Double,
    )

    fun computeRectangularPosition(
        orbit: SolarSystem3DSmallBodyOrbit,
        currentWholeDaysSinceJ2000: Float,
        currentDayFractionSinceJ2000: Float,
        eclipticObliquityRad: Float,
        lightTimeDays: Double,
    ): RectangularPosition {
        val semiMajorAxisAu = orbit.semiMajorAxis.toDouble()
        /**
         * Clamped below 1 so the iteration and sqrt(1 - e²) stay in the elliptic case; negative
         * values become 0.
         */
        val eccentricity = orbit.eccentricity.toDouble().coerceIn(0.0, 0.999999)
        val epochAnomalyRad = orbit.meanAnomalyAtEpoch.toDouble()
        val meanMotionRadPerDay = orbit.meanMotion.toDouble()
        val epochWholeDays = orbit.epochWhole.toDouble()
        val epochFractionDays = orbit.epochFraction.toDouble()
        /**
         * Whole and fractional day parts are widened to Double and subtracted separately, so
         * elapsed time keeps its precision; lightTimeDays moves the sample earlier by the travel
         * time.
         */
        val observedDays =
            currentWholeDaysSinceJ2000.toDouble() - epochWholeDays + currentDayFractionSinceJ2000 -
                epochFractionDays - lightTimeDays
        val meanAnomalyRad = epochAnomalyRad + meanMotionRadPerDay * observedDays
        /**
         * The start guess shifts M by 0.85·e toward the side given by the sign of sin M; for e = 0
         * it is exactly M, which the first step already satisfies.
         */
        val startE = meanAnomalyRad + (if (sin(meanAnomalyRad) < 0.0) -1.0 else 1.0) * (0.85 * eccentricity)
        var eccentricAnomalyRad = startE
        // Kepler-Gleichung per Laguerre-Conway-Iteration (n = 5)
        for (iteration in 0 until 10) {
            val e = eccentricAnomalyRad
            val eSinE = eccentricity * sin(e)
            val f = e - eSinE - meanAnomalyRad
            val fdot = 1.0 - eccentricity * cos(e)
            val mf = abs(16.0 * fdot * fdot - 20.0 * f * eSinE)
            val g = fdot + (if (fdot < 0.0) -sqrt(mf) else sqrt(mf))
            // Keeps the divisor at least 1e-7 in size, with g's sign, so a near-zero denominator
            // cannot blow up the step.
            val safeG = if (abs(g) < 1.0e-7) 1.0e-7 * (if (g < 0.0) -1.0 else 1.0) else g
            val nextE = e - 5.0 * f / safeG
            // Stops once a step changes E by at most 1e-8 rad; otherwise the estimate after ten
            // steps is used.
            if (abs(nextE - e) <= 1.0e-8) {
                eccentricAnomalyRad = nextE
                break
            }
            eccentricAnomalyRad = nextE
        }
        /**
         * Perifocal coordinates with perihelion on +x; for example, e = 0 gives x = a·cos E, y =
         * a·sin E and a radius of a.
         */
        val xOrbital = semiMajorAxisAu * (cos(eccentricAnomalyRad) - eccentricity)
        val yOrbital =
            semiMajorAxisAu * sqrt(max(0.0, 1.0 - eccentricity * eccentricity)) *
                sin(eccentricAnomalyRad)
        /**
         * True anomaly and radius are read back from these coordinates rather than computed by a
         * separate formula.
         */
        val trueAnomalyRad = atan2(yOrbital, xOrbital)
        val radiusAu = hypot(xOrbital, yOrbital)
        val inclinationRad = orbit.inclination.toDouble()
        val argumentOfPerihelionRad = orbit.argumentOfPerihelion.toDouble()
        val longitudeAscendingNodeRad = orbit.longitudeOfAscendingNode.toDouble()
        val sinObliquity = sin(eclipticObliquityRad.toDouble())
        val cosObliquity = cos(eclipticObliquityRad.toDouble())
        val sinArgPerihelion = sin(argumentOfPerihelionRad)
        val cosArgPerihelion = cos(argumentOfPerihelionRad)
        val sinLongitudeAscendingNode = sin(longitudeAscendingNodeRad)
        val cosLongitudeAscendingNode = cos(longitudeAscendingNodeRad)
        val sinI = sin(inclinationRad)
        val cosI = cos(inclinationRad)
        /**
         * The p and q terms form the ecliptic unit vectors toward perihelion (P) and 90° ahead of
         * it along the orbit (Q); their y and z parts are then rotated about x by the obliquity
         * into equatorial axes.
         */
        val p1 = cosArgPerihelion * cosLongitudeAscendingNode
        val p2 = sinArgPerihelion * sinLongitudeAscendingNode
        val p3 = cosArgPerihelion * sinLongitudeAscendingNode
        val py = sinArgPerihelion * cosLongitudeAscendingNode * cosI + p3
        val pyEqu = cosObliquity * py - sinObliquity * sinArgPerihelion * sinI
        val pzEqu = cosObliquity * sinArgPerihelion * sinI + sinObliquity * py
        val qy = p1 * cosI - p2
        val qyEqu = cosObliquity * qy - sinObliquity * cosArgPerihelion * sinI
        val qzEqu = cosObliquity * cosArgPerihelion * sinI + sinObliquity * qy
        val cosTrueAnomaly = cos(trueAnomalyRad)
        val sinTrueAnomaly = sin(trueAnomalyRad)
        val px = p1 - p2 * cosI
        val qx = -sinArgPerihelion * cosLongitudeAscendingNode - p3 * cosI
        /**
         * Position is r·(P·cos ν + Q·sin ν); x needs no obliquity term because the tilt is about
         * the x axis.
         */
        return RectangularPosition(
            x = (qx * sinTrueAnomaly + px * cosTrueAnomaly) * radiusAu,
            y = (qyEqu * sinTrueAnomaly + pyEqu * cosTrueAnomaly) * radiusAu,
            z = (qzEqu * sinTrueAnomaly + pzEqu * cosTrueAnomaly) * radiusAu,
        )
    }

    fun computeWorldPosition(
        orbit: SolarSystem3DSmallBodyOrbit,
        currentWholeDaysSinceJ2000: Float,
        currentDayFractionSinceJ2000: Float,
        obliquity: Float,
        sunRectEquAu: Coordinates3D,
        auDistanceScale: Float,
    ): WorldPosition? {
        // Other orbit modes yield null, so callers must skip those bodies.
        if (orbit.orbitMode != SolarSystem3DSmallBodyOrbit.OrbitMode.ELLIPTIC) return null
        val initialRectEquAu =
            computeRectangularPosition(
                orbit = orbit,
                currentWholeDaysSinceJ2000 = currentWholeDaysSinceJ2000,
                currentDayFractionSinceJ2000 = currentDayFractionSinceJ2000,
                eclipticObliquityRad = obliquity,
                lightTimeDays = 0.0,
            )
        // Adding sunRectEquAu to the heliocentric position gives the vector whose length is used
        // as the light-travel distance.
        val geoDx = sunRectEquAu.x + initialRectEquAu.x
        val geoDy = sunRectEquAu.y + initialRectEquAu.y
        val geoDz = sunRectEquAu.z + initialRectEquAu.z
        val geoDistanceAu = sqrt(geoDx * geoDx + geoDy * geoDy + geoDz * geoDz)
        // Single light-time pass: for example, 2 AU gives 0.01155 days, and the body is recomputed
        // at that earlier moment without further iteration.
        val lightTimeDays = geoDistanceAu * 0.0057755183
        val correctedRectEquAu =
            computeRectangularPosition(
                orbit = orbit,
                currentWholeDaysSinceJ2000 = currentWholeDaysSinceJ2000,
                currentDayFractionSinceJ2000 = currentDayFractionSinceJ2000,
                eclipticObliquityRad = obliquity,
                lightTimeDays = lightTimeDays,
            )
        val heliocentricDistanceAu =
            sqrt(
                correctedRectEquAu.x * correctedRectEquAu.x + correctedRectEquAu.y * correctedRectEquAu.y + correctedRectEquAu.z * correctedRectEquAu.z,
            )
        // Rejects zero and NaN distances, since NaN fails the comparison.
        if (!(heliocentricDistanceAu > 0.0)) return null
        val epsilonRad = obliquity.toDouble()
        val sinE = sin(epsilonRad)
        val cosE = cos(epsilonRad)
        // Rotates back by the obliquity into ecliptic axes, then maps ecliptic y, z, x onto world
        // X, Y, Z; only these are scaled by auDistanceScale, while heliocentricDistanceAu stays in
        // AU.
        val planeDx = correctedRectEquAu.y * cosE + correctedRectEquAu.z * sinE
        val planeDy = correctedRectEquAu.z * cosE - correctedRectEquAu.y * sinE
        val planeDz = correctedRectEquAu.x
        val scale = auDistanceScale.toDouble()
        return WorldPosition(
            worldX = (planeDx * scale).toFloat(),
            worldY = (planeDy * scale).toFloat(),
            worldZ = (planeDz * scale).toFloat(),
            heliocentricDistanceAu = heliocentricDistanceAu,
        )
    }
}
