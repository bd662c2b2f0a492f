/*
 * Propagates one satellite's two-line mean elements to a position and velocity at a chosen number
 * of minutes after epoch, using the deep-space branch of the SGP4/SDP4 model. The caller fills the
 * public element and constant fields, then calls propagateDeepSpace with a one-element control
 * array. A non-zero control value makes it run initialiseDeepSpace, whose recovered mean motion,
 * drag coefficients, secular rates and DPINIT terms stay in fields for every later call. Each call
 * applies secular gravity and drag, then deepSecular, then deepPeriodics, then solves Kepler's
 * equation and applies short-period corrections before writing position, velocity and
 * semiMajorAxis. The resonance integrator state and the periodic-term cache persist between calls,
 * so one instance serves one element set and results depend on the sequence of times requested.
 */
package com.sollazo.mobileobservatorypro.satellites

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The SGP4/SDP4 orbit model of Spacetrack Report #3 (Hoots and Roehrich, 1980) for one set of
 * two-line elements.
 *
 * [Satellite.computeEquatorialPosition] sets the model constants and [Satellite.parseTle] the mean
 * elements: angles in radians, [meanMotion] in radians per minute, [epochDay] the Julian date of the
 * epoch minus 2450000, [deepSpaceFlag] 1 for a period of 225 minutes or more.
 * SatelliteWrapper.propagate runs the near-earth model (SGP4) itself and calls [propagateDeepSpace]
 * for deep-space orbits. Both leave the position (true equator, mean equinox of date) in
 * [position] in units of 10^6 km, the velocity in [velocity] in km/s and the current semi-major axis
 * in [semiMajorAxis] in km.
 */
class SDP4 {
    var name: String = ""
    var catalogNumber: Int = 0

    /** Epoch as in the TLE: two-digit year times 1000 plus day of year. */
    var tleEpoch: Double = 0.0
    /**
     * Adding 16718.5 in initialiseDeepSpaceTerms turns this into days since 1950 January 0.0, the
     * origin epochSiderealAngle works from.
     */
    var epochDay: Double = 0.0
    var meanAnomaly: Double = 0.0
    var rightAscensionOfNode: Double = 0.0
    var argumentOfPerigee: Double = 0.0
    /**
     * Must stay below 1: beta is sqrt(1 - e²) and divides several terms.
     */
    var eccentricity: Double = 0.0
    /**
     * Below 0.2 rad deepPeriodics switches to Lyddane's form, and below 5.2359877E-2 rad
     * lunarSolarTerms sets the node rate sh to 0.
     */
    var inclination: Double = 0.0
    /**
     * Turned into a semi-major axis in Earth radii by (gravityConstant / meanMotion)^twoThirds.
     */
    var meanMotion: Double = 0.0

    /** B*, in inverse Earth radii. */
    var dragTerm: Double = 0.0
    var deepSpaceFlag: Int = 0

    /**
     * Both arrays are overwritten element by element on each propagation, so a caller holding a
     * reference sees the newest values.
     */
    var position: DoubleArray = DoubleArray(3)
    var velocity: DoubleArray = DoubleArray(3)

    // Model constants (Spacetrack Report #3, WGS-72 values).
    var tolerance: Double = 1.0E-6
    var twoThirds: Double = 0.66666667
    var thirdZonalHarmonic: Double = -2.53881E-6
    /**
     * Links axis and mean motion: n = gravityConstant / a^1.5 with a in Earth radii and n in
     * radians per minute.
     */
    var gravityConstant: Double = 0.0743669161
    /**
     * Converts the model's Earth-radius units to km for semiMajorAxis, position and velocity.
     */
    var earthRadiusKm: Double = 6378.135
    var equatorialRadiusKm: Double = 6378.135
    /**
     * With 86400 s per day, minutesPerDay / 86400 turns a rate per minute into a rate per second.
     */
    var minutesPerDay: Double = 1440.0
    /**
     * Used as ae; earthRadiusKm / distanceUnitsPerEarthRadius gives km per model unit (6378.135
     * here).
     */
    var distanceUnitsPerEarthRadius: Double = 1.0
    /**
     * ck2: enters the axis recovery, the secular rates, the drag terms and the short-period
     * corrections.
     */
    var secondZonalCoefficient: Double = 0.00054130800
    /**
     * Only used in temp3, the fourth-order part of the perigee and node rates.
     */
    var fourthZonalCoefficient: Double = 6.209887499999999E-7
    /**
     * Default of qoms24; initialiseDeepSpace replaces it for perigees below 156 km.
     */
    var densityCoefficient: Double = 1.880279159015271E-9
    /**
     * Default of s4, likewise replaced for perigees below 156 km.
     */
    var densityAltitudeParameter: Double = 1.0122292801892716
    var degreesToRadians: Double = 0.0174532925
    var pi: Double = 3.14159265
    var halfPi: Double = 1.57079633
    /**
     * The period mod2Pi and arcTan reduce angles by.
     */
    var twoPi: Double = 6.2831853
    var threeHalvesPi: Double = 4.71238898
    /**
     * Added per minute to zmos in deepPeriodics to get the Sun's mean anomaly at t.
     */
    var solarMeanMotion: Double = 0.0000119459
    /**
     * Passed as cc to lunarSolarTerms, where s3 = cc / mean motion scales every solar coefficient.
     */
    var solarPerturbationCoefficient: Double = 0.0000029864797
    /**
     * ze for the Sun: used in periodicTerms and in terms[6] and terms[9].
     */
    var solarEccentricity: Double = 0.01675
    var lunarMeanMotion: Double = 0.00015835218
    var lunarPerturbationCoefficient: Double = 0.00000047968065
    var lunarEccentricity: Double = 0.0549
    /**
     * With sinObliquity and the solar perigee pair, these are passed as the Sun's fixed
     * orientation to lunarSolarTerms; the Moon's orientation is computed from the day count
     * instead.
     */
    var cosObliquity: Double = 0.91744867
    var sinObliquity: Double = 0.39785416
    var sinSolarPerigee: Double = -0.98088458
    var cosSolarPerigee: Double = 0.1945905
    /**
     * Synchronous-resonance coefficients: 22 feeds del2, 31 del1, 33 del3.
     */
    var resonanceCoefficient22: Double = 0.0000017891679
    var resonanceCoefficient31: Double = 0.0000021460748
    var resonanceCoefficient33: Double = 0.00000022123015
    /**
     * Phase angles subtracted inside the sines and cosines of the 12-hour resonance in
     * resonanceRates.
     */
    var resonancePhase22: Double = 5.76863960
    var resonancePhase32: Double = 0.95240898
    var resonancePhase44: Double = 1.80149980
    var resonancePhase52: Double = 1.050833
    var resonancePhase54: Double = 4.41088980
    /**
     * Scale the d-coefficients of the 12-hour resonance, one root per degree group.
     */
    var resonanceRoot22: Double = 0.0000017891679
    var resonanceRoot32: Double = 0.00000037393792
    var resonanceRoot44: Double = 0.0000000073636953
    var resonanceRoot52: Double = 0.00000011428639
    var resonanceRoot54: Double = 0.0000000021765803

