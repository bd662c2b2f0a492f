/*
 * Tracks one satellite's apparent position for an observer. propagate advances the satellite's
 * orbit to the telescope's Julian date and stores the result, passed through
 * Catalog.precessForTimes, in satellite.position; it also sets stateCount from a shadow test and
 * sets angularRate from the velocity. updateEquatorial and updateHorizon both copy the given
 * JDPosition, call propagate, precess the result for the telescope and turn it into spherical
 * equatorialCoords; updateHorizon then also builds a local sidereal angle and fills horizonCoords
 * and horizon. Both finish with updateHourAngle, which reads equatorialCoords. The arrays and the
 * propagator's fields are mutable state shared by every call, so calls on one instance must not
 * overlap.
 */
package com.sollazo.mobileobservatorypro.satellites

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.TimeSingleton
import unnamed.AngleHelpers.multiplyAddScale
import unnamed.GeneralHelpers.addSinProduct
import unnamed.GraphicsHelpers.multiplyAddScaled
import unnamed.GraphicsHelpers.scaledDifference
import unnamed.LerpHelpers.lerp
import unnamed.LogAndStringHelpers.multiplyFour
import unnamed.MiscUtils.scaleAndOffset
import unnamed.ScaleHelpers.subtractProduct
import unnamed.TrigHelpers.cosTimesPlus
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Each instance owns its own Telescope and starts with its own Satellite. The public arrays and
 * Coordinates3D fields are written in place on every update, so a caller holding a reference sees
 * the later results.
 */
open class SatelliteWrapper {
    /**
     * Magnitude of propagator.velocity times 3600, set at the end of propagate; it stays 0.0 until
     * the first propagation.
     */
    var angularRate: Double = 0.0
    /**
     * Receives position.copyTo at the start of each update, so it reflects the time and place of
     * the latest update.
     */
    val jdPosition: JDPosition
    /**
     * Spherical form of the observer-relative vector from updateHorizon. Index 0 is passed through
     * Hmelib.normalizeAngle; indices 1 and 2 go unchanged into horizon.
     */
    val horizonCoords: DoubleArray
    /**
     * Written by both update methods. updateHourAngle reads index 0 from here, so an update must
     * run first or it uses the initial 0.0.
     */
    val equatorialCoords: DoubleArray
    /**
     * jdPosition.siderealTime minus horizonCoords[0], wrapped into [0, 2π), together with
     * horizonCoords[1] and [2]. Only updateHorizon sets it.
     */
    @JvmField
    val horizon: Coordinates3D
    /**
     * Wrapped hour angle together with equatorialCoords[1] and [2]; refreshed at the end of either
     * update method.
     */
    val hourAngle: Coordinates3D
    /**
     * Internal observer state; it is updated from jdPosition whenever no other Telescope is
     * supplied.
     */
    val telescope: Telescope
    /**
     * May be replaced at any time. propagate reads its propagator and writes its position and
     * stateCount, so a new Satellite only takes effect at the next update.
     */
    @JvmField
    var satellite: Satellite

    /**
     * telescope.reset() and satellite.computeEquatorialPosition() run right after each object is
     * built, so both are prepared before the first update.
     */
    init {
        DatePosition()
        this.jdPosition = JDPosition()
        this.horizonCoords = DoubleArray(3)
        this.equatorialCoords = DoubleArray(3)
        this.horizon = Coordinates3D()
        this.hourAngle = Coordinates3D()
        this.telescope = Telescope()
        this.telescope.reset()
        this.satellite = Satellite()
        this.satellite.computeEquatorialPosition()
    }

    /**
     * The internal telescope is updated before propagate, because propagate reads its julianDate.
     * The satellite vector is first copied into a local array, so satellite.position itself is not
     * the array handed to precessForTelescope.
     */
    fun updateEquatorial(position: JDPosition) {
        position.copyTo(this.jdPosition)
        val telPos = this.telescope
        telPos.update(this.jdPosition)
        propagate(telPos)
        val satelliteEquatorial = DoubleArray(3)
        val satelliteWithPrecession = DoubleArray(3)
        var i = 0
        while (i < 3) {
            satelliteEquatorial[i] = satellite.position[i]
            i += 1
        }
        Catalog.precessForTelescope(telPos, satelliteEquatorial, satelliteWithPrecession)
        Hmelib.cartesianToSpherical(satelliteWithPrecession, this.equatorialCoords)
        // Normalizing here gives updateHourAngle a wrapped angle to subtract from sidereal time.
        this.equatorialCoords[0] = Hmelib.normalizeAngle(this.equatorialCoords[0])
        // Runs last because it reads the equatorialCoords[0] value written just above.
        updateHourAngle(this.jdPosition)
    }

