/*
 * Computes where a small body on a SolarSystem3DSmallBodyOrbit appears to an observer at a given
 * time, as a pair of angles in radians. computeApparentDirection drives the work. It splits the
 * date into whole and fractional days and asks computeHeliocentricPosition for the body's position
 * twice, once geometric and once delayed by light time. It then corrects the angles for the
 * observer's place on Earth. computeHeliocentricPosition picks a solver by the orbit's OrbitMode;
 * each solver measures time through computeDaysSinceEpoch and ends in toEclipticPosition, which
 * orients the orbit in space. The object keeps no state, so calls can come in any order.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object SkyViewSmallBodyRenderedPosition {
    /**
     * Returns {longitude in [0, 2π), latitude} in radians, or null if either value is NaN or
     * infinite, so callers must handle a missing direction. earthHelioPos is added to the body's
     * heliocentric vector, so its sign convention shapes the result.
     */
    fun computeApparentDirection(orbit: SolarSystem3DSmallBodyOrbit, jdPosition: JDPosition, earthHelioPos: Coordinates3D): FloatArray? {
        val baseJd = jdPosition.jd - 2451545.0
        // Days from JD 2451545.0 are kept as separate whole and fractional Floats, because one
        // Float of the full count would lose fractional-day resolution; e.g. 9000.75 becomes 9000f
        // and 0.75f.
        val epochWhole = floor(baseJd).toFloat()
        val epochFrac = (baseJd - floor(baseJd)).toFloat()
        val obliquity = Ecliptic.getObliquity(jdPosition.jd).toFloat()

        // This first pass uses zero light time only to measure dist1, which sets the light-time
        // delay of the second pass.
        val geom1 = computeHeliocentricPosition(orbit, epochWhole, epochFrac, obliquity, 0.0)
        val dx1 = earthHelioPos.x + geom1.x
        val dy1 = earthHelioPos.y + geom1.y
        val dz1 = earthHelioPos.z + geom1.z
        val dist1 = sqrt(dx1 * dx1 + dy1 * dy1 + dz1 * dz1)

        val geom2 = computeHeliocentricPosition(
            orbit, epochWhole, epochFrac, obliquity,
            0.0057755183 * dist1 // light time in days per AU
        )
        val dx = earthHelioPos.x + geom2.x
        val dy = earthHelioPos.y + geom2.y
        val dz = earthHelioPos.z + geom2.z

        // Floored at 1e-7 so neither the division by distance below nor the parallax term can
        // divide by zero.
        val distance = max(sqrt(dx * dx + dy * dy + dz * dz), 1e-7)
        // atan2 returns (-π, π], and Kotlin's % keeps the sign, so a negative angle is shifted up;
        // e.g. -π/2 becomes 3π/2.
        var longitude = atan2(dy, dx) % (2.0 * Math.PI)
        if (longitude < 0.0) {
            longitude += 2.0 * Math.PI
        }
        // Clamped because rounding can push dz/distance just past ±1, where asin would return NaN.
        val eclipticLatitude = asin((dz / distance).coerceIn(-1.0, 1.0))

        val eclipticLongitude = longitude
        val increasing = eclipticLatitude
        val increasing2 = max(distance, 1e-7)
        val observer = jdPosition
        val rhoSinPhi = 0.99664719
        val sinPhi = sin(observer.latitudeRad)
        val cosPhi = cos(observer.latitudeRad)
        // atan2(sinPhi, cosPhi) gives back the latitude itself. Multiplying its tangent by
        // 0.99664719 yields the reduced latitude, and the same factor also scales its sine in
        // observerRadiusEarthRadii.
        val reducedLatitudeRad = atan(0.99664719 * tan(atan2(sinPhi, cosPhi)))
        val sinReducedLatitude = sin(reducedLatitudeRad)
        val cosReducedLatitude = cos(reducedLatitudeRad)
        // Elevation is divided by 6378140.0 to put it in the Earth-radius units these terms use,
        // then added to the sine and cosine parts of the reduced latitude.
        val observerRadiusEarthRadii = (observer.elevation / 6378140.0 * sinPhi) + (rhoSinPhi * sinReducedLatitude)
        val observerRadiusEquatorialEarthRadii = (observer.elevation / 6378140.0 * cosPhi) + cosReducedLatitude
        // sine of the horizontal parallax at the body's distance
        val sinParallax = 4.2634515103856e-05 / increasing2
        // Sidereal time minus the longitude just computed, so siderealTime must be in the same
        // radians that atan2 produced.
        val hourAngleRad = observer.siderealTime - eclipticLongitude
        // Cosine of latitude minus the observer's equatorial offset along the hour angle; it is
        // the shared denominator of both atan2 calls below.
        val distanceCoordinate = cos(increasing) - observerRadiusEquatorialEarthRadii * sinParallax * cos(hourAngleRad)
        // Longitude shift caused by the observer's sideways displacement; it is zero whenever
        // sin(hourAngleRad) is zero.
        val eclipticLongitudeOffset = atan2(observerRadiusEquatorialEarthRadii * (-sinParallax) * sin(hourAngleRad), distanceCoordinate)
        // Unlike the longitude shift, this atan2 yields the corrected latitude itself, not an
        // offset to add to increasing.
        val eclipticLatitudeOffset = atan2(cos(eclipticLongitudeOffset) * (sin(increasing) - (sinParallax * observerRadiusEarthRadii)), distanceCoordinate)

        // The shifted longitude may leave [0, 2π) in either direction; % handles values above 2π
        // and the branch below handles negatives.
        val apparentLongitude = (eclipticLongitude + eclipticLongitudeOffset) % (2.0 * Math.PI)

        val result = doubleArrayOf(
            if (apparentLongitude < 0.0) apparentLongitude + 2.0 * Math.PI else apparentLongitude,
            eclipticLatitudeOffset
        )
        // NaN orbit elements or observer inputs propagate to here, and null tells the caller the
        // body cannot be placed.
        return if (result[0].isFinite() && result[1].isFinite()) {
            floatArrayOf(result[0].toFloat(), result[1].toFloat())
        } else {
            null
        }
    }

    /**
     * Returns the position at lightTimeDays before the given date. baseWhole and baseFrac count
     * days from the same origin as the orbit's epoch fields.
     */
    fun computeHeliocentricPosition(
        orbit: SolarSystem3DSmallBodyOrbit,
        baseWhole: Float,
        baseFrac: Float,
        obliquity: Float,
        lightTimeDays: Double
    ): RectangularPosition {
        val perihelionDistance = orbit.perihelionDistance
        val eccentricity = orbit.eccentricity
        return when (orbit.orbitMode) {
            SolarSystem3DSmallBodyOrbit.OrbitMode.ELLIPTIC -> {
                val semiMajorAxis = orbit.semiMajorAxis

                // Eccentricity is clamped to [0, 0.999999] so that sqrt(1 − e²) stays real and e
                // stays below 1.
                val clampedE = eccentricity.toDouble().coerceIn(0.0, 0.999999)
                val meanAnomalyAtEpoch = orbit.meanAnomalyAtEpoch
                // Mean anomaly is days since epoch × meanMotion plus its value at epoch, reduced
                // into [0, 2π).
                var anomaly = (computeDaysSinceEpoch(orbit, baseWhole, baseFrac, lightTimeDays) * orbit.meanMotion +
                        meanAnomalyAtEpoch) % (2.0 * Math.PI)
                if (anomaly < 0.0) {
                    anomaly += 2.0 * Math.PI
                }
                // The starting guess moves 0.85·e away from the mean anomaly, toward the side its
                // sine points; e.g. M = 1 rad and e = 0.5 give 1.425.
                var startE = anomaly + (if (sin(anomaly) < 0.0) -1.0 else 1.0) * (0.85 * clampedE)
                // Laguerre-Conway iteration for Kepler's equation
                for (iteration in 0 until 10) {
                    val sinE = sin(startE)
                    val cosE = cos(startE)
                    val eSinE = clampedE * sinE
                    val num = startE - eSinE - anomaly
                    val den = 1.0 - clampedE * cosE
                    val discriminant = abs(16.0 * den * den - 20.0 * num * eSinE)
                    // The square-root term takes den's sign so the two parts add in magnitude
                    // instead of cancelling. The 16 and 20 match the method's degree 5, the same
                    // 5.0 used in nextE.
                    var denominator = den + (if (den < 0.0) -1.0 else 1.0) * sqrt(discriminant)
                    // A near-zero denominator is pushed to ±1e-7 with its sign kept, so the step
                    // stays finite.
                    if (abs(denominator) < 1e-7) {
                        denominator = (if (denominator < 0.0) -1.0 else 1.0) * 1e-7
                    }
                    val nextE = startE - 5.0 * num / denominator
                    // Stops after a step of at most 1e-8 rad; otherwise the estimate from the
                    // tenth pass is used.
                    val converged = abs(nextE - startE) <= 1e-8
                    startE = nextE
                    if (converged) break
                }
                val cosE = cos(startE)
                val sinE = sin(startE)
                // Position in the orbit plane, with the focus at the origin and x pointing to
                // perihelion; atan2 and the length then give the true anomaly and the radius.
                val xOrb = semiMajorAxis * (cosE - clampedE)
                val yOrb = semiMajorAxis * sqrt(maxOf(0.0, 1.0 - clampedE * clampedE)) * sinE
                val trueAnomaly = atan2(yOrb, xOrb)
                val orbitalRadius = sqrt(xOrb * xOrb + yOrb * yOrb + 0.0)
                toEclipticPosition(orbit, trueAnomaly, orbitalRadius, obliquity)
            }
            SolarSystem3DSmallBodyOrbit.OrbitMode.NEAR_PARABOLIC -> {
                // Floored at 1e-7 because perihelion distance divides both factors of
                // gaussConstant.
                val perihelionDistanceAu = max(perihelionDistance.toDouble(), 1e-7)
                val e = eccentricity.toDouble()
                val gaussConstant = sqrt((1.0 + e) / perihelionDistanceAu) * (0.01720209895 / (perihelionDistanceAu * 2.0))
                // barkerParameter is zero when e = 1; then every series term below vanishes and
                // only the parabolic solve remains.
                val barkerParameter = (1.0 - e) / (1.0 + e)
                val daysSinceEpoch = computeDaysSinceEpoch(orbit, baseWhole, baseFrac, lightTimeDays)
                val b = gaussConstant * daysSinceEpoch
                // When the scaled elapsed time is nearly zero, the body is placed at perihelion:
                // radius q, true anomaly 0.
                if (abs(b) < 1e-7) {
                    val radius = perihelionDistanceAu
                    return toEclipticPosition(orbit, 0.0, radius, obliquity)
                }
                // r, w and x give the closed-form root of x + x³/3 = |b|; x is tan of half the
                // true anomaly, as the 2·atan(x) below shows.
                val r = atan(2.0 / (3.0 * abs(b)))
                val w = atan(tan(r / 2.0).pow(1.0 / 3.0))
                var x = 2.0 / tan(w * 2.0)
                // The closed form used |b|, so the root's sign is restored for times before the
                // epoch.
                if (daysSinceEpoch < 0.0) x = -x
                // Each outer pass sums a series correction in barkerParameter into sum, then
                // solves x + x³/3 = sum for a new x. It ends when x moves by at most 1e-12, when
                // the series diverges, or after 50 passes.
                for (iteration in 0 until 50) {
                    val xSq = x * x
                    var term = -xSq * x
                    var sum = b + barkerParameter * 2.0 * x * xSq / 3.0
                    var diverged = false
                    // Terms step through powers of barkerParameter·x². The sum stops once a term
                    // is at most 1e-12, and a term above 10000 marks divergence, which ends the
                    // outer loop after this pass.
                    for (n in 2..50) {
                        term = -term * barkerParameter * xSq
                        val addition = (n.toDouble() - (n + 1).toDouble() * barkerParameter) / (2.0 * n + 1.0) * term
                        sum += addition
                        if (abs(addition) <= 1e-12) break
                        if (abs(addition) > 10000.0) {
                            diverged = true
                            break
                        }
                    }
                    var guess = x
                    // Each step is Newton's method on guess + guess³/3 = sum, since guess − (guess
                    // + guess³/3 − sum)/(1 + guess²) simplifies to the expression below.
                    for (step in 0 until 50) {
                        val nextGuess = (sum + 2.0 * guess * guess * guess / 3.0) / (guess * guess + 1.0)
                        val settled = abs(nextGuess - guess) <= 1e-12
                        guess = nextGuess
                        if (settled) break
                    }
                    val finished = diverged || abs(guess - x) <= 1e-12
                    x = guess
                    if (finished) break
                }
                val trueAnomaly = 2.0 * atan(x)
                // Radius follows the conic equation q(1 + e)/(1 + e·cos ν), with the denominator
                // floored at 1e-7.
                val parameterDistance = (perihelionDistanceAu * (1.0 + e)) /
                        max(1e-7, 1.0 + e * cos(trueAnomaly))
                toEclipticPosition(orbit, trueAnomaly, parameterDistance, obliquity)
            }
            SolarSystem3DSmallBodyOrbit.OrbitMode.HYPERBOLIC -> {
                val perihelionDistanceAu = max(perihelionDistance.toDouble(), 1e-7)
                // e is held at 1.000001 or above, so 1 − e and e − 1 are never zero and the square
                // root below stays real.
                val e = max(eccentricity.toDouble(), 1.000001)
                val daysSinceEpoch = computeDaysSinceEpoch(orbit, baseWhole, baseFrac, lightTimeDays)
                // The semi-major axis size is q/(e − 1); e.g. q = 1 and e = 2 give 1, which makes
                // meanMotion exactly 0.01720209895.
                val semiMajorAxisAu = max(abs(perihelionDistanceAu / (1.0 - e)), 1e-7)
                val meanMotion = 0.01720209895 / (semiMajorAxisAu * sqrt(semiMajorAxisAu))
                val meanAnomalyRad = meanMotion * daysSinceEpoch
                var hyperbolicAnomaly = meanAnomalyRad
                // Newton's method on e·sinh H − H = M, run a fixed 100 times with no convergence
                // test; the denominator is its derivative, kept at least 1e-7 in size.
                repeat(100) {
                    val sinhH = (exp(hyperbolicAnomaly) - exp(-hyperbolicAnomaly)) * 0.5
                    val coshH = (exp(hyperbolicAnomaly) + exp(-hyperbolicAnomaly)) * 0.5
                    var denom = e * coshH - 1.0
                    if (abs(denom) < 1e-7) denom = (if (denom < 0.0) -1.0 else 1.0) * 1e-7
                    val delta = (meanAnomalyRad - e * sinhH + hyperbolicAnomaly) / denom
                    hyperbolicAnomaly += delta
                }
                val halfAnomaly = hyperbolicAnomaly / 2.0
                // True anomaly comes from tanh(H/2) scaled by sqrt((1 + e)/(e − 1)); the exp terms
                // build sinh and cosh by hand.
                val trueAnomaly =
                    2.0 * atan((exp(halfAnomaly) - exp(-halfAnomaly)) /
                            max(exp(halfAnomaly) + exp(-halfAnomaly), 1e-7) *
                            sqrt((1.0 + e) / (e - 1.0)))
                val parameterDistance = (perihelionDistanceAu * (1.0 + e)) /
                        max(1e-7, 1.0 + e * cos(trueAnomaly))
                toEclipticPosition(orbit, trueAnomaly, parameterDistance, obliquity)
            }
        }
    }

    /**
     * Whole and fractional parts are combined separately in Double, then the light-time delay is
     * subtracted; e.g. 9000 − 8990 + 0.25 − 0.5 − 0.01 = 9.74 days.
     */
    fun computeDaysSinceEpoch(
        orbit: SolarSystem3DSmallBodyOrbit,
        baseWhole: Float,
        baseFrac: Float,
        lightTimeDays: Double
    ): Double {
        return baseWhole.toDouble() -
            orbit.epochWhole +
            baseFrac -
            orbit.epochFraction -
            lightTimeDays
    }

    /**
     * Turns the in-plane direction at trueAnomaly using the argument of perihelion, the
     * inclination and the ascending node, then scales it by orbitalRadius; all angles are read as
     * radians.
     */
    fun toEclipticPosition(
        orbit: SolarSystem3DSmallBodyOrbit,
        trueAnomaly: Double,
        orbitalRadius: Double,
        obliquity: Float
    ): RectangularPosition {
        val inclination = orbit.inclination.toDouble()
        val argumentOfPeriapsis = orbit.argumentOfPerihelion.toDouble()
        val ascendingNode = orbit.longitudeOfAscendingNode.toDouble()
        val sinEpsilon = sin(obliquity.toDouble())
        val cosEpsilon = cos(obliquity.toDouble())
        val sinArgPeri = sin(argumentOfPeriapsis)
        val cosArgPeri = cos(argumentOfPeriapsis)
        val sinOmega = sin(ascendingNode)
        val cosOmega = cos(ascendingNode)
        val sinI = sin(inclination)
        val cosI = cos(inclination)

        val cosArgCosNode = cosArgPeri * cosOmega
        val sinArgSinNode = sinArgPeri * sinOmega
        val cosArgSinNode = cosArgPeri * sinOmega

        // Perifocal P and Q vectors, y and z rotated from the ecliptic by the obliquity
        val py = sinArgPeri * cosOmega * cosI + cosArgSinNode
        val pyEq = cosEpsilon * py - sinEpsilon * sinArgPeri * sinI
        val pzEq = sinEpsilon * py + cosEpsilon * sinArgPeri * sinI
        val qy = cosArgCosNode * cosI - sinArgSinNode
        val qyEq = cosEpsilon * qy - sinEpsilon * cosArgPeri * sinI
        val qzEq = sinEpsilon * qy + cosEpsilon * cosArgPeri * sinI

        val cosTrueAnomaly = cos(trueAnomaly)
        val sinTrueAnomaly = sin(trueAnomaly)
        // x uses the plain ecliptic combination, while y and z use the obliquity-rotated vectors;
        // each axis is (Q·sin ν + P·cos ν)·radius.
        return RectangularPosition(
            x = ((-sinArgPeri * cosOmega - cosArgSinNode * cosI) * sinTrueAnomaly + (cosArgCosNode - sinArgSinNode * cosI) * cosTrueAnomaly) * orbitalRadius,
            y = (qyEq * sinTrueAnomaly + pyEq * cosTrueAnomaly) * orbitalRadius,
            z = (qzEq * sinTrueAnomaly + pzEq * cosTrueAnomaly) * orbitalRadius
        )
    }

    /**
     * The x, y, z triple the position methods return, on the axes built in toEclipticPosition.
     */
    data class RectangularPosition(
        val x: Double,
        val y: Double,
        val z: Double
    )
}