    /** Earth rotation, radians per minute. */
    var earthRotationRate: Double = 0.0043752691

    // Quantities derived from the elements at epoch, and scratch values of the near-earth model.
    var initialSemiMajorAxis: Double = 0.0
    /**
     * Recovered axis and mean motion (a0'' and n0''); xn is reset to originalMeanMotion at the
     * start of every propagation.
     */
    var originalSemiMajorAxis: Double = 0.0
    var originalMeanMotion: Double = 0.0
    /**
     * Output: current semi-major axis in km, written at the end of propagateDeepSpace.
     */
    var semiMajorAxis: Double = 0.0
    /**
     * Sine and cosine of the epoch inclination; the short-period terms use these, not the
     * perturbed xinc.
     */
    var cosInclination: Double = 0.0
    var sinInclination: Double = 0.0
    var theta2: Double = 0.0
    var threeTheta2MinusOne: Double = 0.0
    var oneMinusTheta2: Double = 0.0
    var sevenTheta2MinusOne: Double = 0.0
    var beta: Double = 0.0
    var betaSquared: Double = 0.0
    var simpleModel: Int = 0
    /**
     * s4 and qoms24 are the density parameters, adjusted for low perigee in initialiseDeepSpace.
     */
    var s4: Double = 0.0
    var qoms24: Double = 0.0
    var inversePSquared: Double = 0.0
    var tsi: Double = 0.0
    var eta: Double = 0.0
    var etaSquared: Double = 0.0
    var eEta: Double = 0.0
    var psiSquared: Double = 0.0
    var coef: Double = 0.0
    var coef1: Double = 0.0
    var a3ovk2: Double = 0.0
    /**
     * C1: drag shrinks the axis by (1 - C1·t)², so B* = 0 gives C1 = 0 and no drag.
     */
    var dragC1: Double = 0.0
    var dragC3: Double = 0.0
    var dragC4: Double = 0.0
    var dragC5: Double = 0.0
    var dragD2: Double = 0.0
    var dragD3: Double = 0.0
    var dragD4: Double = 0.0
    var t2Coef: Double = 0.0
    var t3Coef: Double = 0.0
    var t4Coef: Double = 0.0
    var t5Coef: Double = 0.0
    var meanAnomalyRate: Double = 0.0
    var perigeeRate: Double = 0.0
    var nodeRate: Double = 0.0
    var nodeRateFirstOrder: Double = 0.0
    var nodeDragCoef: Double = 0.0
    var perigeeDragCoef: Double = 0.0
    var meanAnomalyDragCoef: Double = 0.0
    var xlcof: Double = 0.0
    var aycof: Double = 0.0
    var delmo: Double = 0.0
    var sinMeanAnomaly: Double = 0.0
    /**
     * Scratch shared by initialiseDeepSpace and propagateDeepSpace; each overwrites it before
     * reading.
     */
    var temp: Double = 0.0
    var temp1: Double = 0.0
    var temp2: Double = 0.0
    var temp3: Double = 0.0

    // Deep-space state (DPINIT/DPSEC/DPPER of the report; names follow the report).
    private var thgr = 0.0
    /**
     * Recovered mean motion at epoch; picks the resonance type and seeds the integrator's xni.
     */
    private var xnq = 0.0
    /**
     * Perigee argument at epoch; resonanceRates advances it by perigeeRate·atime.
     */
    private var omegaq = 0.0
    /**
     * Moon and Sun mean anomalies at epoch; deepPeriodics adds the body's mean motion times t.
     */
    private var zmol = 0.0
    private var zmos = 0.0
    /**
     * Time of the last periodic recompute; starting at 1.0E20 makes the first deepPeriodics call
     * recompute, since |1.0E20 - t| is far above 30.
     */
    private var savtsn = 0.0
    /**
     * Secular rates per minute, the solar and lunar parts summed, applied linearly in deepSecular.
     */
    private var sse = 0.0
    private var ssi = 0.0
    private var ssl = 0.0
    private var ssh = 0.0
    private var ssg = 0.0

    /** Solar periodic coefficients se2, se3, si2, si3, sl2, sl3, sl4, sgh2, sgh3, sgh4, sh2, sh3. */
    private val solarTerms = DoubleArray(12)

    /** The same twelve coefficients for the Moon. */
    private val lunarTerms = DoubleArray(12)
    /**
     * Cached sums of solar and lunar periodics, reused while t stays within 30 minutes of savtsn.
     */
    private var pe = 0.0
    private var pinc = 0.0
    private var pl = 0.0
    private var pgh = 0.0
    private var ph = 0.0
    /**
     * synchronous implies resonant; resonant without synchronous means the 12-hour case.
     */
    private var resonant = false
    private var synchronous = false
    private var d2201 = 0.0
    private var d2211 = 0.0
    private var d3210 = 0.0
    private var d3222 = 0.0
    private var d4410 = 0.0
    private var d4422 = 0.0
    private var d5220 = 0.0
    private var d5232 = 0.0
    private var d5421 = 0.0
    private var d5433 = 0.0
    private var del1 = 0.0
    private var del2 = 0.0
    private var del3 = 0.0
    /**
     * Resonance angle at epoch and the constant part of its rate; xldot = xni + xfact.
     */
    private var xlamo = 0.0
    private var xfact = 0.0
    /**
     * Integrator state, kept between calls: angle, mean motion and the time in minutes it has
     * reached.
     */
    private var xli = 0.0
    private var xni = 0.0
    private var atime = 0.0
    /**
     * Rates recomputed by resonanceRates before each integrator step.
     */
    private var xndot = 0.0
    private var xnddt = 0.0
    private var xldot = 0.0