    /**
     * With a null telescope the internal one is updated from jdPosition. A supplied Telescope is
     * used as is, so its julianDate, longitude and position fields must already match the intended
     * time. The first half repeats updateEquatorial; satelliteWithPrecession is then reused for
     * the horizon step.
     */
    fun updateHorizon(position: JDPosition, telescope: Telescope?) {
        position.copyTo(this.jdPosition)
        val useTelPos = if (telescope == null) {
            val telPosition: Telescope = this.telescope
            telPosition.update(this.jdPosition)
            telPosition
        } else {
            telescope
        }
        propagate(useTelPos)
        val satelliteEquatorial = DoubleArray(3)
        val satelliteWithPrecession = DoubleArray(3)
        var i = 0
        while (i < 3) {
            satelliteEquatorial[i] = satellite.position[i]
            i += 1
        }
        Catalog.precessForTelescope(useTelPos, satelliteEquatorial, satelliteWithPrecession)
        Hmelib.cartesianToSpherical(satelliteWithPrecession, this.equatorialCoords)
        this.equatorialCoords[0] = Hmelib.normalizeAngle(this.equatorialCoords[0])
        // fraction of the current day
        val shiftedDate = useTelPos.julianDate + 0.5
        // Julian dates begin at noon, so adding 0.5 makes the fraction count from midnight. For
        // example, julianDate 2451545.25 gives shiftedDate 2451545.75 and dayFraction 0.75.
        var dayFraction = shiftedDate - floor(shiftedDate)
        while (dayFraction < 0.0) {
            dayFraction += 1.0
        }
        while (dayFraction >= 1.0) {
            dayFraction -= 1.0
        }
        // sidereal time in hours, built from the fractional parts of each term
        val centuries = (floor(useTelPos.julianDate + 0.5) - 0.5 - 1545.0) / 36525.0
        // Each polynomial term is cut to its fractional part before it is multiplied by 24, which
        // keeps the hour values small however large the term itself is.
        val cubicTerm = multiplyFour(centuries, -7.1759e-11, centuries, centuries)
        val cubicHours = (cubicTerm - floor(cubicTerm)) * 24.0
        val quadraticTerm = 1.07759e-06 * centuries * centuries
        val quadraticHours = (quadraticTerm - floor(quadraticTerm)) * 24.0 + cubicHours
        val linearTerm = 0.0021390378 * centuries
        val linearHours = (linearTerm - floor(linearTerm)) * 24.0 + quadraticHours
        // centuries × 100 counts periods of 365.25 days. For example, a value of 12.25 contributes
        // 0.25 × 24 = 6 hours.
        val centuryTerm = centuries * 100.0
        // The elapsed part of the day is multiplied by 1.00273791 because sidereal time runs
        // faster than solar time.
        var siderealHours =
            dayFraction * 24.0 * 1.00273791 + ((centuryTerm - floor(centuryTerm)) * 24.0 + linearHours + 6.69737456)
        // Wraps into [0, 24). For example, 27.5 becomes 3.5 and -1.0 becomes 23.0.
        while (siderealHours < 0.0) {
            siderealHours += 24.0
        }
        while (siderealHours >= 24.0) {
            siderealHours -= 24.0
        }
        var localHours = scaleAndOffset(useTelPos.longitude, 12.0, Math.PI, siderealHours)
        // Same [0, 24) wrap, because the longitude contribution can push the value out of range
        // again.
        while (0.0 > localHours) {
            localHours += 24.0
        }
        while (24.0 <= localHours) {
            localHours -= 24.0
        }
        // Hours to radians: 6 hours gives π/2.
        val localAngle = localHours * Math.PI / 12.0
        val cosAngle = cos(localAngle)
        val sinAngle = sin(localAngle)
        // A 2×2 matrix stored row by row. It is applied only to the x and y components of
        // satelliteWithPrecession; z is handled separately below.
        val _horz2equ =
            DoubleArray(4)
        _horz2equ[0] = cosAngle
        _horz2equ[1] = sinAngle
        _horz2equ[2] = sinAngle
        _horz2equ[3] = -cosAngle
        // The telescope's x and z offsets, with y fixed at 0. They are subtracted after the matrix
        // step, so the resulting vector is measured from the telescope position.
        val _pos =
            DoubleArray(3)
        _pos[0] = useTelPos.positionX
        _pos[1] = 0.0
        _pos[2] = useTelPos.positionZ
        // satelliteEquatorial is reused as scratch space, since its copy of satellite.position was
        // already consumed by precessForTelescope.
        satelliteEquatorial[0] =
            (satelliteWithPrecession[0] * _horz2equ[0] + satelliteWithPrecession[1] * _horz2equ[1]) - _pos[0]
        satelliteEquatorial[1] =
            satelliteWithPrecession[0] * _horz2equ[2] + satelliteWithPrecession[1] * _horz2equ[3]
        satelliteEquatorial[2] = satelliteWithPrecession[2] - _pos[2]
        Hmelib.cartesianToSpherical(satelliteEquatorial, this.horizonCoords)
        this.horizonCoords[0] = Hmelib.normalizeAngle(this.horizonCoords[0])
        val rightAscension = this.horizonCoords[0]
        val location: GeoLocation = Ephemeris.defaultLocation
        // A single wrap step: values in [-2π, 4π) end up in [0, 2π), and anything farther out is
        // stored unwrapped. For example, -0.5 becomes about 5.783.
        val ha_rad = this.jdPosition.siderealTime - rightAscension
        val haNorm = if (ha_rad >= 6.283185307179586) {
            ha_rad - 6.283185307179586
        } else if (ha_rad < 0.0) {
            ha_rad + 6.283185307179586
        } else {
            ha_rad
        }
        // Only the first component is the wrapped difference; the other two are copied straight
        // from horizonCoords.
        horizon.set(
            haNorm,
            this.horizonCoords[1],
            this.horizonCoords[2]
        )
        // Called last, once equatorialCoords has been filled above.
        updateHourAngle(this.jdPosition)
    }

