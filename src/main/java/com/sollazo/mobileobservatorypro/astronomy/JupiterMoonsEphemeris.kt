/*
 * Computes positions of Jupiter's four largest moons for a Julian date and derives per-moon
 * occultation, transit, shadow and visibility flags from them. Each update runs
 * computeJupiterParams twice: with the directness flag false into delayedParams, and with it true
 * into directParams. The two results are copied into moonPositions.positions and
 * moonPositions.velocities. Within each pass the shared rotation angles are set first, then read
 * by computeRotatedAngle and computeMoonPosition. updateVisibility runs last because it compares
 * both sets.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class JupiterMoonsEphemeris() : MoonsEphemeris() {
    /**
     * Filled by the pass with the flag false; its moon positions become moonPositions.positions,
     * and its longitude enters the occultation angle in updateVisibility.
     */
    @JvmField
    val delayedParams = MoonPositionParameters()
    /**
     * Filled by the pass with the flag true; its moon positions become moonPositions.velocities,
     * which updateVisibility tests for occultation and transit.
     */
    @JvmField
    val directParams = MoonPositionParameters()
    /**
     * These four angles are shared by both passes and read by computeRotatedAngle. Each
     * computeJupiterParams call overwrites them, so after an update they hold the second, direct
     * pass's values.
     */
    @JvmField
    var obliquity: Double = 0.0
    @JvmField
    var nodeDifference: Double = 0.0
    @JvmField
    var solarLongitude: Double = 0.0
    @JvmField
    var jupiterNodeAngle: Double = 0.0

    companion object {
        /**
         * Four values in the moon index order used by computeMoonPosition: Io, Europa, Ganymede,
         * Callisto.
         */
        @JvmField
        val moonRadii = floatArrayOf(1821f, 1560f, 2634f, 2410f)
    }

    init {
        // Four slots, one per moon, matching the fixed loops over 0 until 4 throughout the class.
        moonPositions = MoonPositions(4)
    }

    /**
     * Per-pass working state. The per-moon arrays are indexed 0 to 3 as in computeMoonPosition,
     * and rotatedX, rotatedY and rotatedZ are scratch outputs that every computeRotatedAngle call
     * overwrites.
     */
    inner class MoonPositionParameters {
        @JvmField
        val longitudes = DoubleArray(4)
        @JvmField
        val latitudes = DoubleArray(4)
        @JvmField
        val radiusVectors = DoubleArray(4)
        @JvmField
        val positions = Array(4) { CoordinatesFloat3D() }
        @JvmField
        var rotatedX: Double = 0.0
        @JvmField
        var rotatedZ: Double = 0.0
        @JvmField
        var rotatedY: Double = 0.0
        @JvmField
        var poleAngle: Double = 0.0
        @JvmField
        var distance: Double = 0.0
        @JvmField
        var nodeLongitude: Double = 0.0
        @JvmField
        var longitude: Double = 0.0
        @JvmField
        var latitude: Double = 0.0
    }

    override fun updatePosition(datePosition: DatePosition, directnessCacheDisabled: Boolean) {
        // The directnessCacheDisabled argument reaches neither pass, which always run with false
        // and then true. It only decides whether the moons are sorted by distance.
        jdPosition.setFromDatePosition(datePosition)
        computeJupiterParams(jdPosition, directnessCacheDisabled = false, delayedParams)
        jdPosition.setFromDatePosition(datePosition)
        computeJupiterParams(jdPosition, directnessCacheDisabled = true, directParams)

        for (i in 0 until 4) {
            // The fallback cannot apply here since both arrays hold exactly four elements.
            moonPositions.positions[i] = delayedParams.positions.getOrNull(i) ?: CoordinatesFloat3D()
            moonPositions.velocities[i] = directParams.positions.getOrNull(i) ?: CoordinatesFloat3D()
        }

        // Must follow the copy loop, as it reads both positions and velocities.
        updateVisibility()

        if (directnessCacheDisabled) {
            moonPositions.sortIndicesByDistance()
        }
    }

    // Rotates the given vector through Jupiter's reference frames and returns the resulting position angle
    fun computeRotatedAngle(xCoord: Double, yCoord: Double, zCoord: Double, params: MoonPositionParameters): Double {
        // Applies planar rotations in a fixed order: by jupiterNodeAngle, nodeDifference,
        // obliquity and solarLongitude, then by params.longitude and params.latitude. The first
        // four must already be set by computeJupiterParams, and the final components are stored in
        // params rather than returned.
        val axialRotRotA = yCoord * cos(jupiterNodeAngle) - zCoord * sin(jupiterNodeAngle)
        val axialRotRotB = yCoord * sin(jupiterNodeAngle) + zCoord * cos(jupiterNodeAngle)

        val ledgeRotRotC = xCoord * cos(nodeDifference) - axialRotRotA * sin(nodeDifference)
        val ledgeRotRotD = xCoord * sin(nodeDifference) + axialRotRotA * cos(nodeDifference)

        val obliquityRotA = ledgeRotRotD * cos(obliquity) - axialRotRotB * sin(obliquity)
        val obliquityRotB = ledgeRotRotD * sin(obliquity) + axialRotRotB * cos(obliquity)

        val latitudeRotC = ledgeRotRotC * cos(solarLongitude) - obliquityRotA * sin(solarLongitude)
        val latitudeRotD = ledgeRotRotC * sin(solarLongitude) + obliquityRotA * cos(solarLongitude)

        params.rotatedX = latitudeRotC * sin(params.longitude) - latitudeRotD * cos(params.longitude)
        val shadowRotA_b = latitudeRotC * cos(params.longitude) + latitudeRotD * sin(params.longitude)

        params.rotatedZ = obliquityRotB * sin(params.latitude) + shadowRotA_b * cos(params.latitude)
        params.rotatedY = obliquityRotB * cos(params.latitude) - shadowRotA_b * sin(params.latitude)

        // atan2(x, y) measures the angle from the +y axis toward +x.
        return atan2(params.rotatedX, params.rotatedY)
    }

    /**
     * Same steps as updatePosition, but it uses the given jdPosition directly and leaves the
     * class's own jdPosition untouched.
     */
    override fun updateFromJulianDate(jdPosition: JDPosition, directnessCacheDisabled: Boolean) {
        computeJupiterParams(jdPosition, directnessCacheDisabled = false, delayedParams)
        computeJupiterParams(jdPosition, directnessCacheDisabled = true, directParams)

        for (i in 0 until 4) {
            moonPositions.positions[i] = delayedParams.positions.getOrNull(i) ?: CoordinatesFloat3D()
            moonPositions.velocities[i] = directParams.positions.getOrNull(i) ?: CoordinatesFloat3D()
        }

        updateVisibility()

        if (directnessCacheDisabled) {
            moonPositions.sortIndicesByDistance()
        }
    }

    fun computeJupiterParams(jdPosition: JDPosition, directnessCacheDisabled: Boolean, params: MoonPositionParameters) {
        // Fresh Jupiter and physical-ephemeris objects are built on each call, and the directness
        // flag is passed in as the ephemeris's initialized setting.
        val jupiter = JupiterObject().apply { setPosition(jdPosition) }
        val jupiterPhysicalEph = JupiterPhysicalEphemeris().apply {
            initialized = directnessCacheDisabled
            compute(jdPosition)
        }

        val spherical = jupiterPhysicalEph.toSpherical()
        params.longitude = spherical.x
        params.latitude = spherical.y
        params.distance = spherical.z

        val longitudes = params.longitudes
        val positions = params.positions
        val latitudes = params.latitudes
        val h = params.distance

        // The delay differs by pass: the direct pass uses Jupiter's geocentric z coordinate, the
        // delayed pass the spherical distance just read. Either is scaled by 0.0057755183 and
        // subtracted from the day count.
        val jd = jdPosition.jd
        // Light-time corrected days since JD 2443000.5
        val delay = if (directnessCacheDisabled) jupiter.geocentricEclipticCoordinates.z else h
        val dt = jd - 2443000.5 - delay * 0.0057755183

        val t = (jd - 2433282.423) / 36525.0

        // Kotlin's % keeps the dividend's sign, so for negative dt these angles can come out
        // negative. They only feed sin, cos and sums.
        val m1 = Math.toRadians((203.48895579 * dt + 106.07719) % 360)
        val m2 = Math.toRadians((101.374724735 * dt + 175.73161) % 360)
        val m3 = Math.toRadians((50.317609207 * dt + 120.55883) % 360)
        val m4 = Math.toRadians((21.571071177 * dt + 84.44459) % 360)

        val w1 = Math.toRadians((0.00712734 * dt + 188.184) % 360)
        val w2 = Math.toRadians((0.00184 * dt + 335.2868) % 360)

        val o1 = Math.toRadians((312.3346 - 0.13279386 * dt) % 360)
        val o2 = Math.toRadians((100.4411 - 0.03263064 * dt) % 360)
        val o3 = Math.toRadians((119.1942 - 0.00717703 * dt) % 360)

        val eq1 = sin(Math.toRadians(0.1720593648 * dt))
        val eq2 = sin(Math.toRadians(34.486 - 0.0161731 * dt))

        params.nodeLongitude = Math.toRadians(316.5182 - dt * 2.08e-06)

        // Perturbed longitudes
        val lon1 = m1 + Math.toRadians(0.47359 * sin(2 * (m1 - m2)) - 0.03478 * sin(w1 - w2))
        // Each longitude is its mean angle plus small periodic terms, given in degrees and
        // converted to radians before adding.
        val lon2 = m2 + Math.toRadians(1.06476 * sin(2 * (m2 - m3)) + 0.04256 * sin(m1 - 2 * m2 + w1))
        val lon3 = m3 + Math.toRadians(0.1649 * sin(m3 - w1) + 0.09081 * sin(m3 - w2))
        val lon4 = m4 + Math.toRadians(0.84287 * sin(m4 - w2) + 0.03431 * sin(w2 - w1))

        val precession = Math.toRadians(0.0003088 * t * t + 1.3966626 * t)

        longitudes[0] = lon1
        longitudes[1] = lon2
        longitudes[2] = lon3
        longitudes[3] = lon4

        // The fourth latitude uses params.nodeLongitude before precession is added below.
        latitudes[0] = atan(0.0006393 * sin(lon1 - o1))
        latitudes[1] = atan(0.0081004 * sin(lon2 - o2))
        latitudes[2] = atan(0.0032402 * sin(lon3 - o3))
        latitudes[3] = atan(-0.0076579 * sin(lon4 - params.nodeLongitude))

        val q1 = -0.0041339 * cos(2 * (m1 - m2))
        val q2 = 0.0093848 * cos(m1 - m2)
        val q3 = -0.0014388 * cos(m3 - w1)
        val q4 = -0.0073546 * cos(m4 - w2)

        // Each radius vector is a base value times one plus a small cosine term. For example, r1
        // stays between 5.90569 × 0.9958661 ≈ 5.8813 and 5.90569 × 1.0041339 ≈ 5.9301.
        val r1 = 5.90569 * (1 + q1)
        val r2 = 9.39657 * (1 + q2)
        val r3 = 14.98832 * (1 + q3)
        val r4 = 26.36273 * (1 + q4)

        params.radiusVectors[0] = r1
        params.radiusVectors[1] = r2
        params.radiusVectors[2] = r3
        params.radiusVectors[3] = r4

        for (xIndex in 0 until 4) {
            // The moon longitudes and the node receive the same precession, so their difference in
            // computeMoonPosition is unchanged by it. Latitudes were already derived from the
            // unprecessed angles.
            longitudes[xIndex] += precession
        }

        params.nodeLongitude += precession

        jupiterNodeAngle = Math.toRadians((jd - 2415020.0) / 36525 * 0.0006 + 3.120262)

        // Julian centuries from J2000 (Meeus table 31.A)
        val t2000 = jupiter.jdPosition.centuriesSince2000
        val kappa1 = 100.464407 + 1.0209774 * t2000
        val kappa2 = kappa1 + 0.00040315 * (t2000 * t2000)
        val kappa3 = kappa2 + 4.04e-07 * (t2000 * t2000 * t2000)
        solarLongitude = Math.toRadians(kappa3)
        // Used as the second rotation angle in computeRotatedAngle.
        nodeDifference = params.nodeLongitude - solarLongitude

        val o4 = 1.303267 - 0.0054965 * t2000
        val o5 = o4 + 4.66e-06 * (t2000 * t2000)
        val o6 = o5 - 2e-09 * (t2000 * t2000 * t2000)
        obliquity = Math.toRadians(o6)

        // Must run after the four shared angles are set and before computeMoonPosition, which
        // turns each moon by this pole angle.
        val o = computeRotatedAngle(0.0, 0.0, 1.0, params)

        params.poleAngle = o

        // Stored in index order 0 to 3, matching the mapping inside computeMoonPosition.
        positions[0] = computeMoonPosition(Moon.Io, params)
        positions[1] = computeMoonPosition(Moon.Europa, params)
        positions[2] = computeMoonPosition(Moon.Ganymede, params)
        positions[3] = computeMoonPosition(Moon.Callisto, params)

        // Only the delayed pass sets timeOffset.
        if (!directnessCacheDisabled) {
            // Normalise to [-PI, PI]
            moonPositions.timeOffset = (jupiterPhysicalEph.systemILongitude - jupiterPhysicalEph.systemIILongitude).toFloat()
            // Example: a difference of 4.0 becomes 4.0 − 2π ≈ −2.283. The loops also handle values
            // several turns out of range.
            while (moonPositions.timeOffset > PI) {
                moonPositions.timeOffset -= (2f * PI).toFloat()
            }
            while (moonPositions.timeOffset < -PI) {
                moonPositions.timeOffset += (2f * PI).toFloat()
            }
        }

        // Both passes set this, so the direct pass's value is the one left after an update.
        moonPositions.valid = jupiter.isNightVisible(jdPosition)
    }

    /**
     * Clears and recomputes four flags per moon. The velocities, from the direct pass, decide
     * occultation and transit; the positions, from the delayed pass, decide shadow and visibility.
     */
    fun updateVisibility() {
        for (xIndex in 0 until 4) {
            moonPositions.shadowFlags[xIndex] = false
            moonPositions.visibleFlags[xIndex] = false
            moonPositions.transitFlags[xIndex] = false
            moonPositions.occultedFlags[xIndex] = false

            // Scaled by Jupiter's oblateness
            val delayedX = moonPositions.velocities[xIndex].x.toDouble()
            val delayedY = moonPositions.velocities[xIndex].y * 1.071374
            val delayedZ = moonPositions.velocities[xIndex].z
            // Inside the unit disk after the y stretch means the moon overlaps Jupiter's outline.
            // Negative z leads to the occultation test, while zero or positive z flags a transit.
            if (delayedX * delayedX + delayedY * delayedY < 1) {
                if (delayedZ < 0) {
                    val rayX = sqrt(1 - delayedY * delayedY)
                    // rayX is the disk's half-width at the moon's y row. v is the moon's angle
                    // across that row, shifted by the longitude difference between the two passes.
                    val v = asin(delayedX / rayX) - delayedParams.longitude + directParams.longitude

                    // The threshold is π/2 as a Float. Within it the moon is flagged occulted and
                    // its x is replaced by the shifted position.
                    if (abs(v) < 1.5707963705062866) {
                        moonPositions.occultedFlags[xIndex] = true
                        moonPositions.velocities[xIndex].x = (sin(v) * rayX).toFloat()
                    }
                } else {
                    moonPositions.transitFlags[xIndex] = true
                }
            }

            val delayed2X = moonPositions.positions[xIndex].x.toDouble()
            val delayed2Y = moonPositions.positions[xIndex].y * 1.071374
            val delayed2Z = moonPositions.positions[xIndex].z

            // Same disk test on the delayed positions: positive z sets the shadow flag, otherwise
            // the visible flag.
            if (delayed2X * delayed2X + delayed2Y * delayed2Y < 1) {
                if (delayed2Z > 0) {
                    moonPositions.shadowFlags[xIndex] = true
                } else {
                    moonPositions.visibleFlags[xIndex] = true
                }
            }
        }
    }

    /**
     * Reads only the delayed pass, and an xIndex outside 0 to 3 throws. The radius vector is
     * multiplied by 71492, while longitude and latitude stay in radians.
     */
    override fun getMoonCoordinates(xIndex: Int): CoordinatesFloat3D {
        val longitude = delayedParams.longitudes[xIndex]
        val latitude = delayedParams.latitudes[xIndex]
        val radiusVector = delayedParams.radiusVectors[xIndex]
        return CoordinatesFloat3D(longitude, latitude, radiusVector * 71492.0)
    }

    fun computeMoonPosition(moon: Moon, params: MoonPositionParameters): CoordinatesFloat3D {
        // Io and any other Moon value map to index 0.
        val index = when (moon) {
            Moon.Europa -> 1
            Moon.Ganymede -> 2
            Moon.Callisto -> 3
            else -> 0
        }
        // Converts longitude from the node, latitude and radius vector into Cartesian coordinates
        // whose length equals the radius vector.
        var xCoord = params.radiusVectors[index] * cos(params.longitudes[index] - params.nodeLongitude) * cos(params.latitudes[index])
        var yCoord = params.radiusVectors[index] * sin(params.longitudes[index] - params.nodeLongitude) * cos(params.latitudes[index])
        var zCoord = params.radiusVectors[index] * sin(params.latitudes[index])

        // The rotated components come back through params. Turning them by poleAngle puts the
        // projected pole on +y: a vector with x = ρ sin P and y = ρ cos P becomes x = 0, y = ρ.
        computeRotatedAngle(xCoord, yCoord, zCoord, params)
        xCoord = params.rotatedX * cos(params.poleAngle) - params.rotatedY * sin(params.poleAngle)
        yCoord = params.rotatedX * sin(params.poleAngle) + params.rotatedY * cos(params.poleAngle)
        zCoord = params.rotatedZ

        // The shift added to x grows with |z| divided by the moon's lightTimeFactor. It is largest
        // when x is zero and vanishes when |x| equals the radius vector.
        val s = abs(zCoord) / moon.lightTimeFactor
        xCoord += sqrt(1 - (xCoord / params.radiusVectors[index]).pow(2.0)) * s
        // Perspective scaling by the distance
        val scale = params.distance / (zCoord / 2095.0 + params.distance)

        // Example: with distance 5 and z = 20, scale = 5 / (20/2095 + 5) ≈ 0.9981. x and y are
        // scaled, but z is returned unscaled.
        return CoordinatesFloat3D(scale * xCoord, scale * yCoord, zCoord)
    }
}