    // The elements DPSEC and DPPER work on.
    private var xll = 0.0
    private var omgasm = 0.0
    private var xnodes = 0.0
    private var em = 0.0
    private var xinc = 0.0
    private var xn = 0.0

    /** Angle reduced to [0, 2π). */
    fun mod2Pi(angle: Double): Double {
        // Example: angle -1 gives floor(-1/2π) = -1, so the result is 2π - 1 ≈ 5.283.
        val reduced = angle - floor(angle / twoPi) * twoPi
        // floor already makes the result non-negative up to rounding; this guard keeps it from
        // going below 0.
        return if (reduced < 0.0) reduced + twoPi else reduced
    }

    /** The angle in [0, 2π) whose sine and cosine are proportional to sinx and cosx. */
    fun arcTan(sinx: Double, cosx: Double): Double {
        // atan2 returns (-π, π]; negative values are shifted, so sinx -1 and cosx 0 give 3π/2.
        val angle = atan2(sinx, cosx)
        return if (angle < 0.0) angle + twoPi else angle
    }

    /**
     * SDP4 at minutesSinceEpoch[0] minutes after the epoch. A non-zero integratorControl[0] first
     * initialises the model from the elements (and is then set to 0).
     */
    fun propagateDeepSpace(integratorControl: IntArray, minutesSinceEpoch: DoubleArray) {
        // Arrays serve as in/out holders: only element 0 is read, and the control value is cleared
        // below.
        val tsince = minutesSinceEpoch[0]
        // Must be non-zero on the first call; otherwise originalMeanMotion is still 0 and the axis
        // below is infinite.
        if (integratorControl[0] != 0) {
            initialiseDeepSpace()
            integratorControl[0] = 0
        }

        // secular gravity and atmospheric drag
        xll = meanAnomaly + meanAnomalyRate * tsince
        omgasm = argumentOfPerigee + perigeeRate * tsince
        val tsq = tsince * tsince
        // The node also gets a drag term quadratic in t.
        xnodes = rightAscensionOfNode + nodeRate * tsince + nodeDragCoef * tsq
        // Example: dragC1 = 1e-7 and t = 1440 give tempa = 0.999856, so the axis is scaled by
        // about 0.999712.
        val tempa = 1.0 - dragC1 * tsince
        val tempe = dragTerm * dragC4 * tsince
        val templ = t2Coef * tsq
        // Non-resonant orbits keep this value; deepSecular replaces xn with the integrated mean
        // motion for resonant ones.
        xn = originalMeanMotion
        // Must run before the axis is computed because it may change xn, and it sets em and xinc
        // absolutely.
        deepSecular(tsince)
        val a = (gravityConstant / xn).pow(twoThirds) * tempa * tempa
        // em was just set by deepSecular, so the drag decrease of eccentricity has to come after
        // it.
        em -= tempe
        xll += originalMeanMotion * templ
        // Periodics are added to the secularly updated elements, so this call must follow
        // deepSecular and the drag terms.
        deepPeriodics(tsince)
        val e = em
        val xl = xll + omgasm + xnodes
        val betaNow = sqrt(1.0 - e * e)
        // Mean motion matching the drag-reduced axis; the short-period rate corrections use it.
        val meanMotionNow = gravityConstant / a.pow(1.5)

        // long period periodics
        val axn = e * cos(omgasm)
        // 1/(a·β²) with the current eccentricity scales the third-zonal long-period terms in xlt
        // and ayn.
        temp = 1.0 / (a * betaNow * betaNow)
        val xlt = xl + temp * xlcof * axn
        val ayn = e * sin(omgasm) + temp * aycof

        // solve Kepler's equation
        val capu = mod2Pi(xlt - xnodes)
        var epw = capu
        var sinEpw = 0.0
        var cosEpw = 0.0
        var axnSinEpw = 0.0
        var aynCosEpw = 0.0
        var axnCosEpw = 0.0
        var aynSinEpw = 0.0
        // At most ten Newton steps; if none is within tolerance the last values are used as they
        // stand.
        for (iteration in 1..10) {
            sinEpw = sin(epw)
            cosEpw = cos(epw)
            axnSinEpw = axn * sinEpw
            aynCosEpw = ayn * cosEpw
            axnCosEpw = axn * cosEpw
            aynSinEpw = ayn * sinEpw
            // Newton step E + (capu - f) / f'. For axn = ayn = 0 the step returns capu itself, so
            // the loop stops on its first pass.
            val nextEpw = (capu - aynCosEpw + axnSinEpw - epw) / (1.0 - axnCosEpw - aynSinEpw) + epw
            if (abs(nextEpw - epw) <= tolerance) break
            epw = nextEpw
        }

        // short period preliminary quantities
        val ecose = axnCosEpw + aynSinEpw
        val esine = axnSinEpw - aynCosEpw
        // 1 - e² using the long-period-corrected components, so it can differ from 1 - em².
        val oneMinusElsq = 1.0 - (axn * axn + ayn * ayn)
        val semiLatusRectum = a * oneMinusElsq
        // Radius r = a(1 - e·cosE) in Earth radii; rdot and rfdot are the radial and transverse
        // speed parts.
        val r = a * (1.0 - ecose)
        val invR = 1.0 / r
        val rdot = gravityConstant * sqrt(a) * esine * invR
        val rfdot = gravityConstant * sqrt(semiLatusRectum) * invR
        val aOverR = a * invR
        val betal = sqrt(oneMinusElsq)
        val betaTemp = 1.0 / (1.0 + betal)
        // Cosine and sine of the argument of latitude u, measured from the node.
        val cosu = aOverR * (cosEpw - axn + ayn * esine * betaTemp)
        val sinu = aOverR * (sinEpw - ayn - axn * esine * betaTemp)
        val u = arcTan(sinu, cosu)
        val sin2u = 2.0 * sinu * cosu
        val cos2u = 2.0 * cosu * cosu - 1.0
        // shortTemp1 = ck2/p and shortTemp2 = ck2/p², the scales of the J2 short-period
        // corrections.
        val invPl = 1.0 / semiLatusRectum
        val shortTemp1 = secondZonalCoefficient * invPl
        val shortTemp2 = shortTemp1 * invPl

        // update for short periodics
        val rk = r * (1.0 - 1.5 * shortTemp2 * betal * threeTheta2MinusOne) + 0.5 * shortTemp1 * oneMinusTheta2 * cos2u
        val uk = u - 0.25 * shortTemp2 * sevenTheta2MinusOne * sin2u
        val xnodek = xnodes + 1.5 * shortTemp2 * cosInclination * sin2u
        val xinck = xinc + 1.5 * shortTemp2 * cosInclination * sinInclination * cos2u
        val rdotk = rdot - meanMotionNow * shortTemp1 * oneMinusTheta2 * sin2u
        val rfdotk = rfdot + meanMotionNow * shortTemp1 * (oneMinusTheta2 * cos2u + 1.5 * threeTheta2MinusOne)

        // orientation vectors
        val sinuk = sin(uk)
        val cosuk = cos(uk)
        val sinik = sin(xinck)
        val cosik = cos(xinck)
        val sinnok = sin(xnodek)
        val cosnok = cos(xnodek)
        // U is the unit vector to the satellite and V the unit vector along increasing u, built
        // from node, inclination and uk.
        val xmx = -sinnok * cosik
        val xmy = cosnok * cosik
        val ux = xmx * sinuk + cosnok * cosuk
        val uy = xmy * sinuk + sinnok * cosuk
        val uz = sinik * sinuk
        val vx = xmx * cosuk - cosnok * sinuk
        val vy = xmy * cosuk - sinnok * sinuk
        val vz = sinik * cosuk

        semiMajorAxis = earthRadiusKm * a
        val kmPerUnit = earthRadiusKm / distanceUnitsPerEarthRadius
        // Example: rk = 1.1 gives 1.1 × 6378.135 / 1e6 ≈ 0.0070159, that is 7015.9 km.
        position[0] = rk * ux * kmPerUnit / 1E06
        position[1] = rk * uy * kmPerUnit / 1E06
        position[2] = rk * uz * kmPerUnit / 1E06
        // kmPerUnit × 1440 / 86400 = kmPerUnit / 60 ≈ 106.302 km/s per Earth radius per minute.
        val perSecond = kmPerUnit * minutesPerDay / 86400.0
        velocity[0] = (rdotk * ux + rfdotk * vx) * perSecond
        velocity[1] = (rdotk * uy + rfdotk * vy) * perSecond
        velocity[2] = (rdotk * uz + rfdotk * vz) * perSecond
    }