    /**
     * As a side effect, stores the computed sidereal value in
     * TimeSingleton.getInstance().lastEpoch, where any other reader of that instance sees it. The
     * result depends on equatorialCoords having been set by a prior update.
     */
    fun updateHourAngle(position: JDPosition) {
        val rightAscension = this.equatorialCoords[0]
        val localSiderealTime =
            TimeSingleton.getSiderealTime(Ephemeris.toUniversalTime(position.jd), position.longitudeRad, position.timezoneOffset) - position.longitudeRad
        TimeSingleton.getInstance().lastEpoch = localSiderealTime
        val ha_rad = localSiderealTime - rightAscension
        // Same single-step wrap as in updateHorizon. For example, 7.0 becomes 7.0 - 2π ≈ 0.717.
        val haNorm = if (ha_rad >= 6.283185307179586) {
            ha_rad - 6.283185307179586
        } else if (ha_rad < 0.0) {
            ha_rad + 6.283185307179586
        } else {
            ha_rad
        }
        hourAngle.set(
            haNorm,
            this.equatorialCoords[1],
            this.equatorialCoords[2]
        )
    }

    /**
     * Moves satellite.propagator to telPos.julianDate. When deepSpaceFlag is 0, every derived
     * constant is recomputed from the element fields on each call and the secular, long-period and
     * short-period terms are evaluated inline; otherwise propagateDeepSpace is called. Either way,
     * the code after the branch reads propagator.position and velocity to update
     * satellite.position, stateCount and angularRate.
     */
    fun propagate(telPos: Telescope) {
        val satellite = this.satellite
        val sunDirection = DoubleArray(3)
        val sdp4Propagator: SDP4 = satellite.propagator
        val julianDate = telPos.julianDate
        val integratorControl = IntArray(1)
        val minutesPerDay = sdp4Propagator.minutesPerDay
        // Minutes since the element epoch, held in a one-element array for propagateDeepSpace. For
        // example, 0.5 days after epochDay with minutesPerDay 1440 gives 720.
        val minutesSinceEpoch = doubleArrayOf((julianDate - sdp4Propagator.epochDay) * minutesPerDay)
        // propagateDeepSpace receives this array with the value 1.
        integratorControl[0] = 1

        if (sdp4Propagator.deepSpaceFlag == 0) {
            // near-earth initialisation
            sdp4Propagator.initialSemiMajorAxis =
                (sdp4Propagator.gravityConstant / sdp4Propagator.meanMotion).pow(sdp4Propagator.twoThirds)
            // theta2 = cos²(inclination). For example, an inclination of 90° gives theta2 0 and
            // threeTheta2MinusOne -1.
            val cosio = cos(sdp4Propagator.inclination)
            sdp4Propagator.cosInclination = cosio
            sdp4Propagator.theta2 = cosio * cosio
            sdp4Propagator.threeTheta2MinusOne = sdp4Propagator.theta2 * 3.0 - 1.0
            val eo = sdp4Propagator.eccentricity
            // betaSquared = 1 - e². For example, e = 0.1 gives 0.99 and beta ≈ 0.99499.
            sdp4Propagator.betaSquared = 1.0 - eo * eo
            val betao = sqrt(sdp4Propagator.betaSquared)
            sdp4Propagator.beta = betao
            val j2Term = sdp4Propagator.secondZonalCoefficient * 1.5 * sdp4Propagator.threeTheta2MinusOne
            val a1 = sdp4Propagator.initialSemiMajorAxis
            val betao2 = sdp4Propagator.betaSquared
            // A two-stage correction: del1 computed from a1 refines the axis to ao, then delo
            // computed from ao divides meanMotion and scales ao to give originalMeanMotion and
            // originalSemiMajorAxis.
            val del1 = j2Term / (a1 * a1 * betao * betao2)
            val ao = (1.0 - ((1.654320987654321 * del1 + 1.0) * del1 + sdp4Propagator.twoThirds * 0.5) * del1) * a1
            val delo = j2Term / (ao * ao * betao * betao2)
            sdp4Propagator.originalMeanMotion = sdp4Propagator.meanMotion / (delo + 1.0)
            val aodp = ao / (1.0 - delo)
            sdp4Propagator.originalSemiMajorAxis = aodp
            sdp4Propagator.simpleModel = 0
            val eccentricity = sdp4Propagator.eccentricity
            // perigee is expressed in the propagator's distance units. With ae equal to 1, the
            // test sets simpleModel to 1 when perigee is less than 220 km above the surface, and
            // that skips the higher-order drag terms later.
            val perigee = (1.0 - eccentricity) * aodp
            val ae = sdp4Propagator.distanceUnitsPerEarthRadius
            val earthRadiusKm = sdp4Propagator.earthRadiusKm
            if (perigee / ae < 220.0 / earthRadiusKm + ae) {
                sdp4Propagator.simpleModel = 1
            }
            // s4 and qoms24 start from stored constants and are replaced below 156 km. For
            // example, perigeeKm 120 gives sValue 42, q = 78·ae/earthRadiusKm, qoms24 = q⁴ and s4
            // = 42/earthRadiusKm + ae. At or below 98 km, sValue is fixed at 20.
            var s4 = sdp4Propagator.densityAltitudeParameter
            sdp4Propagator.s4 = s4
            sdp4Propagator.qoms24 = sdp4Propagator.densityCoefficient
            val perigeeKm = (perigee - ae) * earthRadiusKm
            if (perigeeKm < 156.0) {
                var sValue = perigeeKm - 78.0
                sdp4Propagator.s4 = sValue
                if (perigeeKm <= 98.0) {
                    sValue = 20.0
                    sdp4Propagator.s4 = 20.0
                }
                val q = (120.0 - sValue) * ae / earthRadiusKm
                val qSquared = q * q
                sdp4Propagator.qoms24 = qSquared * qSquared
                s4 = sValue / earthRadiusKm + ae
                sdp4Propagator.s4 = s4
            }
            // Because betaSquared = 1 - e², this equals 1/p² with p = a(1 - e²).
            sdp4Propagator.inversePSquared = 1.0 / (aodp * aodp * betao2 * betao2)
            // tsi uses s4 after the possible low-perigee change, so the block above must come
            // first.
            sdp4Propagator.tsi = 1.0 / (aodp - s4)
            val eta = aodp * eccentricity * sdp4Propagator.tsi
            sdp4Propagator.eta = eta
            val etaSquared = eta * eta
            sdp4Propagator.etaSquared = etaSquared
            sdp4Propagator.eEta = eccentricity * eta
            // abs keeps the base non-negative for pow(3.5); a negative base with that exponent
            // would give NaN.
            val psiSquared = abs(1.0 - etaSquared)
            sdp4Propagator.psiSquared = psiSquared
            val qoms24 = sdp4Propagator.qoms24
            val tsi = sdp4Propagator.tsi
            sdp4Propagator.coef = qoms24 * tsi * tsi * tsi * tsi
            sdp4Propagator.coef1 = sdp4Propagator.coef / psiSquared.pow(3.5)
            val coef1MeanMotion = sdp4Propagator.coef1 * sdp4Propagator.originalMeanMotion
            val etaSq = sdp4Propagator.etaSquared
            // dragC1 = dragTerm × c2, where c2 combines this eta polynomial with the
            // secondZonalCoefficient term, scaled by coef1 × originalMeanMotion.
            val c2First =
                ((etaSq + 4.0) * sdp4Propagator.eEta + (etaSq * 1.5 + 1.0)) * sdp4Propagator.originalSemiMajorAxis
            val c2 = (((etaSq + 8.0) * (etaSq * 3.0) + 8.0) *
                    (sdp4Propagator.secondZonalCoefficient * 0.75 * sdp4Propagator.tsi / sdp4Propagator.psiSquared * sdp4Propagator.threeTheta2MinusOne) +
                    c2First) * coef1MeanMotion
            sdp4Propagator.dragC1 = sdp4Propagator.dragTerm * c2
            val sinio = sin(sdp4Propagator.inclination)
            sdp4Propagator.sinInclination = sinio
            val ck2 = sdp4Propagator.secondZonalCoefficient
            val aeUnits = sdp4Propagator.distanceUnitsPerEarthRadius
            val a3ovk2 = multiplyFour(-sdp4Propagator.thirdZonalHarmonic / ck2, aeUnits, aeUnits, aeUnits)
            sdp4Propagator.a3ovk2 = a3ovk2
            val xnodp = sdp4Propagator.originalMeanMotion
            val c3Product = multiplyFour(sdp4Propagator.coef * sdp4Propagator.tsi * a3ovk2, xnodp, aeUnits, sinio)
            val eo2 = sdp4Propagator.eccentricity
            // This divides by eccentricity, and meanAnomalyDragCoef later divides by eEta; with
            // eccentricity 0 neither quotient is finite.
            sdp4Propagator.dragC3 = c3Product / eo2
            val x1mth2 = 1.0 - sdp4Propagator.theta2
            sdp4Propagator.oneMinusTheta2 = x1mth2
            val aodp2 = sdp4Propagator.originalSemiMajorAxis
            val c4Factor = xnodp * 2.0 * sdp4Propagator.coef1 * aodp2 * sdp4Propagator.betaSquared
            val eta2 = sdp4Propagator.eta
            val etasq2 = sdp4Propagator.etaSquared
            val etaTerm = multiplyAddScale(etasq2, 0.5, 2.0, eta2)
            val twoEtaSq = etasq2 * 2.0
            val ck2Term = ck2 * 2.0 * sdp4Propagator.tsi / (sdp4Propagator.psiSquared * aodp2)
            val x3thm1Term = sdp4Propagator.threeTheta2MinusOne * -3.0
            val eeta = sdp4Propagator.eEta
            // Depends on argumentOfPerigee through cos(2ω) as well as on the eta terms.
            sdp4Propagator.dragC4 = ((twoEtaSq + 0.5) * eo2 + etaTerm -
                    (cos(sdp4Propagator.argumentOfPerigee * 2.0) * ((twoEtaSq - (etasq2 + 1.0) * eeta) * (x1mth2 * 0.75)) +
                            ((1.5 - eeta * 0.5) * etasq2 + (1.0 - eeta * 2.0)) * x3thm1Term) * ck2Term) * c4Factor
            val c5Factor =
                sdp4Propagator.coef1 * 2.0 * sdp4Propagator.originalSemiMajorAxis * sdp4Propagator.betaSquared
            val etasq3 = sdp4Propagator.etaSquared
            val eeta2 = sdp4Propagator.eEta
            sdp4Propagator.dragC5 = multiplyAddScale(eeta2, etasq3, (etasq3 + eeta2) * 2.75 + 1.0, c5Factor)
            val theta2 = sdp4Propagator.theta2
            val theta4 = theta2 * theta2
            val ck2b = sdp4Propagator.secondZonalCoefficient
            val pinvsq = sdp4Propagator.inversePSquared
            val xnodp2 = sdp4Propagator.originalMeanMotion
            // temp1 to temp3 give meanAnomalyRate, perigeeRate and nodeRate, the per-minute drifts
            // used in the secular step. The stored temp fields are overwritten later in this
            // method as scratch, so they only hold these values until then.
            val rateTemp1 = ck2b * 3.0 * pinvsq * xnodp2
            sdp4Propagator.temp1 = rateTemp1
            val rateTemp2 = ck2b * rateTemp1 * pinvsq
            sdp4Propagator.temp2 = rateTemp2
            val rateTemp3 = sdp4Propagator.fourthZonalCoefficient * 1.25 * pinvsq * pinvsq * xnodp2
            sdp4Propagator.temp3 = rateTemp3
            val betao3 = sdp4Propagator.beta
            val meanAnomalyBase = rateTemp1 * 0.5 * betao3 * sdp4Propagator.threeTheta2MinusOne + xnodp2
            val temp2Sixteenth = 0.0625 * rateTemp2
            sdp4Propagator.meanAnomalyRate =
                (137.0 * theta4 + (13.0 - 78.0 * theta2)) * (temp2Sixteenth * betao3) + meanAnomalyBase
            sdp4Propagator.perigeeRate = (theta4 * 49.0 + (3.0 - 36.0 * theta2)) * rateTemp3 +
                    ((395.0 * theta4 + (7.0 - 114.0 * theta2)) * temp2Sixteenth + -0.5 * rateTemp1 * (1.0 - theta2 * 5.0))
            val cosio2 = sdp4Propagator.cosInclination
            val xhdot1 = -rateTemp1 * cosio2
            sdp4Propagator.nodeRateFirstOrder = xhdot1
            // Higher-order terms added to nodeRateFirstOrder, which is -temp1 × cos(inclination).
            sdp4Propagator.nodeRate =
                ((3.0 - theta2 * 7.0) * (rateTemp3 * 2.0) + scaledDifference(theta2, 19.0, 4.0, rateTemp2 * 0.5)) * cosio2 + xhdot1
            val bstarC3 = sdp4Propagator.dragTerm * sdp4Propagator.dragC3
            // perigeeDragCoef and meanAnomalyDragCoef are only read in the full-model branch of
            // the secular step.
            sdp4Propagator.perigeeDragCoef = cos(sdp4Propagator.argumentOfPerigee) * bstarC3
            sdp4Propagator.meanAnomalyDragCoef =
                -sdp4Propagator.twoThirds * sdp4Propagator.coef * sdp4Propagator.dragTerm * sdp4Propagator.distanceUnitsPerEarthRadius / sdp4Propagator.eEta
            val nodeFactor = sdp4Propagator.betaSquared * 3.5 * sdp4Propagator.nodeRateFirstOrder
            val c1 = sdp4Propagator.dragC1
            sdp4Propagator.nodeDragCoef = nodeFactor * c1
            // t2Coef = 1.5 × dragC1 is the tsq coefficient of templ, which is added to the mean
            // longitude.
            sdp4Propagator.t2Coef = c1 * 1.5
            val a3ovk2b = sdp4Propagator.a3ovk2
            val sinio2 = sdp4Propagator.sinInclination
            val cosio3 = sdp4Propagator.cosInclination
            // At an inclination of π the divisor cos(inclination) + 1 is 0.
            sdp4Propagator.xlcof = multiplyAddScale(cosio3, 5.0, 3.0, 0.125 * a3ovk2b * sinio2) / (cosio3 + 1.0)
            sdp4Propagator.aycof = a3ovk2b * 0.25 * sinio2
            // delmo is the cube of this expression at the epoch mean anomaly; the secular step
            // evaluates the same expression at meanAnomalyNow and hands both values to lerp.
            val delmoBase = cosTimesPlus(sdp4Propagator.meanAnomaly, sdp4Propagator.eta, 1.0)
            sdp4Propagator.delmo = delmoBase * delmoBase * delmoBase
            sdp4Propagator.sinMeanAnomaly = sin(sdp4Propagator.meanAnomaly)
            sdp4Propagator.sevenTheta2MinusOne = sdp4Propagator.theta2 * 7.0 - 1.0
            val simpleModel = sdp4Propagator.simpleModel
            // dragD2 to dragD4 and t3Coef to t5Coef are only computed when simpleModel is not 1.
            // Otherwise they keep earlier values, but they are then also never read.
            if (simpleModel != 1) {
                val c1b = sdp4Propagator.dragC1
                val c1sq = c1b * c1b
                val aodp3 = sdp4Propagator.originalSemiMajorAxis
                val tsi2 = sdp4Propagator.tsi
                val termD2 = 4.0 * aodp3 * tsi2 * c1sq
                sdp4Propagator.dragD2 = termD2
                val dragTemp = termD2 * tsi2 * c1b / 3.0
                sdp4Propagator.temp = dragTemp
                val s4b = sdp4Propagator.s4
                val termD3 = (17.0 * aodp3 + s4b) * dragTemp
                sdp4Propagator.dragD3 = termD3
                val termD4 = (s4b * 31.0 + 221.0 * aodp3) * multiplyFour(dragTemp, 0.5, aodp3, tsi2) * c1b
                sdp4Propagator.dragD4 = termD4
                sdp4Propagator.t3Coef = c1sq * 2.0 + termD2
                sdp4Propagator.t4Coef = ((10.0 * c1sq + termD2 * 12.0) * c1b + termD3 * 3.0) * 0.25
                sdp4Propagator.t5Coef = ((termD2 * 2.0 + c1sq) * (15.0 * c1sq) +
                        multiplyAddScaled(termD2, 6.0, termD2, multiplyAddScaled(c1b, 12.0, termD3, termD4 * 3.0))) * 0.2
            }

            integratorControl[0] = 0
            // secular gravity and atmospheric drag
            val tsince = minutesSinceEpoch[0]
            // Mean anomaly, perigee and node grow linearly with tsince, and the node also gains a
            // tsq drag term. tempa, tempe and templ start from their first-order drag parts.
            var meanAnomalyNow = sdp4Propagator.meanAnomalyRate * tsince + sdp4Propagator.meanAnomaly
            var perigeeNow = sdp4Propagator.perigeeRate * tsince + sdp4Propagator.argumentOfPerigee
            val nodeNoDrag = sdp4Propagator.nodeRate * tsince + sdp4Propagator.rightAscensionOfNode
            val tsq = tsince * tsince
            val nodeNow = sdp4Propagator.nodeDragCoef * tsq + nodeNoDrag
            var tempa = 1.0 - sdp4Propagator.dragC1 * tsince
            var tempe = sdp4Propagator.dragC4 * sdp4Propagator.dragTerm * tsince
            var templ = sdp4Propagator.t2Coef * tsq
            // Full model only: delm is added to the mean anomaly and subtracted from perigee,
            // tempa loses the D2, D3 and D4 powers of tsince, and tempe and templ gain their
            // higher-order parts.
            if (simpleModel != 1) {
                val delomg = sdp4Propagator.perigeeDragCoef * tsince
                val delm = lerp(
                    cosTimesPlus(meanAnomalyNow, sdp4Propagator.eta, 1.0).pow(3.0),
                    sdp4Propagator.delmo,
                    sdp4Propagator.meanAnomalyDragCoef,
                    delomg
                )
                sdp4Propagator.temp = delm
                meanAnomalyNow += delm
                perigeeNow -= delm
                val tsinceAgain = minutesSinceEpoch[0]
                val tcube = tsq * tsinceAgain
                val tfour = tsinceAgain * tcube
                tempa = tempa - sdp4Propagator.dragD2 * tsq - sdp4Propagator.dragD3 * tcube - sdp4Propagator.dragD4 * tfour
                tempe = lerp(
                    sin(meanAnomalyNow),
                    sdp4Propagator.sinMeanAnomaly,
                    sdp4Propagator.dragTerm * sdp4Propagator.dragC5,
                    tempe
                )
                val templCubic = sdp4Propagator.t3Coef * tcube + templ
                templ = (minutesSinceEpoch[0] * sdp4Propagator.t5Coef + sdp4Propagator.t4Coef) * tfour + templCubic
            }

            // The axis scales with tempa². For example, tempa 0.99 gives 0.9801 ×
            // originalSemiMajorAxis.
            val semiMajorAxis = sdp4Propagator.originalSemiMajorAxis * tempa * tempa
            val eccentricityNow = sdp4Propagator.eccentricity - tempe
            val meanLongitude = sdp4Propagator.originalMeanMotion * templ + (meanAnomalyNow + perigeeNow + nodeNow)
            // NaN if tempe pushes eccentricityNow outside the range (-1, 1).
            val betaNow = sqrt(1.0 - eccentricityNow * eccentricityNow)
            val meanMotionNow = sdp4Propagator.gravityConstant / semiMajorAxis.pow(1.5)
            // long period periodics
            val axn = cos(perigeeNow) * eccentricityNow
            val longPeriodTemp = 1.0 / (semiMajorAxis * betaNow * betaNow)
            sdp4Propagator.temp = longPeriodTemp
            val xll = sdp4Propagator.xlcof * longPeriodTemp * axn
            val ayn = addSinProduct(perigeeNow, eccentricityNow, sdp4Propagator.aycof * longPeriodTemp)
            // mod2Pi reduces the value, which then serves as the starting guess in temp2 for the
            // Kepler iteration.
            val capu = sdp4Propagator.mod2Pi(meanLongitude + xll - nodeNow)
            sdp4Propagator.temp2 = capu

            // solve Kepler's equation
            var aynSinEpw = 0.0
            // Declared outside the loop because the short-period step reads the values from the
            // last iteration.
            var axnCosEpw = 0.0
            var aynCosEpw = 0.0
            var cosEpw = 0.0
            var sinEpw = 0.0
            // A Newton step for E - axn·sinE + ayn·cosE = capu, run at most 10 times. On
            // convergence it breaks before storing nextEpw, so temp2 keeps the estimate that
            // sinEpw and cosEpw were computed from.
            for (iteration in 1..10) {
                sinEpw = sin(sdp4Propagator.temp2)
                cosEpw = cos(sdp4Propagator.temp2)
                val axnSinEpw = axn * sinEpw
                sdp4Propagator.temp3 = axnSinEpw
                aynCosEpw = ayn * cosEpw
                axnCosEpw = axn * cosEpw
                aynSinEpw = ayn * sinEpw
                val epw = sdp4Propagator.temp2
                val nextEpw = (capu - aynCosEpw + axnSinEpw - epw) / (1.0 - axnCosEpw - aynSinEpw) + epw
                if (abs(nextEpw - epw) <= sdp4Propagator.tolerance) {
                    break
                }
                sdp4Propagator.temp2 = nextEpw
            }

            // short period preliminary quantities
            val ecose = axnCosEpw + aynSinEpw
            // temp3 still holds axn·sinEpw from the loop, so temp3 must not be reused between the
            // loop and here.
            val esine = sdp4Propagator.temp3 - aynCosEpw
            sdp4Propagator.temp = 1.0 - (ayn * ayn + axn * axn)
            // pl = a(1 - axn² - ayn²) and r = a(1 - ecose). For example, a = 1.1 with ecose 0.01
            // gives r = 1.089.
            val pl = sdp4Propagator.temp * semiMajorAxis
            val r = (1.0 - ecose) * semiMajorAxis
            // The semiMajorAxis field is stored multiplied by earthRadiusKm, while the local
            // variable stays in the propagator's distance units for the rest of the step.
            sdp4Propagator.semiMajorAxis = sdp4Propagator.earthRadiusKm * semiMajorAxis
            sdp4Propagator.temp1 = 1.0 / r
            val rdot = sqrt(semiMajorAxis) * sdp4Propagator.gravityConstant * esine * sdp4Propagator.temp1
            val rfdot = sqrt(pl) * sdp4Propagator.gravityConstant * sdp4Propagator.temp1
            sdp4Propagator.temp2 = sdp4Propagator.temp1 * semiMajorAxis
            val betal = sqrt(sdp4Propagator.temp)
            val betaTemp = 1.0 / (betal + 1.0)
            sdp4Propagator.temp3 = betaTemp
            val aOverR = sdp4Propagator.temp2
            val cosu = (ayn * esine * betaTemp + (cosEpw - axn)) * aOverR
            val sinu = (sinEpw - ayn - esine * axn * betaTemp) * aOverR
            // arcTan takes the sine first and the cosine second. sin2u and cos2u come from
            // double-angle identities rather than new trig calls.
            val u = sdp4Propagator.arcTan(sinu, cosu)
            val sin2u = sinu * 2.0 * cosu
            val cos2u = cosu * 2.0 * cosu - 1.0
            val invPl = 1.0 / pl
            sdp4Propagator.temp = invPl
            val shortTemp1 = sdp4Propagator.secondZonalCoefficient * invPl
            sdp4Propagator.temp1 = shortTemp1
            val shortTemp2 = invPl * shortTemp1
            sdp4Propagator.temp2 = shortTemp2

            // update for short periodics
            val temp2Scaled = shortTemp2 * 1.5
            val x3thm1 = sdp4Propagator.threeTheta2MinusOne
            // rk, uk, xnodek, xinck, rdotk and rfdotk are r, u, the node, the inclination, rdot
            // and rfdot with the short-period corrections from shortTemp1 and shortTemp2 applied.
            val rkBase = scaledDifference(temp2Scaled * betal, x3thm1, 1.0, r)
            val x1mth2b = sdp4Propagator.oneMinusTheta2
            val rk = multiplyAddScaled(shortTemp1 * 0.5, x1mth2b, cos2u, rkBase)
            val uk = subtractProduct(shortTemp2 * 0.25, sdp4Propagator.sevenTheta2MinusOne, sin2u, u)
            val nodeTerm = temp2Scaled * sdp4Propagator.cosInclination
            val xnodek = nodeTerm * sin2u + nodeNow
            val xinck = multiplyAddScaled(nodeTerm, sdp4Propagator.sinInclination, cos2u, sdp4Propagator.inclination)
            val xnTemp1 = meanMotionNow * shortTemp1
            val rdotk = subtractProduct(xnTemp1, x1mth2b, sin2u, rdot)
            val rfdotk = (x3thm1 * 1.5 + x1mth2b * cos2u) * xnTemp1 + rfdot

            // orientation vectors
            val sinuk = sin(uk)
            val cosuk = cos(uk)
            val sinik = sin(xinck)
            val cosik = cos(xinck)
            val sinnok = sin(xnodek)
            val cosnok = cos(xnodek)
            // ux, uy and uz form a unit vector: their squares sum to cos²uk + cos²ik·sin²uk +
            // sin²ik·sin²uk = 1. The velocity below uses the matching perpendicular direction
            // built from xmx and xmy.
            val xmx = -sinnok * cosik
            val xmy = cosik * cosnok
            val ux = cosnok * cosuk + xmx * sinuk
            val uy = sinnok * cosuk + xmy * sinuk
            val uz = sinik * sinuk

            // position in units of 10^6 km
            val satPosition = sdp4Propagator.position
            val kmPerRadius = sdp4Propagator.earthRadiusKm
            val aeUnits2 = sdp4Propagator.distanceUnitsPerEarthRadius
            // Position is rk × kmPerRadius / aeUnits, divided by 1E06. For example, rk 1.1 with
            // earthRadiusKm 6378 and aeUnits 1 gives 7015.8 km, stored as 0.0070158.
            satPosition[0] = rk * ux * kmPerRadius / aeUnits2 / 1E06
            satPosition[1] = rk * uy * kmPerRadius / aeUnits2 / 1E06
            satPosition[2] = rk * uz * kmPerRadius / aeUnits2 / 1E06
            val satVelocity = sdp4Propagator.velocity
            val minutes = sdp4Propagator.minutesPerDay
            // Velocity is not divided by 1E06. The factor minutes / 86400 is 1/60 when
            // minutesPerDay is 1440, which converts per-minute rates to per-second values.
            satVelocity[0] =
                ((xmx * cosuk - cosnok * sinuk) * rfdotk + rdotk * ux) * kmPerRadius / aeUnits2 * minutes / 86400.0
            satVelocity[1] =
                ((xmy * cosuk - sinnok * sinuk) * rfdotk + rdotk * uy) * kmPerRadius / aeUnits2 * minutes / 86400.0
            satVelocity[2] =
                (rfdotk * (sinik * cosuk) + rdotk * uz) * kmPerRadius / aeUnits2 * minutes / 86400.0
        } else {
            // Both branches leave the rest of propagate reading propagator.position and velocity.
            sdp4Propagator.propagateDeepSpace(integratorControl, minutesSinceEpoch)
        }
        // Only satellite.position receives the precessed vector; the shadow test and angularRate
        // below read the unprecessed propagator arrays.
        val propagated = satellite.propagator.position
        val geocentric = DoubleArray(3)
        Catalog.precessForTimes(telPos, propagated, geocentric)
        var i = 0
        while (i < 3) {
            satellite.position[i] = geocentric[i]
            i += 1
        }

        // unit vector towards the sun
        val sunPosition = telPos.sun.position
        val sunX = sunPosition[0]
        sunDirection[0] = sunX
        val sunY = sunPosition[1]
        sunDirection[1] = sunY
        val sunZ = sunPosition[2]
        sunDirection[2] = sunZ
        // Dividing by the length makes sunDirection a unit vector, so the dot product below is a
        // distance along the sun direction.
        val sunDistance = sqrt(sunZ * sunZ + (sunY * sunY + sunX * sunX))
        sunDirection[0] /= sunDistance
        sunDirection[1] /= sunDistance
        sunDirection[2] /= sunDistance

        val distance = sqrt(
            satellite.propagator.position[0] * satellite.propagator.position[0] +
                    satellite.propagator.position[1] * satellite.propagator.position[1] +
                    satellite.propagator.position[2] * satellite.propagator.position[2]
        )
        // Not a cosine: this is the dot product of the satellite position with the unit sun
        // vector, in the same units as position.
        val cosTheta = satellite.propagator.position[0] * sunDirection[0] +
                satellite.propagator.position[1] * sunDirection[1] +
                satellite.propagator.position[2] * sunDirection[2]

        // 1 when the satellite is outside the earth's shadow
        if (0.0 <= cosTheta) {
            // A non-negative projection puts the satellite on the sunward side, so stateCount is
            // 1.
            satellite.stateCount = 1
        } else {
            // On the far side, the distance from the line through the earth's centre along
            // sunDirection is compared with 0.00637814. For example, distance 0.008 and cosTheta
            // -0.006 give sqrt(0.000064 - 0.000036) ≈ 0.00529, so stateCount becomes 0.
            satellite.stateCount = if (0.00637814 < sqrt(distance * distance - cosTheta * cosTheta)) 1 else 0
        }

        val velocity = this.satellite.propagator.velocity
        val vx = velocity[0]
        val vy = velocity[1]
        val vz = velocity[2]
        // For example, velocity components (3, 4, 0) give 5 × 3600 = 18000.
        angularRate = sqrt(vz * vz + (vy * vy + vx * vx)) * 3600.0
    }
}
