/*
 * Computes where Saturn's moons appear relative to the planet's disk and flags each one by tests
 * against the disk outline and against rays that run along and against the direction toward the
 * Sun. updateFromJulianDate is the entry point. It reads Saturn's spherical position and derives
 * time offsets and angles from a light-time-corrected Julian day, storing them in fields. It then
 * calls computeMoonCoordinates for five moons. Each moon branch produces orbital elements, either
 * inline or through computeMoonParameters, and a shared tail turns them into a vector that
 * computeRingLongitude rotates, leaving the result in the ecliptic fields. Those fields and the
 * rotation constants are shared state, so computeMoonCoordinates gives meaningful results only
 * after an update has filled them, and each computeRingLongitude call overwrites the previous
 * result.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import unnamed.CommonHelpers
import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers
import unnamed.MiscUtils
import unnamed.ScaleHelpers
import unnamed.UiHelpers
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class SaturnMoonsEphemeris : MoonsEphemeris() {

    /**
     * Taken from y of Saturn's spherical coordinates in the last update; computeRingLongitude uses
     * it in its final step.
     */
    @JvmField var saturnLatitude = 0.0
    /**
     * Angle that computeRingLongitude returns for the unit z vector during the update.
     * computeMoonCoordinates combines every moon with it, so it must be set before any moon is
     * computed.
     */
    @JvmField var ringTilt = 0.0
    /**
     * Output slots of computeRingLongitude. Each call overwrites all three, and callers read them
     * straight after the call, before anything calls it again.
     */
    @JvmField var eclipticX = 0.0
    @JvmField var eclipticY = 0.0
    @JvmField var eclipticZ = 0.0
    /**
     * Null until the first update. computeMoonCoordinates dereferences it with !!, so calling that
     * method on a fresh instance throws. Its z component scales both the light-time correction and
     * the perspective factor.
     */
    @JvmField var saturnCoordinates: Coordinates3D? = null
    /**
     * Time since several fixed Julian-day epochs, in days, in years of 365.25 days or in centuries
     * of 36525 days. The letter marks the epoch, and each moon branch picks the set its series is
     * built on.
     */
    @JvmField var daysSinceEpochA = 0.0
    @JvmField var yearsSinceEpochA = 0.0
    @JvmField var daysSinceEpochB = 0.0
    @JvmField var daysSinceEpochC = 0.0
    @JvmField var centuriesSinceEpochC = 0.0
    @JvmField var yearsSinceEpochC = 0.0
    @JvmField var yearsSinceEpochD = 0.0
    @JvmField var daysSinceEpochD = 0.0
    @JvmField var centuriesSinceEpochD = 0.0
    /**
     * Radian angles used as arguments of periodic terms. A is read by the Mimas and Tethys
     * branches; B and C are read by the Enceladus and Dione branches.
     */
    @JvmField var meanAnomalyA = 0.0
    @JvmField var meanAnomalyB = 0.0
    @JvmField var meanAnomalyC = 0.0
    /**
     * Both are linear in time with opposite rates, so nodeAngle plus perihelionAngle stays at
     * 318.59 degrees (held in radians) for every date. Each of the Rhea, Titan, Hyperion and
     * Iapetus branches reads one or both.
     */
    @JvmField var nodeAngle = 0.0
    @JvmField var perihelionAngle = 0.0
    /**
     * Radian angles linear in centuries since epoch C. argumentA enters the Titan, Hyperion and
     * Iapetus series; argumentB, argumentC and argumentD enter only the Titan series.
     */
    @JvmField var argumentA = 0.0
    @JvmField var argumentB = 0.0
    @JvmField var argumentC = 0.0
    @JvmField var argumentD = 0.0
    /**
     * Fixed values, reassigned on every update and zero before the first one. The squares of M11
     * and M12 sum to one within rounding, and so do those of M22 and M21, so each pair acts as the
     * cosine and sine of one plane rotation in computeRingLongitude. computeMoonParameters also
     * reads M11 and M12.
     */
    @JvmField var rotationM12 = 0.0
    @JvmField var rotationM11 = 0.0
    @JvmField var rotationM21 = 0.0
    @JvmField var rotationM22 = 0.0
    /**
     * Linear in centuries since epoch C; only the Titan branch reads it.
     */
    @JvmField var eccentricity = 0.0
    /**
     * Taken from x of Saturn's spherical coordinates; it is the angle of the third step in
     * computeRingLongitude.
     */
    @JvmField var saturnLongitude = 0.0

    /**
     * Five slots, matching the five moons that updateFromJulianDate writes at indices 0 to 4; the
     * flag loop walks the same indices.
     */
    init {
        moonPositions = MoonPositions(5)
    }

    /**
     * Overwrites the inherited jdPosition with the converted date and runs the full update, so the
     * argument passed on is that shared field.
     */
    override fun updatePosition(position: DatePosition, sortByDistance: Boolean) {
        jdPosition.setFromDatePosition(position)
        updateFromJulianDate(jdPosition, sortByDistance)
    }

    /**
     * Rotates the given vector into Saturn's frame, stores the rotated components
     * in [eclipticX], [eclipticY] and [eclipticZ] and returns atan2(eclipticX, eclipticZ).
     */
    fun computeRingLongitude(
        x: Double,
        y: Double,
        z: Double
    ): Double {
        // The input passes through several steps in turn. First y and z are mixed by the M11/M12
        // pair. Then x and the new y are mixed by the M22/M21 pair. Then saturnLongitude and
        // saturnLatitude are folded in through GeneralHelpers calls. Only the final three
        // components are kept, in the ecliptic fields.
        val rotatedY = rotationM11 * y - rotationM12 * z
        val rotatedZ = rotationM11 * z + rotationM12 * y
        val rotatedX = rotationM22 * x - rotationM21 * rotatedY
        val sinLongitudeTerm = sin(saturnLongitude) * rotatedX
        val rotatedY2 = rotationM22 * rotatedY + rotationM21 * x
        val longitudeRotatedX = GeneralHelpers.subtractCosProduct(saturnLongitude, rotatedY2, sinLongitudeTerm)
        val cosLongitudeTerm = cos(saturnLongitude) * rotatedX
        val longitudeRotatedY = GeneralHelpers.addSinProduct(saturnLongitude, rotatedY2, cosLongitudeTerm)
        eclipticX = longitudeRotatedX
        val cosLatitudeTerm = cos(saturnLatitude) * longitudeRotatedY
        eclipticY = GeneralHelpers.addSinProduct(saturnLatitude, rotatedZ, cosLatitudeTerm)
        val cosLatitudeZ = cos(saturnLatitude) * rotatedZ
        eclipticZ = GeneralHelpers.subtractSinProduct(saturnLatitude, longitudeRotatedY, cosLatitudeZ)

        // Angle from the +z axis toward +x of the result; when both components are zero, atan2
        // gives 0. eclipticY is not part of the angle, and computeMoonCoordinates reads it as
        // depth.
        return atan2(eclipticX, eclipticZ)
    }

    override fun updateFromJulianDate(
        jdPosition: JDPosition,
        sortByDistance: Boolean
    ) {
        // A new SaturnObject and a new physical-ephemeris object are built on every call, so only
        // the fields set below carry Saturn's state between calls.
        val saturnObject = SaturnObject()
        saturnObject.setPosition(jdPosition)
        val saturnPhysicalEphemeris = SaturnPhysicalEphemeris()
        saturnPhysicalEphemeris.computeEphemeris(jdPosition)
        // x and y become the angles used by computeRingLongitude, and z feeds the light-time and
        // perspective terms, so these three assignments must come before everything below.
        saturnCoordinates = saturnPhysicalEphemeris.toSpherical()
        saturnLongitude = saturnCoordinates!!.x
        saturnLatitude = saturnCoordinates!!.y

        // Julian day corrected for light time
        val lightTimeCorrectedJD = jdPosition.jd - saturnCoordinates!!.z * 0.0057755183

        // Offsets from four fixed epochs. Example: a corrected day 36525 days past the epoch C
        // origin gives daysSinceEpochC 36525, centuriesSinceEpochC 1.0 and yearsSinceEpochC 100.0.
        // yearsSinceEpochD uses a different origin from daysSinceEpochD and centuriesSinceEpochD.
        daysSinceEpochA = lightTimeCorrectedJD - 2411093.0
        yearsSinceEpochA = daysSinceEpochA / 365.25

        daysSinceEpochB = lightTimeCorrectedJD - 2411368.0
        val yearsSinceEpochB = daysSinceEpochB / 365.25

        daysSinceEpochC = lightTimeCorrectedJD - 2415020.0
        centuriesSinceEpochC = daysSinceEpochC / 36525.0
        yearsSinceEpochC = daysSinceEpochC / 365.25

        yearsSinceEpochD = (lightTimeCorrectedJD - 2442000.5) / 365.25
        daysSinceEpochD = lightTimeCorrectedJD - 2409786.0
        centuriesSinceEpochD = daysSinceEpochD / 36525.0

        // Years from a fixed origin, shifted by 1950 − 1866.39 = 83.61 years and turned into
        // radians at 5.095 degrees per year. Example: at yearFraction 0 the angle is 83.61 × 5.095
        // ≈ 425.99 degrees ≈ 7.435 rad. The angle is not reduced to 0–2π, since only its sine is
        // used.
        val yearFraction = (lightTimeCorrectedJD - 2433282.423) / 365.25
        meanAnomalyA = (yearFraction + 1950.0 - 1866.39) * 5.095 * 0.017453292519943295
        meanAnomalyB = MiscUtils.scaledLinearIncrease(yearsSinceEpochA, 32.39, 74.4, 0.017453292519943295)
        meanAnomalyC = MiscUtils.scaledLinearIncrease(yearsSinceEpochA, 92.62, 134.3, 0.017453292519943295)

        // nodeAngle falls and perihelionAngle rises by 0.5118 degrees per year since epoch B, so
        // their sum stays at 42 + 276.59 degrees. Example: after 100 years nodeAngle is −9.18
        // degrees and perihelionAngle is 327.77 degrees.
        val nodeParam = yearsSinceEpochB * 0.5118
        nodeAngle = (42.0 - nodeParam) * 0.017453292519943295
        perihelionAngle = (nodeParam + 276.59) * 0.017453292519943295
        argumentA = MiscUtils.scaledLinearIncrease(centuriesSinceEpochC, 1222.1136, 267.2635, 0.017453292519943295)
        argumentB = MiscUtils.scaledLinearIncrease(centuriesSinceEpochC, 1221.5515, 175.4762, 0.017453292519943295)
        argumentC = MiscUtils.scaledLinearIncrease(centuriesSinceEpochC, 0.002435, 2.4891, 0.017453292519943295)
        argumentD = GraphicsHelpers.scaledDifference(centuriesSinceEpochC, 0.2597, 113.35, 0.017453292519943295)

        // These must be set before the computeRingLongitude call a few lines down and before any
        // moon is computed, because both read them.
        rotationM12 = 0.4707301101
        rotationM11 = 0.88227726
        rotationM21 = 0.1940425935
        rotationM22 = -0.9809931049

        // Example: one century after epoch C the value is 0.05589 − 0.000346 = 0.055544.
        eccentricity = 0.05589 - centuriesSinceEpochC * 0.000346
        // The unit z vector is pushed through the same steps to give the reference angle that
        // computeMoonCoordinates combines with every moon. The call also leaves that vector's
        // components in the ecliptic fields, and the moon calls then overwrite them.
        ringTilt = computeRingLongitude(0.0, 0.0, 1.0)

        // This order fixes which moon each slot holds, and the flag loop below relies on that
        // mapping.
        this.moonPositions.positions[0] = computeMoonCoordinates(MoonsEphemeris.Moon.Enceladus)
        this.moonPositions.positions[1] = computeMoonCoordinates(MoonsEphemeris.Moon.Tethys)
        this.moonPositions.positions[2] = computeMoonCoordinates(MoonsEphemeris.Moon.Dione)
        this.moonPositions.positions[3] = computeMoonCoordinates(MoonsEphemeris.Moon.Rhea)
        this.moonPositions.positions[4] = computeMoonCoordinates(MoonsEphemeris.Moon.Titan)

        // The position is set again right before the geocentric ecliptic coordinates are read. The
        // Sun is set from the same jdPosition, so both centres refer to one date.
        saturnObject.setPosition(jdPosition)
        val saturnCenter = saturnObject.geocentricEclipticCoordinates

        val sun = SunObject()
        sun.setPosition(jdPosition)
        val sunCenter = sun.geocentricEclipticCoordinates

        // Both centres are copied into Coordinates3D and passed through
        // SphericalMath.sphericalToCartesian, so the subtraction below works on that method's
        // output rather than on angles.
        val saturnCenterCartesian = Coordinates3D(saturnCenter.x, saturnCenter.y, saturnCenter.z)

        val saturnCentral = SphericalMath.sphericalToCartesian(saturnCenterCartesian)

        val sunCenterCartesian = Coordinates3D(sunCenter.x, sunCenter.y, sunCenter.z)

        val sunCentral = SphericalMath.sphericalToCartesian(sunCenterCartesian)

        val shadowDx = sunCentral.x - saturnCentral.x
        val shadowDy = sunCentral.y - saturnCentral.y
        val shadowDz = sunCentral.z - saturnCentral.z
        // Length of the difference vector. It is the divisor for normalisation, hence the 1e-8
        // guard below.
        val shadowLength = sqrt(shadowDz * shadowDz + (shadowDy * shadowDy + shadowDx * shadowDx))

        // Direction towards the sun, expressed in the frame of Saturn's apparent position
        val ringNormalToMoon: CoordinatesFloat3D? = if (shadowLength <= 1e-08) {
            // With a degenerate difference there is no direction. The loop then skips the ray
            // tests for every moon, leaving transit and occultation flags false and the velocity
            // slots zero.
            null
        } else {
            // The normalised direction is multiplied by a matrix with rows (sinL, −cosL, 0),
            // (−sinB·cosL, −sinB·sinL, cosB) and (cosL·cosB, sinL·cosB, sinB), where L and B are
            // saturnCenter.x and .y. The rows are mutually orthogonal unit vectors, so the result
            // keeps unit length, and its third component is the part along the unit vector at
            // angles L and B.
            val nx = shadowDx / shadowLength
            val ny = shadowDy / shadowLength
            val nz = shadowDz / shadowLength
            val longitude = saturnCenter.x
            val latitude = saturnCenter.y
            val sinLongitude = sin(longitude)
            val negCosLongitude = -cos(longitude)
            val m21 = sin(latitude) * negCosLongitude
            val negSinLongitude = -sin(longitude)
            val m22 = sin(latitude) * negSinLongitude
            val m23 = cos(latitude)
            val m31 = cos(longitude) * cos(latitude)
            val m32 = sin(longitude) * cos(latitude)
            val m33 = sin(latitude)
            CoordinatesFloat3D(
                0.0 * nz + (negCosLongitude * ny + sinLongitude * nx),
                m23 * nz + (m22 * ny + m21 * nx),
                nz * m33 + (ny * m32 + nx * m31)
            )
        }

        // The flags and the velocity slot are cleared first because the tests below only ever set
        // true or write a hit point. Without the reset, results from an earlier update would carry
        // into this one.
        for (moonIndex in this.moonPositions.positions.indices) {
            this.moonPositions.shadowFlags[moonIndex] = false
            this.moonPositions.visibleFlags[moonIndex] = false
            this.moonPositions.transitFlags[moonIndex] = false
            this.moonPositions.occultedFlags[moonIndex] = false
            val emptyShadowDirection = this.moonPositions.velocities[moonIndex]
            emptyShadowDirection.x = 0f
            emptyShadowDirection.y = 0f
            emptyShadowDirection.z = 0f

            // The disk test is an ellipse with semi-axis 1 in x and 1/1.1086475 ≈ 0.902 in y.
            // Example: a moon at x 0.5, y 0.8 gives 0.25 + 0.8869² ≈ 1.037 and counts as outside,
            // although 0.5² + 0.8² = 0.89 would lie inside a circle. A sum equal to 1 also counts
            // as outside.
            val moonPosition = this.moonPositions.positions[moonIndex]
            // 1.1086475 stretches y to account for Saturn's oblateness
            if (moonPosition.y * 1.1086475f * (moonPosition.y * 1.1086475f) + (moonPosition.x * moonPosition.x) < 1.0f) {
                // Inside the outline, the sign of the returned depth picks the flag: positive z
                // sets shadowFlags, zero or negative z sets visibleFlags, and never both.
                if (moonPosition.z > 0.0f) {
                    this.moonPositions.shadowFlags[moonIndex] = true
                } else {
                    this.moonPositions.visibleFlags[moonIndex] = true
                }
            }
            if (ringNormalToMoon != null) {
                // A hit on the unit sphere along the ray from the moon sets transitFlags. This
                // sphere test does not use the 1.1086475 stretch applied elsewhere.
                val ringIntersection = rayIntersection(moonPosition, ringNormalToMoon)
                if (ringIntersection != null) {
                    this.moonPositions.transitFlags[moonIndex] = true
                }
                // The same test along the opposite direction. When there is a hit, the hit point
                // is stored in the velocities slot and checked against the stretched outline.
                val shadowDirection = rayIntersection(
                    moonPosition,
                    CoordinatesFloat3D(-ringNormalToMoon.x, -ringNormalToMoon.y, -ringNormalToMoon.z)
                )
                if (shadowDirection != null) {
                    val shadowDirection2 = this.moonPositions.velocities[moonIndex]
                    shadowDirection2.x = shadowDirection.x
                    shadowDirection2.y = shadowDirection.y
                    shadowDirection2.z = shadowDirection.z
                    val scaledY = 1.1086475f * shadowDirection.y
                    // occultedFlags needs both a hit with z ≤ 0 and the stretched-ellipse test, so
                    // a sphere hit at large |y| can still leave it false. When rayIntersection
                    // returns null, the flag keeps the false from the reset.
                    this.moonPositions.occultedFlags[moonIndex] = if (shadowDirection.z <= 0.0f) {
                        scaledY * scaledY + (shadowDirection.x * shadowDirection.x) < 1.0f
                    } else {
                        false
                    }
                }
            }
        }
        // Called only after all five slots and their flags are written.
        if (sortByDistance) {
            this.moonPositions.sortIndicesByDistance()
        }
        // valid copies isNightVisible for this date; positions and flags are written whatever its
        // value.
        this.moonPositions.valid = saturnObject.isNightVisible(jdPosition)
    }

    /**
     * Precondition: updateFromJulianDate has run, because the branches read the time fields and
     * angles it sets and the tail dereferences saturnCoordinates. The result holds x and y scaled
     * for perspective, and the unscaled depth as z.
     */
    fun computeMoonCoordinates(moon: MoonsEphemeris.Moon): CoordinatesFloat3D {
        // Each branch yields longitude, radius, inclination and ascendingNode in a MoonParameters.
        // Mimas, Enceladus, Tethys and Dione build them inline with a fixed inclination. Rhea,
        // Titan, Hyperion and Iapetus pass their elements through computeMoonParameters. Any Moon
        // value not listed reaches the else branch, and the !! after the when throws
        // NullPointerException.
        val moonParameters: MoonsEphemeris.MoonParameters = when (moon) {
            MoonsEphemeris.Moon.Mimas -> {
                // The mean longitude starts from a rate of 381.994497 degrees per day since epoch
                // A. Terms in meanAnomalyA, 3× it and 5× it follow, and the result is converted to
                // radians. The anomaly then subtracts a second angle that is linear in years since
                // epoch A.
                val meanDegrees = daysSinceEpochA * 381.994497 + 127.64
                val meanLongitude =
                    (GeneralHelpers.subtractSinProduct(meanAnomalyA, 43.57, meanDegrees) - sin(meanAnomalyA * 3.0) * 0.72 -
                            sin(5.0 * meanAnomalyA) * 0.02144) * 0.017453292519943295
                val meanAnomaly = meanLongitude - (yearsSinceEpochA * 365.549 + 106.1) * 0.017453292519943295
                val centerTerms =
                    GeneralHelpers.addSinScaled(2.0, meanAnomaly, 0.025988, sin(meanAnomaly) * 2.18287)
                val equationOfCenter = (sin(3.0 * meanAnomaly) * 0.00043 + centerTerms) * 0.017453292519943295
                val mimasParameters = MoonsEphemeris.MoonParameters()
                mimasParameters.longitude = meanLongitude + equationOfCenter
                // The radius varies with the cosine of meanAnomaly + equationOfCenter. Example: a
                // cosine of 1 gives 3.06879 / 1.01905 ≈ 3.0114, and a cosine of −1 gives 3.06879 /
                // 0.98095 ≈ 3.1284.
                mimasParameters.radius = 3.06879 / (cos(meanAnomaly + equationOfCenter) * 0.01905 + 1.0)
                mimasParameters.inclination = 0.02727949620867137
                mimasParameters.ascendingNode =
                    GraphicsHelpers.scaledDifference(yearsSinceEpochA, 365.072, 54.5, 0.017453292519943295)
                mimasParameters
            }

            MoonsEphemeris.Moon.Enceladus -> {
                val meanDegrees = daysSinceEpochA * 262.7319002 + 200.317
                val longitudeTerm = GeneralHelpers.addSinProduct(meanAnomalyB, 0.25667, meanDegrees)
                val meanLongitude = (sin(meanAnomalyC) * 0.20883 + longitudeTerm) * 0.017453292519943295
                val meanAnomaly = meanLongitude - (yearsSinceEpochA * 123.44121 + 309.107) * 0.017453292519943295
                val firstTerm = sin(meanAnomaly) * 0.55577
                val equationOfCenter = (sin(2.0 * meanAnomaly) * 0.00168 + firstTerm) * 0.017453292519943295
                val enceladusParameters = MoonsEphemeris.MoonParameters()
                enceladusParameters.longitude = meanLongitude + equationOfCenter
                // Example: the radius ranges from 3.94118 / 1.00485 ≈ 3.9222 to 3.94118 / 0.99515
                // ≈ 3.9604.
                enceladusParameters.radius = 3.94118 / (cos(meanAnomaly + equationOfCenter) * 0.00485 + 1.0)
                enceladusParameters.inclination = 0.00045727626402251436
                enceladusParameters.ascendingNode =
                    GraphicsHelpers.scaledDifference(yearsSinceEpochA, 151.95, 348.0, 0.017453292519943295)
                enceladusParameters
            }

            // Tethys has no equation of centre. Its longitude is the mean motion plus terms in
            // meanAnomalyA built through GeneralHelpers and sin(5·meanAnomalyA), and its radius is
            // the constant 4.880998.
            MoonsEphemeris.Moon.Tethys -> {
                val tethysParameters = MoonsEphemeris.MoonParameters()
                val meanDegrees = daysSinceEpochA * 190.69791226 + 285.306
                val longitudeTerm = GeneralHelpers.addSinProduct(meanAnomalyA, 2.063, meanDegrees)
                val longitudeTerms = GeneralHelpers.addSinScaled(3.0, meanAnomalyA, 0.03409, longitudeTerm)
                tethysParameters.longitude = (sin(5.0 * meanAnomalyA) * 0.001015 + longitudeTerms) * 0.017453292519943295
                tethysParameters.radius = 4.880998
                tethysParameters.inclination = 0.01915673386988976
                tethysParameters.ascendingNode =
                    GraphicsHelpers.scaledDifference(yearsSinceEpochA, 72.2441, 111.33, 0.017453292519943295)
                tethysParameters
            }

            MoonsEphemeris.Moon.Dione -> {
                val meanDegrees = daysSinceEpochA * 131.53493193 + 254.712
                val meanLongitude =
                    (GeneralHelpers.subtractSinProduct(meanAnomalyB, 0.0215, meanDegrees) - sin(meanAnomalyC) * 0.01733) *
                            0.017453292519943295
                val meanAnomaly = meanLongitude - (yearsSinceEpochA * 30.82 + 174.8) * 0.017453292519943295
                val firstTerm = sin(meanAnomaly) * 0.24717
                val equationOfCenter = (sin(2.0 * meanAnomaly) * 0.00033 + firstTerm) * 0.017453292519943295
                val dioneParameters = MoonsEphemeris.MoonParameters()
                dioneParameters.longitude = meanLongitude + equationOfCenter
                // Example: the radius ranges from 6.24871 / 1.002157 ≈ 6.2353 to 6.24871 /
                // 0.997843 ≈ 6.2622.
                dioneParameters.radius = 6.24871 / (cos(meanAnomaly + equationOfCenter) * 0.002157 + 1.0)
                dioneParameters.inclination = 0.00024260076602721178
                dioneParameters.ascendingNode =
                    GraphicsHelpers.scaledDifference(yearsSinceEpochA, 30.27, 232.0, 0.017453292519943295)
                dioneParameters
            }

            // Rhea's eccentricity and perihelion come from a vector sum. perihelionX and
            // perihelionY combine perihelionAngle terms with a 0.000265 component along the
            // precession angle, and the magnitude and atan2 of that vector become the eccentricity
            // and perihelion passed on.
            MoonsEphemeris.Moon.Rhea -> {
                val precession =
                    MiscUtils.scaledLinearIncrease(yearsSinceEpochA, 10.057, 342.7, 0.017453292519943295)
                val sinComponent = sin(precession) * 0.000265
                val perihelionY = GeneralHelpers.addSinProduct(perihelionAngle, 0.001, sinComponent)
                val cosComponent = cos(precession) * 0.000265
                val perihelionX = CommonHelpers.cosineTerm(perihelionAngle, 0.001, cosComponent)
                val rheaEccentricity = sqrt(perihelionX * perihelionX + perihelionY * perihelionY)
                val rheaPerihelion = atan2(perihelionY, perihelionX)
                val nodeTerm =
                    GraphicsHelpers.scaledDifference(yearsSinceEpochA, 10.057, 345.0, 0.017453292519943295)
                val meanDegrees = daysSinceEpochA * 79.6900472 + 359.244
                val meanLongitude = (sin(nodeTerm) * 0.086754 + meanDegrees) * 0.017453292519943295
                val inclinationDegrees = CommonHelpers.cosineTerm(nodeTerm, 0.346898, 28.0362)
                val rheaInclination = (cos(nodeAngle) * 0.0193 + inclinationDegrees) * 0.017453292519943295
                val nodeDegrees = GeneralHelpers.addSinProduct(nodeTerm, 0.736936, 168.8034)
                // Mind the argument order. The fifth argument, built from nodeAngle and
                // nodeDegrees, lands in the parameter named inclination, and rheaInclination lands
                // in the one named node. computeMoonParameters subtracts a constant from the fifth
                // and takes the sine and cosine of the sixth.
                computeMoonParameters(
                    rheaEccentricity,
                    meanLongitude,
                    rheaPerihelion,
                    8.725924,
                    (sin(nodeAngle) * 0.041 + nodeDegrees) * 0.017453292519943295,
                    rheaInclination
                )
            }

            // Titan's mean longitude advances 22.57697855 degrees per day from epoch B, and its
            // inclination and node vary with nodeAngle. shiftX and shiftY form a vector whose
            // angle and length feed the perihelion, longitude and inclination corrections below.
            MoonsEphemeris.Moon.Titan -> {
                val meanDegrees = daysSinceEpochB * 22.57697855 + 261.1582
                val meanLongitude = (sin(nodeAngle) * 0.074025 + meanDegrees) * 0.017453292519943295
                // The inclination stays within 27.45141 ± 0.295999 degrees, about 27.16 to 27.75,
                // so sin(titanInclination), used as a divisor below, is near 0.46 and never zero.
                val titanInclination = (cos(nodeAngle) * 0.295999 + 27.45141) * 0.017453292519943295
                val titanNode = (sin(nodeAngle) * 0.628808 + 168.66925) * 0.017453292519943295
                val sinArgumentC = sin(argumentC)
                val shiftY = sin(titanNode - argumentD) * sinArgumentC
                val cosArgumentC = cos(argumentC)
                val sinInclinationTerm = sin(titanInclination) * cosArgumentC
                val sinArgumentC2 = sin(argumentC)
                val cosInclinationTerm = cos(titanInclination) * sinArgumentC2
                val shiftX = sinInclinationTerm - cos(titanNode - argumentD) * cosInclinationTerm
                // nodeShift and shiftMagnitude are the polar form of (shiftX, shiftY);
                // sinArgumentC2 repeats the value of sinArgumentC.
                val nodeShift = atan2(shiftY, shiftX)
                val shiftMagnitude = sqrt(shiftX * shiftX + shiftY * shiftY)
                var perihelionArgument = perihelionAngle - titanNode - nodeShift
                var titanPerihelion = 0.0
                // Iterate the perihelion correction
                repeat(3) {
                    // Three passes of a fixed-point update. Each pass derives titanPerihelion from
                    // the current argument and then refreshes the argument from it, so after the
                    // loop perihelionArgument matches the last titanPerihelion. The number of
                    // passes is fixed; convergence is not tested.
                    titanPerihelion =
                        (sin(perihelionArgument * 2.0) - sin(3.590571622348327)) * 0.0065476027 + perihelionAngle
                    perihelionArgument = titanPerihelion - titanNode - nodeShift
                }
                // Reads the final perihelionArgument, so it must come after the loop.
                val baseEccentricity =
                    (cos(perihelionArgument * 2.0) - cos(3.590571622348327)) * 0.00019048 + 0.029092
                val doubleArgument = (argumentA - titanPerihelion) * 2.0
                val sinInclination = sin(titanInclination)
                val nodeY = sin(titanNode - argumentD) * sinInclination
                val cosArgumentC2 = cos(argumentC)
                val sinInclinationTerm2 = sin(titanInclination) * cosArgumentC2
                val nodeXTerm = cos(titanNode - argumentD) * sinInclinationTerm2
                val correctedNode =
                    atan2(nodeY, GeneralHelpers.subtractCosProduct(titanInclination, sin(argumentC), nodeXTerm)) +
                            argumentD
                val titanEccentricity =
                    CommonHelpers.cosineTerm(doubleArgument, baseEccentricity * 0.002778797, baseEccentricity)
                val perihelionLongitude =
                    GeneralHelpers.addSinProduct(doubleArgument, 0.0027788259685627716, titanPerihelion)
                val nodeArgument = argumentA * 2.0 - 2.0 * correctedNode + nodeShift
                val eccentricityTerm = sin(doubleArgument) * (0.9375 * baseEccentricity * baseEccentricity)
                val longitudeTerms = GeneralHelpers.addSinScaled(
                    argumentA - correctedNode,
                    2.0,
                    0.1875 * shiftMagnitude * shiftMagnitude,
                    eccentricityTerm
                )
                // This is the class field set in the update, not a local; it scales the argumentB
                // terms of the longitude correction.
                val eccentricityY = this.eccentricity
                val sinArgumentB = sin(argumentB) * eccentricityY
                val eccentricityY2 = this.eccentricity
                val correctedLongitude = meanLongitude -
                        (sin(argumentB * 2.0) * (0.75 * eccentricityY2 * eccentricityY2) + sinArgumentB + longitudeTerms) *
                        0.004446121549700435
                val nodeFactor = shiftMagnitude * 0.0005557651937125544
                val correctedInclination = CommonHelpers.cosineTerm(nodeArgument, nodeFactor, titanInclination)
                // The node expression divides by sin(titanInclination), which the range noted
                // above keeps away from zero. As with Rhea, the fifth argument is node-like and
                // the sixth is an inclination.
                computeMoonParameters(
                    titanEccentricity,
                    correctedLongitude,
                    perihelionLongitude,
                    20.216193,
                    sin(nodeArgument) * nodeFactor / sin(titanInclination) + titanNode,
                    correctedInclination
                )
            }

            // Hyperion's angles eta, zeta, theta, alpha, beta, omega and phi are linear in time
            // from epochs C and D. Semi-major axis, eccentricity, perihelion longitude, mean
            // longitude, inclination and node are each a constant wrapped in a chain of sine or
            // cosine terms in those angles, nested through the helper calls.
            MoonsEphemeris.Moon.Hyperion -> {
                val eta = MiscUtils.scaledLinearIncrease(daysSinceEpochC, 0.5621071, 92.39, 0.017453292519943295)
                val years = yearsSinceEpochC
                val zeta = GraphicsHelpers.scaledDifference(years, 19.18, 148.19, 0.017453292519943295)
                val theta = GraphicsHelpers.scaledDifference(yearsSinceEpochD, 35.41, 184.8, 0.017453292519943295)
                val thetaShifted = theta - 0.1308996938995747
                val alpha = MiscUtils.scaledLinearIncrease(years, 12.22, 176.0, 0.017453292519943295)
                val beta = MiscUtils.scaledLinearIncrease(years, 24.44, 8.0, 0.017453292519943295)
                val betaShifted = beta + 0.08726646259971647
                val omega = GraphicsHelpers.scaledDifference(years, 18.67088, 69.898, 0.017453292519943295)
                // Twice the gap between omega and argumentA; it adds a last term to the
                // eccentricity, the perihelion longitude and the mean longitude.
                val doubleOmegaOffset = (omega - argumentA) * 2.0
                val phi = GraphicsHelpers.scaledDifference(years, 2.292, 94.9, 0.017453292519943295)
                val axisBase = GeneralHelpers.subtractCosProduct(eta, 0.08686, 24.50601)
                val zetaPlusEta = zeta + eta
                val axisWithSum = GeneralHelpers.subtractCosProduct(zetaPlusEta, 0.00166, axisBase)
                val zetaMinusEta = zeta - eta
                val semiMajorAxis = CommonHelpers.cosineTerm(zetaMinusEta, 0.00175, axisWithSum)
                val eccentricityBase = CommonHelpers.cosineTerm(
                    zeta,
                    0.02303,
                    CommonHelpers.cosineTerm(
                        zetaMinusEta,
                        0.000235,
                        GeneralHelpers.subtractCosProduct(
                            zetaPlusEta,
                            0.000167,
                            GeneralHelpers.subtractCosProduct(eta, 0.004099, 0.103458)
                        )
                    )
                )
                val twoZeta = 2.0 * zeta
                val eccentricityTwoZeta = GeneralHelpers.subtractCosProduct(twoZeta, 0.00212, eccentricityBase)
                val threeZeta = 3.0 * zeta
                val hyperionEccentricity = CommonHelpers.cosineTerm(
                    doubleOmegaOffset,
                    0.00013,
                    CommonHelpers.cosineTerm(threeZeta, 0.000151, eccentricityTwoZeta)
                )
                // The periodic sum is in degrees. It is converted to radians before omega, already
                // in radians, is added.
                val perihelionLongitude = (GeneralHelpers.subtractSinProduct(
                    threeZeta, 0.2419,
                    GeneralHelpers.addSinProduct(
                        twoZeta, 1.668,
                        GeneralHelpers.subtractSinProduct(
                            zeta, 12.872,
                            GeneralHelpers.subtractSinProduct(
                                zetaMinusEta, 0.3573,
                                GeneralHelpers.subtractSinProduct(
                                    zetaPlusEta, 0.2657,
                                    GeneralHelpers.subtractSinProduct(eta, 0.4457, sin(phi) * 0.15648)
                                )
                            )
                        )
                    )
                ) - sin(doubleOmegaOffset) * 0.07) * 0.017453292519943295 + omega
                // The innermost value is the mean motion, 16.91993829 degrees per day since epoch
                // C plus 177.047. The surrounding helpers wrap it with periodic terms, and the
                // degree total is converted to radians only at the end.
                val meanLongitude = (GeneralHelpers.addSinProduct(
                    beta, 0.017,
                    GeneralHelpers.subtractSinProduct(
                        alpha, 0.013,
                        GeneralHelpers.subtractSinProduct(
                            twoZeta, 0.0098,
                            GeneralHelpers.subtractSinProduct(
                                zeta, 0.26,
                                GeneralHelpers.addSinProduct(
                                    zetaMinusEta, 0.2112,
                                    GeneralHelpers.addSinProduct(
                                        zetaPlusEta, 0.2275,
                                        GeneralHelpers.addSinScaled(
                                            2.0, eta, 0.007,
                                            GeneralHelpers.addSinProduct(
                                                eta, 9.142,
                                                GeneralHelpers.addSinProduct(
                                                    phi, 0.15648,
                                                    daysSinceEpochC * 16.91993829 + 177.047
                                                )
                                            )
                                        ) - sin(3.0 * eta) * 0.014
                                    )
                                )
                            )
                        )
                    )
                ) - sin(doubleOmegaOffset) * 0.0303) * 0.017453292519943295
                val inclinationBase = CommonHelpers.cosineTerm(phi, 0.643486, 27.3347)
                val hyperionInclination = (CommonHelpers.cosineTerm(
                    theta,
                    0.018,
                    CommonHelpers.cosineTerm(nodeAngle, 0.315, inclinationBase)
                ) - cos(betaShifted) * 0.018) * 0.017453292519943295
                val nodeBase = CommonHelpers.cosineTerm(phi, 1.40136, 168.6812)
                val nodeTerms = GeneralHelpers.subtractSinProduct(
                    betaShifted,
                    0.0392,
                    GeneralHelpers.addSinProduct(nodeAngle, 0.68599, nodeBase)
                )
                // Unlike Rhea and Titan, Hyperion passes a computed semi-major axis rather than a
                // constant.
                computeMoonParameters(
                    hyperionEccentricity,
                    meanLongitude,
                    perihelionLongitude,
                    semiMajorAxis,
                    (sin(thetaShifted) * 0.0366 + nodeTerms) * 0.017453292519943295,
                    hyperionInclination
                )
            }

            // titanLongitude uses the same daily rate, offset and epoch as Titan's mean longitude,
            // without Titan's sine term. The angles l, g, g1, ls, gs, lt and gt, and the
            // combinations u1 to u5 and w1 to w6, are sums and differences of these linear angles.
            // Each element is a base value plus terms in them.
            MoonsEphemeris.Moon.Iapetus -> {
                val titanLongitude =
                    MiscUtils.scaledLinearIncrease(daysSinceEpochB, 22.57697855, 261.1582, 0.017453292519943295)
                val centuries = centuriesSinceEpochC
                val solarPerihelion =
                    MiscUtils.scaledLinearIncrease(centuries, 0.562, 91.796, 0.017453292519943295)
                val psi = GraphicsHelpers.scaledDifference(centuries, 0.195, 4.367, 0.017453292519943295)
                val theta = GraphicsHelpers.scaledDifference(centuries, 3.198, 146.819, 0.017453292519943295)
                val phi = MiscUtils.scaledLinearIncrease(centuries, 1.521, 60.47, 0.017453292519943295)
                val bigPhi = GraphicsHelpers.scaledDifference(centuries, 2.091, 205.055, 0.017453292519943295)
                val centuriesD = centuriesSinceEpochD
                // Linear in centuries since epoch D. It divides the perihelion correction below
                // and reaches zero only about 24.5 centuries before that epoch (0.028298 /
                // 0.001156 ≈ 24.48).
                val baseEccentricity = 0.001156 * centuriesD + 0.028298
                val perihelion0 =
                    MiscUtils.scaledLinearIncrease(centuriesD, 11.71, 352.91, 0.017453292519943295)
                val mu =
                    MiscUtils.scaledLinearIncrease(daysSinceEpochD, 4.53795125, 76.3852, 0.017453292519943295)
                val iapetusInclination = (0.0054 * centuriesD * centuriesD * centuriesD +
                        ScaleHelpers.subtractProduct(centuriesD, 0.072, centuriesD, 18.4602 - 0.9518 * centuriesD)) *
                        0.017453292519943295
                val iapetusNode = MiscUtils.scaledLinearIncrease(
                    centuriesD,
                    centuriesD,
                    0.008 * centuriesD +
                            CommonHelpers.addProduct(centuriesD, 0.116, centuriesD, 143.198 - 3.919 * centuriesD),
                    0.017453292519943295
                )
                val l = mu - perihelion0
                val g0 = perihelion0 - iapetusNode
                val g = g0 - psi
                val g1 = g0 - phi
                val ls = argumentA - solarPerihelion
                val gs = solarPerihelion - theta
                val lt = titanLongitude - perihelionAngle
                val gt = perihelionAngle - bigPhi
                val u1 = (l + g - ls - gs) * 2.0
                val lPlusG1 = l + g1
                val u2 = lPlusG1 - lt - gt
                val u3 = lt + gt - g1
                val u4 = (gs + ls) * 2.0
                val semiMajorAxis = CommonHelpers.cosineTerm(u2, 0.058222, CommonHelpers.cosineTerm(u1, 0.004638, 58.935028))
                val w1 = g1 - gt
                val eccentricityW1 = GeneralHelpers.subtractCosProduct(w1, 0.0014097, baseEccentricity)
                val w2 = u4 - g * 2.0
                val eccentricityW2 = CommonHelpers.cosineTerm(w2, 0.0003733, eccentricityW1)
                val w3 = (g - ls - gs) * 2.0 + l
                val eccentricityW3 =
                    CommonHelpers.cosineTerm(l, 0.0002408, CommonHelpers.cosineTerm(w3, 0.000118, eccentricityW2))
                val w4 = l + u2
                val iapetusEccentricity =
                    CommonHelpers.cosineTerm(u3, 0.000619, CommonHelpers.cosineTerm(w4, 0.0002849, eccentricityW3))
                val perihelionTerms = GeneralHelpers.addSinProduct(
                    w4, 0.01632,
                    GeneralHelpers.addSinProduct(
                        l, 0.0138,
                        GeneralHelpers.subtractSinProduct(
                            w3, 0.00676,
                            GeneralHelpers.addSinProduct(w2, 0.02139, sin(w1) * 0.08077)
                        )
                    )
                )
                val perihelionLongitude =
                    (sin(u3) * 0.03547 + perihelionTerms) * 0.017453292519943295 / baseEccentricity + perihelion0
                val longitudeTerms = GeneralHelpers.subtractSinProduct(
                    u4, 0.02231,
                    GeneralHelpers.subtractSinProduct(
                        ls, 0.06312,
                        GeneralHelpers.subtractSinProduct(u1, 0.00789, sin(u2) * 0.04299)
                    ) - sin(2.0 * ls) * 0.00295
                )
                val u5 = u4 + psi
                val meanLongitude = mu - (sin(u5) * 0.0065 + longitudeTerms) * 0.017453292519943295
                val inclinationCos = cos(u5) * 0.04204
                val w5 = lPlusG1 + lt + gt + phi
                val inclinationTerms = CommonHelpers.cosineTerm(w5, 0.00235, inclinationCos)
                val w6 = u2 + phi
                val correctedInclination =
                    (cos(w6) * 0.0036 + inclinationTerms) * 0.017453292519943295 + iapetusInclination
                val nodeTerms = GeneralHelpers.addSinProduct(w5, 0.00235, sin(u5) * 0.04204)
                // The node correction is divided by sin(iapetusInclination) before iapetusNode is
                // added. The fifth and sixth arguments follow the same order as for Rhea and
                // Titan.
                computeMoonParameters(
                    iapetusEccentricity,
                    meanLongitude,
                    perihelionLongitude,
                    semiMajorAxis,
                    (sin(w6) * 0.00358 + nodeTerms) * 0.017453292519943295 / sin(iapetusInclination) + iapetusNode,
                    correctedInclination
                )
            }

            else -> null
        }!!

        // Shared tail. moonParametricAngle is longitude minus ascendingNode, and the node is
        // shifted by the same constant that computeMoonParameters uses.
        val moonOrbitalMeanAnomaly: Double = moonParameters.longitude
        val moonBodyTheta: Double = moonParameters.ascendingNode
        val moonParametricAngle: Double = moonOrbitalMeanAnomaly - moonBodyTheta
        val moonBodyTheta2Minus: Double = moonBodyTheta - 2.946311254242652
        val moonSemimajorAxis: Double = moonParameters.radius
        val cosArgument: Double = cos(moonParametricAngle)
        val cosProduct: Double = cos(moonBodyTheta2Minus) * cosArgument
        val sinArgument: Double = sin(moonParametricAngle)
        val sinProduct: Double = cos(moonParameters.inclination) * sinArgument
        // dx2, dy2 and the z passed below rotate a point at angle moonParametricAngle, on a circle
        // of the given radius, by the inclination and the shifted node. Their squared sum equals
        // radius², since cos²u + cos²i·sin²u + sin²i·sin²u = 1.
        val dx2: Double = (cosProduct - sin(moonBodyTheta2Minus) * sinProduct) * moonSemimajorAxis
        val moonSemimajorAxis2: Double = moonParameters.radius
        val sinArgument2: Double = sin(moonParametricAngle)
        val cosNodeProduct: Double = cos(moonBodyTheta2Minus) * sinArgument2
        val cosInclinationProduct: Double = cos(moonParameters.inclination) * cosNodeProduct
        val cosArgument2: Double = cos(moonParametricAngle)
        val dy2: Double =
            (sin(moonBodyTheta2Minus) * cosArgument2 + cosInclinationProduct) * moonSemimajorAxis2
        val moonSemimajorAxis3: Double = moonParameters.radius
        val sinRadius: Double = sin(moonParametricAngle) * moonSemimajorAxis3
        // The rotated vector is read back from eclipticX, eclipticY and eclipticZ straight after
        // this call; any other computeRingLongitude call in between would replace it.
        computeRingLongitude(dx2, dy2, sin(moonParameters.inclination) * sinRadius)
        val ringX: Double = eclipticX
        // x and z of the rotated vector are combined with the sine and cosine of ringTilt through
        // the helpers, while eclipticY is kept unchanged as depth.
        val cosRingX: Double = cos(ringTilt) * ringX
        val ringZ: Double = eclipticZ
        val rotatedRingX: Double = GeneralHelpers.subtractSinProduct(ringTilt, ringZ, cosRingX)
        val ringX2: Double = eclipticX
        val sinRingX: Double = sin(ringTilt) * ringX2
        val ringZ2: Double = eclipticZ
        val rotatedRingY: Double = CommonHelpers.cosineTerm(ringTilt, ringZ2, sinRingX)
        val depth: Double = eclipticY
        // Correction for the differential light time of the moon
        val lightTimeCorrection: Double = abs(depth) / moon.lightTimeFactor
        // The square-root factor is sqrt(1 − (x/r)²). Example: x at 0.6 of the radius gives 0.8.
        // The light-time shift is therefore largest near x = 0 and vanishes at x = ±r; if |x|
        // exceeds r, the root is NaN.
        val correctedX: Double =
            sqrt(1.0 - (rotatedRingX / moonParameters.radius).pow(2.0)) * lightTimeCorrection + rotatedRingX

        val saturnDistance: Double = saturnCoordinates!!.z
        // Perspective factor D / (D + depth / 2475). Example: D = 9 and depth 20 give 9 / 9.00808
        // ≈ 0.99910. A depth of 0 gives exactly 1; positive depth shrinks x and y, and negative
        // depth enlarges them.
        val perspectiveScale: Double = saturnDistance / (depth / 2475.0 + saturnCoordinates!!.z)
        return CoordinatesFloat3D(
            correctedX * perspectiveScale,
            rotatedRingY * perspectiveScale,
            depth
        )
    }

    /**
     * Expands eccentricity, mean longitude and perihelion into a longitude and a radius, using a
     * series with powers of e up to e⁵ on up to five times the mean anomaly. It then turns the
     * inclination and node using rotationM11 and rotationM12, so an update must have set those
     * fields.
     */
    fun computeMoonParameters(
        eccentricity: Double,
        meanLongitude: Double,
        perihelionLongitude: Double,
        semiMajorAxis: Double,
        inclination: Double,
        node: Double
    ): MoonsEphemeris.MoonParameters {
        val d3: Double = eccentricity * eccentricity
        val d4: Double = d3 * eccentricity
        // d5 is meanLongitude minus perihelionLongitude; every term of the series takes a multiple
        // of it.
        val d5: Double = meanLongitude - perihelionLongitude
        // Equation of center as a series in the eccentricity
        val firstOrder: Double =
            CommonHelpers.addProduct(d4, 0.0520833333, d3, 2.0 * eccentricity - 0.25 * d4)
        val firstTerm: Double = sin(d5) * firstOrder
        val secondTerms: Double = GeneralHelpers.addSinScaled(
            2.0,
            d5,
            ScaleHelpers.subtractProduct(d3, 0.458333333, d3, d3 * 1.25),
            firstTerm
        )
        // d6 is the full series correction in radians. It is added to the longitude and, inside
        // the cosine, to the angle used for the radius.
        val d6: Double = GeneralHelpers.addSinScaled(
            5.0,
            d5,
            1.142708 * d3 * d4,
            GeneralHelpers.addSinScaled(
                4.0,
                d5,
                1.072917 * d3 * d3,
                GeneralHelpers.addSinScaled(
                    3.0,
                    d5,
                    ScaleHelpers.subtractProduct(d3, 0.671875, d4, d4 * 1.083333333),
                    secondTerms
                )
            )
        )
        // d7 is the parameter named inclination minus the constant also subtracted from the node
        // in computeMoonCoordinates. numerator2 and denominator are the sine-side and cosine-side
        // parts from which the new inclination and node shift are taken.
        val d7: Double = inclination - 2.946311254242652
        val sinNode: Double = sin(node)
        val cosNode: Double = cos(node)
        val cosD7: Double = cos(d7)
        val numerator2: Double = sin(d7) * sinNode
        val denominator: Double = rotationM11 * sinNode * cosD7 - this.rotationM12 * cosNode
        val moonOrbitalParameters = MoonsEphemeris.MoonParameters()
        // sqrt is non-negative, so asin gives an inclination between 0 and π/2; a value above 1
        // from rounding would give NaN.
        moonOrbitalParameters.inclination = asin(sqrt(denominator * denominator + numerator2 * numerator2))
        val nodeShift: Double = atan2(numerator2, denominator)
        // The constant removed in d7 is added back, so the returned node is measured the same way
        // as the input.
        moonOrbitalParameters.ascendingNode = nodeShift + 2.946311254242652
        val scaledSinNode: Double = rotationM11 * sinNode
        // A local with the field's name and value; the next lines use it rather than the field.
        val rotationM12: Double = this.rotationM12
        val longitudeDenominator: Double = ScaleHelpers.subtractProduct(rotationM12, cosNode, cosD7, scaledSinNode)
        // The longitude adds the series correction d6 and the node shift, then subtracts d7 and a
        // second atan2 angle built from the same rotation pair.
        moonOrbitalParameters.longitude =
            meanLongitude + d6 + nodeShift - d7 - atan2(sin(d7) * rotationM12, longitudeDenominator)
        // Conic radius. Example: e 0.1, semiMajorAxis 10 and cos(d5 + d6) = 1 give 0.99 × 10 / 1.1
        // = 9.0. With e 0 the result is semiMajorAxis whatever the angle.
        moonOrbitalParameters.radius = (1.0 - d3) * semiMajorAxis / (cos(d5 + d6) * eccentricity + 1.0)
        return moonOrbitalParameters
    }

    companion object {
        /**
         * Intersects the ray from [point] along [direction] with the unit sphere and
         * returns the nearest intersection in front of the point, or null if there is none.
         */
        @JvmStatic
        fun rayIntersection(
            point: CoordinatesFloat3D,
            direction: CoordinatesFloat3D
        ): CoordinatesFloat3D? {
            val directionX = direction.x
            val directionY = direction.y
            val directionZ = direction.z
            // j is the squared length of the direction and the leading coefficient of the
            // quadratic; directions shorter than 1e-4 (squared 1e-8) return null. The negated
            // comparison lets NaN through, but NaN then reaches both roots, which fail the ≥ 0
            // tests and return null.
            val j = directionZ * directionZ + (directionY * directionY + directionX * directionX)
            if (!(j <= 1.0E-8f)) {
                val pointX = point.x
                val pointY = point.y
                val pointZ = point.z
                // rayOriginToDirection is the linear coefficient of the quadratic in the ray
                // parameter, obtained from UiHelpers with the point and direction.
                val rayOriginToDirection: Float = UiHelpers.scaleAndOffsetFloat(
                    pointZ,
                    directionZ,
                    directionY * pointY + directionX * pointX,
                    2.0f
                )
                // The constant term is |point|² − 1. A point inside the unit sphere makes it
                // negative, which makes the discriminant positive and the roots opposite in sign,
                // so the exit point ahead is returned.
                val discriminant: Float = rayOriginToDirection * rayOriginToDirection -
                        4.0f * j * (pointZ * pointZ + (pointY * pointY + pointX * pointX) - 1.0f)
                if (!(discriminant < 0.0f)) {
                    // The max with zero does not change a discriminant the check above lets
                    // through; a discriminant of exactly 0 gives a single tangent root.
                    val rootDiscriminant: Float = Math.sqrt(max(0.0f, discriminant).toDouble()).toFloat()
                    val negativeB = -rayOriginToDirection
                    val twoA = j * 2.0f
                    // With twoA positive, root1 ≤ root2. If both are non-negative, the nearer hit
                    // wins. If only root2 is non-negative, the point is inside or the near hit
                    // lies behind, so root2 is used. If neither is, the result is null. A root of
                    // 0 is a hit at the point itself.
                    var root1: Float = (negativeB - rootDiscriminant) / twoA
                    val root2: Float = (negativeB + rootDiscriminant) / twoA
                    if (root1 >= 0.0f && root2 >= 0.0f) {
                        root1 = min(root1, root2)
                    } else if (!(root1 >= 0.0f)) {
                        if (!(root2 >= 0.0f)) {
                            return null
                        }
                        root1 = root2
                    }
                    // The hit point is point + root1 · direction. The direction is not normalised,
                    // so root1 is measured in multiples of its length.
                    return CoordinatesFloat3D(
                        direction.x * root1 + point.x,
                        direction.y * root1 + point.y,
                        root1 * direction.z + point.z
                    )
                }
            }
            return null
        }
    }
}