    /** The SDP4 initialisation: mean motion and axis recovered from the elements, drag and secular rates, then DPINIT. */
    private fun initialiseDeepSpace() {
        val ae = distanceUnitsPerEarthRadius
        val ck2 = secondZonalCoefficient
        // First estimate a1 = (ke/n0)^(2/3) from the TLE mean motion, in Earth radii.
        initialSemiMajorAxis = (gravityConstant / meanMotion).pow(twoThirds)
        cosInclination = cos(inclination)
        sinInclination = sin(inclination)
        theta2 = cosInclination * cosInclination
        threeTheta2MinusOne = 3.0 * theta2 - 1.0
        val eosq = eccentricity * eccentricity
        betaSquared = 1.0 - eosq
        beta = sqrt(betaSquared)
        val a1 = initialSemiMajorAxis
        val firstDelta = 1.5 * ck2 * threeTheta2MinusOne / (a1 * a1 * beta * betaSquared)
        // Series correction of the axis; 0.5·twoThirds is about 1/3.
        val ao = a1 * (1.0 - firstDelta * (0.5 * twoThirds + firstDelta * (1.0 + 134.0 / 81.0 * firstDelta)))
        val delo = 1.5 * ck2 * threeTheta2MinusOne / (ao * ao * beta * betaSquared)
        // Recovered values n0'' = n0/(1+δ0) and a0'' = a0/(1-δ0), which all later terms use.
        originalMeanMotion = meanMotion / (1.0 + delo)
        originalSemiMajorAxis = ao / (1.0 - delo)
        val aodp = originalSemiMajorAxis

        // for perigee below 156 km, s and qoms2t are altered
        s4 = densityAltitudeParameter
        qoms24 = densityCoefficient
        // Perigee height above the surface in km.
        val perigeeKm = (aodp * (1.0 - eccentricity) - ae) * earthRadiusKm
        // Example: 120 km gives s = 42 and qoms24 = ((120 - 42)/6378.135)^4; 90 km is at or below
        // 98 so s = 20.
        if (perigeeKm < 156.0) {
            var s = perigeeKm - 78.0
            if (perigeeKm <= 98.0) s = 20.0
            qoms24 = ((120.0 - s) * ae / earthRadiusKm).pow(4.0)
            s4 = s / earthRadiusKm + ae
        }
        inversePSquared = 1.0 / (aodp * aodp * betaSquared * betaSquared)
        tsi = 1.0 / (aodp - s4)
        eta = aodp * eccentricity * tsi
        etaSquared = eta * eta
        eEta = eccentricity * eta
        // abs keeps the base of pow(3.5) non-negative when eta exceeds 1; a negative base with a
        // fractional exponent would give NaN.
        psiSquared = abs(1.0 - etaSquared)
        coef = qoms24 * tsi.pow(4.0)
        coef1 = coef / psiSquared.pow(3.5)
        val c2 = coef1 * originalMeanMotion * (aodp * (1.0 + 1.5 * etaSquared + eEta * (4.0 + etaSquared)) +
                0.75 * ck2 * tsi / psiSquared * threeTheta2MinusOne * (8.0 + 3.0 * etaSquared * (8.0 + etaSquared)))
        // C1 is proportional to B*, so B* = 0 turns off every drag term below that uses it.
        dragC1 = dragTerm * c2
        a3ovk2 = -thirdZonalHarmonic / ck2 * ae * ae * ae
        oneMinusTheta2 = 1.0 - theta2
        dragC4 = 2.0 * originalMeanMotion * coef1 * aodp * betaSquared * (eta * (2.0 + 0.5 * etaSquared) +
                eccentricity * (0.5 + 2.0 * etaSquared) - 2.0 * ck2 * tsi / (aodp * psiSquared) *
                (-3.0 * threeTheta2MinusOne * (1.0 - 2.0 * eEta + etaSquared * (1.5 - 0.5 * eEta)) +
                        0.75 * oneMinusTheta2 * (2.0 * etaSquared - eEta * (1.0 + etaSquared)) * cos(2.0 * argumentOfPerigee)))
        val theta4 = theta2 * theta2
        temp1 = 3.0 * ck2 * inversePSquared * originalMeanMotion
        temp2 = temp1 * ck2 * inversePSquared
        temp3 = 1.25 * fourthZonalCoefficient * inversePSquared * inversePSquared * originalMeanMotion
        // Secular rates per minute of mean anomaly, perigee and node from J2 and J4.
        meanAnomalyRate = originalMeanMotion + 0.5 * temp1 * beta * threeTheta2MinusOne +
                0.0625 * temp2 * beta * (13.0 - 78.0 * theta2 + 137.0 * theta4)
        perigeeRate = -0.5 * temp1 * (1.0 - 5.0 * theta2) + 0.0625 * temp2 * (7.0 - 114.0 * theta2 + 395.0 * theta4) +
                temp3 * (3.0 - 36.0 * theta2 + 49.0 * theta4)
        nodeRateFirstOrder = -temp1 * cosInclination
        nodeRate = nodeRateFirstOrder + (0.5 * temp2 * (4.0 - 19.0 * theta2) + 2.0 * temp3 * (3.0 - 7.0 * theta2)) * cosInclination
        // Node drag term, applied as nodeDragCoef·t² in propagateDeepSpace.
        nodeDragCoef = 3.5 * betaSquared * nodeRateFirstOrder * dragC1
        t2Coef = 1.5 * dragC1
        xlcof = 0.125 * a3ovk2 * sinInclination * (3.0 + 5.0 * cosInclination) / (1.0 + cosInclination)
        aycof = 0.25 * a3ovk2 * sinInclination
        sevenTheta2MinusOne = 7.0 * theta2 - 1.0
        // Last, because DPINIT reads beta, betaSquared and the secular rates computed above.
        initialiseDeepSpaceTerms(eosq, aodp)
    }

    /** Greenwich sidereal angle at the epoch (radians), from days since 1950 January 0.0 UT. */
    private fun epochSiderealAngle(daysSince1950: Double): Double {
        // About 6.3 rad is added per day, so raw values grow large; mod2Pi brings them back into
        // [0, 2π).
        val theta = 1.72944494 + 6.3003880987 * daysSince1950
        return mod2Pi(theta)
    }

    /** DPINIT: lunar-solar secular rates and periodic coefficients, and the resonance set-up. */
    private fun initialiseDeepSpaceTerms(eqsq: Double, aodp: Double) {
        val sinq = sin(rightAscensionOfNode)
        val cosq = cos(rightAscensionOfNode)
        val sinomo = sin(argumentOfPerigee)
        val cosomo = cos(argumentOfPerigee)
        val siniq = sinInclination
        val cosiq = cosInclination
        // Days since 1950 January 0.0, as epochSiderealAngle expects.
        val daysSince1950 = epochDay + 16718.5
        thgr = epochSiderealAngle(daysSince1950)
        xnq = originalMeanMotion
        val aqnv = 1.0 / aodp
        omegaq = argumentOfPerigee

        // initialise lunar solar terms (days since 1900 January 0.5)
        val day = daysSince1950 + 18261.5
        // The lunar node regresses linearly in days; the Moon's inclination and node with respect
        // to the equator are derived from it below.
        val xnodce = 4.5236020 - 9.2422029E-4 * day
        val stem = sin(xnodce)
        val ctem = cos(xnodce)
        val zcosil = 0.91375164 - 0.03568096 * ctem
        val zsinil = sqrt(1.0 - zcosil * zcosil)
        val zsinhl = 0.089683511 * stem / zsinil
        val zcoshl = sqrt(1.0 - zsinhl * zsinhl)
        val c = 4.7199672 + 0.22997150 * day
        val gam = 5.8351514 + 0.0019443680 * day
        // Moon's mean anomaly at epoch as the difference of two linear angles.
        zmol = mod2Pi(c - gam)
        var zx = sinObliquity * stem / zsinil
        val zy = zcoshl * ctem + cosObliquity * zsinhl * stem
        zx = arcTan(zx, zy)
        zx = gam + zx - xnodce
        val zcosgl = cos(zx)
        val zsingl = sin(zx)
        // Sun's mean anomaly at epoch.
        zmos = mod2Pi(6.2565837 + 0.017201977 * day)
        savtsn = 1.0E20

        // solar terms
        val xnoi = 1.0 / xnq
        val solar = lunarSolarTerms(
            cosSolarPerigee, sinSolarPerigee, cosObliquity, sinObliquity, cosq, sinq,
            solarPerturbationCoefficient, solarMeanMotion, solarEccentricity, xnoi, eqsq, siniq, cosiq, sinomo, cosomo, solarTerms,
        )
        sse = solar[0]
        ssi = solar[1]
        ssl = solar[2]
        // ssh is needed before ssg, which subtracts cosiq·ssh.
        ssh = solar[4] / siniq
        ssg = solar[3] - cosiq * ssh

        // lunar terms
        val lunar = lunarSolarTerms(
            zcosgl, zsingl, zcosil, zsinil, zcoshl * cosq + zsinhl * sinq, sinq * zcoshl - cosq * zsinhl,
            lunarPerturbationCoefficient, lunarMeanMotion, lunarEccentricity, xnoi, eqsq, siniq, cosiq, sinomo, cosomo, lunarTerms,
        )
        sse += lunar[0]
        ssi += lunar[1]
        ssl += lunar[2]
        ssg += lunar[3] - cosiq / siniq * lunar[4]
        ssh += lunar[4] / siniq

        // geopotential resonance for 12 hour orbits and for synchronous orbits
        resonant = false
        synchronous = false
        val bfact: Double
        // This band is the synchronous case; for example xnq = 0.0045 lands here.
        if (xnq < 0.0052359877 && xnq > 0.0034906585) {
            resonant = true
            synchronous = true
            val g200 = 1.0 + eqsq * (-2.5 + 0.8125 * eqsq)
            val g310 = 1.0 + 2.0 * eqsq
            val g300 = 1.0 + eqsq * (-6.0 + 6.60937 * eqsq)
            val f220 = 0.75 * (1.0 + cosiq) * (1.0 + cosiq)
            val f311 = 0.9375 * siniq * siniq * (1.0 + 3.0 * cosiq) - 0.75 * (1.0 + cosiq)
            var f330 = 1.0 + cosiq
            f330 = 1.875 * f330 * f330 * f330
            val base = 3.0 * xnq * xnq * aqnv * aqnv
            del2 = 2.0 * base * f220 * g200 * resonanceCoefficient22
            del3 = 3.0 * base * f330 * g300 * resonanceCoefficient33 * aqnv
            del1 = base * f311 * g310 * resonanceCoefficient31 * aqnv
            xlamo = meanAnomaly + rightAscensionOfNode + argumentOfPerigee - thgr
            bfact = meanAnomalyRate + perigeeRate + nodeRate - earthRotationRate + ssl + ssg + ssh
        } else {
            // Any other orbit gets no resonance; returning leaves the integrator fields untouched,
            // which deepSecular never reads when resonant is false.
            if (xnq < 8.26E-3 || xnq > 9.24E-3 || eccentricity < 0.5) return
            resonant = true
            val eq = eccentricity
            val eoc = eq * eqsq
            // The eccentricity functions are piecewise fits: e.g. e = 0.68 takes the e > 0.65 set,
            // the 1464.74 form of g520 and the e < 0.7 set for g533, g521 and g532.
            val g201 = -0.306 - (eq - 0.64) * 0.440
            val g211: Double
            val g310: Double
            val g322: Double
            val g410: Double
            val g422: Double
            val g520: Double
            if (eq <= 0.65) {
                g211 = 3.616 - 13.247 * eq + 16.290 * eqsq
                g310 = -19.302 + 117.390 * eq - 228.419 * eqsq + 156.591 * eoc
                g322 = -18.9068 + 109.7927 * eq - 214.6334 * eqsq + 146.5816 * eoc
                g410 = -41.122 + 242.694 * eq - 471.094 * eqsq + 313.953 * eoc
                g422 = -146.407 + 841.880 * eq - 1629.014 * eqsq + 1083.435 * eoc
                g520 = -532.114 + 3017.977 * eq - 5740.0 * eqsq + 3708.276 * eoc
            } else {
                g211 = -72.099 + 331.819 * eq - 508.738 * eqsq + 266.724 * eoc
                g310 = -346.844 + 1582.851 * eq - 2415.925 * eqsq + 1246.113 * eoc
                g322 = -342.585 + 1554.908 * eq - 2366.899 * eqsq + 1215.972 * eoc
                g410 = -1052.797 + 4758.686 * eq - 7193.992 * eqsq + 3651.957 * eoc
                g422 = -3581.69 + 16178.11 * eq - 24462.77 * eqsq + 12422.52 * eoc
                g520 = if (eq > 0.715) {
                    -5149.66 + 29936.92 * eq - 54087.36 * eqsq + 31324.56 * eoc
                } else {
                    1464.74 - 4664.75 * eq + 3763.64 * eqsq
                }
            }
            val g533: Double
            val g521: Double
            val g532: Double
            if (eq < 0.7) {
                g533 = -919.2277 + 4988.61 * eq - 9064.77 * eqsq + 5542.21 * eoc
                g521 = -822.71072 + 4568.6173 * eq - 8491.4146 * eqsq + 5337.524 * eoc
                g532 = -853.666 + 4690.25 * eq - 8624.77 * eqsq + 5341.4 * eoc
            } else {
                g533 = -37995.78 + 161616.52 * eq - 229838.2 * eqsq + 109377.94 * eoc
                g521 = -51752.104 + 218913.95 * eq - 309468.16 * eqsq + 146349.42 * eoc
                g532 = -40023.88 + 170470.89 * eq - 242699.48 * eqsq + 115605.82 * eoc
            }
            val cosq2 = theta2
            val sini2 = siniq * siniq
            val f220 = 0.75 * (1.0 + 2.0 * cosiq + cosq2)
            val f221 = 1.5 * sini2
            val f321 = 1.875 * siniq * (1.0 - 2.0 * cosiq - 3.0 * cosq2)
            val f322 = -1.875 * siniq * (1.0 + 2.0 * cosiq - 3.0 * cosq2)
            val f441 = 35.0 * sini2 * f220
            val f442 = 39.3750 * sini2 * sini2
            val f522 = 9.84375 * siniq * (sini2 * (1.0 - 2.0 * cosiq - 5.0 * cosq2) + 0.33333333 * (-2.0 + 4.0 * cosiq + 6.0 * cosq2))
            val f523 = siniq * (4.92187512 * sini2 * (-2.0 - 4.0 * cosiq + 10.0 * cosq2) + 6.56250012 * (1.0 + 2.0 * cosiq - 3.0 * cosq2))
            val f542 = 29.53125 * siniq * (2.0 - 8.0 * cosiq + cosq2 * (-12.0 + 8.0 * cosiq + 10.0 * cosq2))
            val f543 = 29.53125 * siniq * (-2.0 - 8.0 * cosiq + cosq2 * (12.0 + 8.0 * cosiq - 10.0 * cosq2))
            val xno2 = xnq * xnq
            val ainv2 = aqnv * aqnv
            // Each degree step multiplies factor by 1/a once more.
            var factor = 3.0 * xno2 * ainv2
            var scaled = factor * resonanceRoot22
            d2201 = scaled * f220 * g201
            d2211 = scaled * f221 * g211
            factor *= aqnv
            scaled = factor * resonanceRoot32
            d3210 = scaled * f321 * g310
            d3222 = scaled * f322 * g322
            factor *= aqnv
            scaled = 2.0 * factor * resonanceRoot44
            d4410 = scaled * f441 * g410
            d4422 = scaled * f442 * g422
            factor *= aqnv
            scaled = factor * resonanceRoot52
            d5220 = scaled * f522 * g520
            d5232 = scaled * f523 * g532
            scaled = 2.0 * factor * resonanceRoot54
            d5421 = scaled * f542 * g521
            d5433 = scaled * f543 * g533
            // 12-hour resonance angle M + 2Ω - 2θg; bfact below is its secular rate.
            xlamo = meanAnomaly + rightAscensionOfNode + rightAscensionOfNode - thgr - thgr
            bfact = meanAnomalyRate + nodeRate + nodeRate - earthRotationRate - earthRotationRate + ssl + ssh + ssh
        }
        // xfact is the rate of the resonance angle minus the epoch mean motion.
        xfact = bfact - xnq
        // initialise the integrator
        xli = xlamo
        xni = xnq
        atime = 0.0
    }

    /**
     * The part of DPINIT shared by Sun and Moon: writes the twelve periodic coefficients into
     * terms and returns the secular rates se, si, sl, sgh, sh.
     */
    private fun lunarSolarTerms(
        zcosg: Double, zsing: Double, zcosi: Double, zsini: Double, zcosh: Double, zsinh: Double,
        cc: Double, zn: Double, ze: Double, xnoi: Double, eqsq: Double, siniq: Double, cosiq: Double,
        sinomo: Double, cosomo: Double, terms: DoubleArray,
    ): DoubleArray {
        // Direction cosines relating the body's orbit to the satellite's orbit plane and perigee.
        val a1 = zcosg * zcosh + zsing * zcosi * zsinh
        val a3 = -zsing * zcosh + zcosg * zcosi * zsinh
        val a7 = -zcosg * zsinh + zsing * zcosi * zcosh
        val a8 = zsing * zsini
        val a9 = zsing * zsinh + zcosg * zcosi * zcosh
        val a10 = zcosg * zsini
        val a2 = cosiq * a7 + siniq * a8
        val a4 = cosiq * a9 + siniq * a10
        val a5 = -siniq * a7 + cosiq * a8
        val a6 = -siniq * a9 + cosiq * a10
        val x1 = a1 * cosomo + a2 * sinomo
        val x2 = a3 * cosomo + a4 * sinomo
        val x3 = -a1 * sinomo + a2 * cosomo
        val x4 = -a3 * sinomo + a4 * cosomo
        val x5 = a5 * sinomo
        val x6 = a6 * sinomo
        val x7 = a5 * cosomo
        val x8 = a6 * cosomo
        val z31 = 12.0 * x1 * x1 - 3.0 * x3 * x3
        val z32 = 24.0 * x1 * x2 - 6.0 * x3 * x4
        val z33 = 12.0 * x2 * x2 - 3.0 * x4 * x4
        var z1 = 3.0 * (a1 * a1 + a2 * a2) + z31 * eqsq
        var z2 = 6.0 * (a1 * a3 + a2 * a4) + z32 * eqsq
        var z3 = 3.0 * (a3 * a3 + a4 * a4) + z33 * eqsq
        val z11 = -6.0 * a1 * a5 + eqsq * (-24.0 * x1 * x7 - 6.0 * x3 * x5)
        val z12 = -6.0 * (a1 * a6 + a3 * a5) + eqsq * (-24.0 * (x2 * x7 + x1 * x8) - 6.0 * (x3 * x6 + x4 * x5))
        val z13 = -6.0 * a3 * a6 + eqsq * (-24.0 * x2 * x8 - 6.0 * x4 * x6)
        val z21 = 6.0 * a2 * a5 + eqsq * (24.0 * x1 * x5 - 6.0 * x3 * x7)
        val z22 = 6.0 * (a4 * a5 + a2 * a6) + eqsq * (24.0 * (x2 * x5 + x1 * x6) - 6.0 * (x4 * x7 + x3 * x8))
        val z23 = 6.0 * a4 * a6 + eqsq * (24.0 * x2 * x6 - 6.0 * x4 * x8)
        val bsq = betaSquared
        z1 = z1 + z1 + bsq * z31
        z2 = z2 + z2 + bsq * z32
        z3 = z3 + z3 + bsq * z33
        // This local s4 hides the field s4, which stays unchanged here.
        val s3 = cc * xnoi
        val s2 = -0.5 * s3 / beta
        val s4 = s3 * beta
        val s1 = -15.0 * eccentricity * s4
        val s5 = x1 * x3 + x2 * x4
        val s6 = x2 * x3 + x1 * x4
        val s7 = x2 * x4 - x1 * x3
        val se = s1 * zn * s5
        val si = s2 * zn * (z11 + z13)
        val sl = -zn * s3 * (z1 + z3 - 14.0 - 6.0 * eqsq)
        val sgh = s4 * zn * (z31 + z33 - 6.0)
        // The node rate is set to 0 for inclinations below 5.2359877E-2 rad.
        val sh = if (inclination < 5.2359877E-2) 0.0 else -zn * s2 * (z21 + z23)
        // Coefficient order matches the list in the doc comment of solarTerms.
        terms[0] = 2.0 * s1 * s6
        terms[1] = 2.0 * s1 * s7
        terms[2] = 2.0 * s2 * z12
        terms[3] = 2.0 * s2 * (z13 - z11)
        terms[4] = -2.0 * s3 * z2
        terms[5] = -2.0 * s3 * (z3 - z1)
        terms[6] = -2.0 * s3 * (-21.0 - 9.0 * eqsq) * ze
        terms[7] = 2.0 * s4 * z32
        terms[8] = 2.0 * s4 * (z33 - z31)
        terms[9] = -18.0 * s4 * ze
        terms[10] = -2.0 * s2 * z22
        terms[11] = -2.0 * s2 * (z23 - z21)
        // Callers read index 3 as sgh and index 4 as sh.
        return doubleArrayOf(se, si, sl, sgh, sh)
    }

    /** DPSEC: lunar-solar secular effects and, for resonant orbits, the numerically integrated resonance. */
    private fun deepSecular(t: Double) {
        // Adds to values the caller has already set from the epoch elements and secular rates.
        xll += ssl * t
        omgasm += ssg * t
        xnodes += ssh * t
        em = eccentricity + sse * t
        xinc = inclination + ssi * t
        // A negative inclination is flipped and node and perigee shifted by π to describe the same
        // orbit.
        if (xinc < 0.0) {
            xinc = -xinc
            xnodes += pi
            omgasm -= pi
        }
        // Non-resonant orbits keep xn and xll as the caller set them.
        if (!resonant) return

        val stepp = 720.0
        val stepn = -720.0
        // step2 = 720² / 2, the second-order Taylor factor for a 720-minute step.
        val step2 = 259200.0
        // restart from the epoch when the integration would have to run back or change direction
        if (atime == 0.0 || (t >= 0.0 && atime < 0.0) || (t < 0.0 && atime >= 0.0) || abs(t) < abs(atime)) {
            atime = 0.0
            xni = xnq
            xli = xlamo
        }
        val delt = if (t > 0.0) stepp else stepn
        // Steps until t is within 720 minutes: t = 2000 takes steps to 720 and 1440, then ft =
        // 560.
        while (abs(t - atime) >= stepp) {
            resonanceRates()
            xli += xldot * delt + xndot * step2
            xni += xndot * delt + xnddt * step2
            atime += delt
        }
        val ft = t - atime
        resonanceRates()
        // The remaining time ft is covered by a Taylor expansion instead of a full step.
        xn = xni + xndot * ft + xnddt * ft * ft * 0.5
        val xl = xli + xldot * ft + xndot * ft * ft * 0.5
        val theta = -xnodes + thgr + t * earthRotationRate
        // Converts the resonance angle back to a mean anomaly using the current node, perigee and
        // sidereal angle theta.
        xll = if (synchronous) xl - omgasm + theta else xl + theta + theta
    }

    /** The dot terms of the resonance integrator at the current integrator state. */
    private fun resonanceRates() {
        if (synchronous) {
            val fasx2 = 0.13130908
            val fasx4 = 2.8843198
            val fasx6 = 0.37448087
            xndot = del1 * sin(xli - fasx2) + del2 * sin(2.0 * (xli - fasx4)) + del3 * sin(3.0 * (xli - fasx6))
            xnddt = del1 * cos(xli - fasx2) + 2.0 * del2 * cos(2.0 * (xli - fasx4)) + 3.0 * del3 * cos(3.0 * (xli - fasx6))
        } else {
            // Perigee advanced to the integrator's time atime, not to t.
            val xomi = omegaq + perigeeRate * atime
            val x2omi = xomi + xomi
            val x2li = xli + xli
            xndot = d2201 * sin(x2omi + xli - resonancePhase22) + d2211 * sin(xli - resonancePhase22) +
                    d3210 * sin(xomi + xli - resonancePhase32) + d3222 * sin(-xomi + xli - resonancePhase32) +
                    d4410 * sin(x2omi + x2li - resonancePhase44) + d4422 * sin(x2li - resonancePhase44) +
                    d5220 * sin(xomi + xli - resonancePhase52) + d5232 * sin(-xomi + xli - resonancePhase52) +
                    d5421 * sin(xomi + x2li - resonancePhase54) + d5433 * sin(-xomi + x2li - resonancePhase54)
            xnddt = d2201 * cos(x2omi + xli - resonancePhase22) + d2211 * cos(xli - resonancePhase22) +
                    d3210 * cos(xomi + xli - resonancePhase32) + d3222 * cos(-xomi + xli - resonancePhase32) +
                    d5220 * cos(xomi + xli - resonancePhase52) + d5232 * cos(-xomi + xli - resonancePhase52) +
                    2.0 * (d4410 * cos(x2omi + x2li - resonancePhase44) + d4422 * cos(x2li - resonancePhase44) +
                            d5421 * cos(xomi + x2li - resonancePhase54) + d5433 * cos(-xomi + x2li - resonancePhase54))
        }
        xldot = xni + xfact
        // Chain rule: the derivative of xndot along the resonance angle times the angle's rate.
        xnddt *= xldot
    }

    /** DPPER: lunar-solar periodics, applied directly or (inclination below 0.2 rad) with Lyddane's modification. */
    private fun deepPeriodics(t: Double) {
        // Taken from xinc before the periodic inclination term is added.
        val sinis = sin(xinc)
        val cosis = cos(xinc)
        // Example: with savtsn = 0, t = 20 reuses the cached sums and t = 30 recomputes them; abs
        // makes this work for negative times too.
        if (abs(savtsn - t) >= 30.0) {
            savtsn = t
            val solar = periodicTerms(zmos + solarMeanMotion * t, solarEccentricity, solarTerms)
            val lunar = periodicTerms(zmol + lunarMeanMotion * t, lunarEccentricity, lunarTerms)
            pe = solar[0] + lunar[0]
            pinc = solar[1] + lunar[1]
            pl = solar[2] + lunar[2]
            pgh = solar[3] + lunar[3]
            ph = solar[4] + lunar[4]
        }
        xinc += pinc
        em += pe
        // The branch depends on the epoch inclination, not on xinc.
        if (inclination >= 0.2) {
            val phs = ph / sinInclination
            omgasm += pgh - cosInclination * phs
            xnodes += phs
            xll += pl
        } else {
            val sinok = sin(xnodes)
            val cosok = cos(xnodes)
            // Lyddane's form perturbs the node through its direction components, avoiding division
            // by a small sin i.
            val alfdp = sinis * sinok + ph * cosok + pinc * cosis * sinok
            val betdp = sinis * cosok - ph * sinok + pinc * cosis * cosok
            val xls = xll + omgasm + cosis * xnodes + pl + pgh - pinc * xnodes * sinis
            xnodes = arcTan(alfdp, betdp)
            xll += pl
            // Perigee is recovered from the perturbed longitude xls after node and mean anomaly
            // are set.
            omgasm = xls - xll - cos(xinc) * xnodes
        }
    }

    /** Periodic terms e, i, l, gh, h of one body at its mean anomaly zm. */
    private fun periodicTerms(zm: Double, ze: Double, terms: DoubleArray): DoubleArray {
        // First-order true anomaly f ≈ M + 2e·sinM.
        val zf = zm + 2.0 * ze * sin(zm)
        val sinzf = sin(zf)
        val f2 = 0.5 * sinzf * sinzf - 0.25
        val f3 = -0.5 * sinzf * cos(zf)
        return doubleArrayOf(
            terms[0] * f2 + terms[1] * f3,
            terms[2] * f2 + terms[3] * f3,
            terms[4] * f2 + terms[5] * f3 + terms[6] * sinzf,
            terms[7] * f2 + terms[8] * f3 + terms[9] * sinzf,
            terms[10] * f2 + terms[11] * f3,
        )
    }

    companion object {
        /**
         * The number at the start of text after leading blanks: an optional sign, digits and an
         * optional decimal part ("  .00073094  13844-3" gives 0.00073094, "13844-3" gives 13844).
         */
        @JvmStatic
        fun parseLeadingNumber(text: String): Double {
            // Leading blanks are skipped; the scan stops at the first character that is not a
            // digit or point, so an exponent such as -3 is left out.
            var start = 0
            while (start < text.length && text[start] == ' ') start++
            var end = start
            if (end < text.length && (text[end] == '-' || text[end] == '+')) end++
            while (end < text.length && (text[end].isDigit() || text[end] == '.')) end++
            return text.substring(start, end).toDoubleOrNull()
                ?: throw SDP4InvalidNumException("no number in \"$text\"")
        }
    }
}
