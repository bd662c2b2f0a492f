/*
 * Holds a satellite as a named sky object backed by an SDP4 propagator whose orbital elements come
 * from a two-line element set. computeEquatorialPosition must run first. It lets the parent
 * compute, overwrites the position, allocates the state vector and builds a fresh propagator
 * loaded with the model's fixed constants. parseTle then reads the name and the two element lines
 * into that propagator, converts the angles and the mean motion, and derives the deep-space flag
 * and the epoch day. Calling computeEquatorialPosition again replaces the propagator and drops the
 * parsed elements.
 */
package com.sollazo.mobileobservatorypro.satellites

import java.io.BufferedReader
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow

/**
 * stateVector and propagator are lateinit and are assigned only in computeEquatorialPosition, so
 * reading them earlier, including through parseTle, throws UninitializedPropertyAccessException.
 */
class Satellite : NamedObject() {
    lateinit var stateVector: DoubleArray
    var stateCount: Int = 0
    lateinit var propagator: SDP4

    /**
     * The parent's computation runs first, and its first three position entries are then replaced
     * by the fixed vector above.
     */
    override fun computeEquatorialPosition() {
        val transformedPos = doubleArrayOf(0.01, 0.0, 0.0)
        super.computeEquatorialPosition()
        for (i in 0..2) this.position[i] = transformedPos[i]

        // Three doubles per entry, sized from the inherited mode; stateCount restarts at 0.
        stateVector = DoubleArray(mode * 3)
        // If mode is zero the array is empty and these writes throw
        // ArrayIndexOutOfBoundsException. With mode 2 the array has six entries and only the first
        // three are set here.
        stateVector[0] = 0.0; stateVector[1] = 0.0; stateVector[2] = 0.0
        stateCount = 0

        propagator = SDP4()
        // Both arrays are allocated before the indexed writes that follow, which need them to
        // exist.
        propagator.position = DoubleArray(3); propagator.velocity = DoubleArray(3)
        propagator.position[0] = 0.01; propagator.position[1] = 0.0; propagator.position[2] = 0.0
        propagator.velocity[0] = 0.0; propagator.velocity[1] = 0.0; propagator.velocity[2] = 0.0

        // This name and catalog number are defaults that parseTle overwrites from the TLE.
        propagator.name = "Unspecified satellite"
        propagator.catalogNumber = 88888
        propagator.epochDay = 0.0; propagator.meanAnomaly = 0.0; propagator.rightAscensionOfNode = 0.0; propagator.argumentOfPerigee = 0.0; propagator.eccentricity = 0.0; propagator.inclination = 0.0; propagator.meanMotion = 0.0; propagator.dragTerm = 0.0; propagator.tleEpoch = 0.0
        propagator.tolerance = 1.0E-6; propagator.twoThirds = 0.66666667; propagator.thirdZonalHarmonic = -2.53881E-6; propagator.gravityConstant = 0.0743669161
        propagator.earthRadiusKm = 6378.135
        // The radius is copied as a value, so a later change to earthRadiusKm leaves
        // equatorialRadiusKm as set here.
        propagator.equatorialRadiusKm = propagator.earthRadiusKm
        propagator.minutesPerDay = 1440.0; propagator.distanceUnitsPerEarthRadius = 1.0; propagator.secondZonalCoefficient = 0.00054130800
        propagator.fourthZonalCoefficient = 6.209887499999999E-7; propagator.densityCoefficient = 1.880279159015271E-9; propagator.densityAltitudeParameter = 1.0122292801892716
        // These angle constants carry about eight or nine significant digits, so every angle
        // computed from them has that precision, not the precision of kotlin.math.PI.
        propagator.degreesToRadians = 0.0174532925; propagator.pi = 3.14159265; propagator.halfPi = 1.57079633; propagator.twoPi = 6.2831853; propagator.threeHalvesPi = 4.71238898
        // The model's derived terms start at zero in the fresh propagator.

        propagator.solarMeanMotion = 0.0000119459; propagator.solarPerturbationCoefficient = 0.0000029864797; propagator.solarEccentricity = 0.01675
        propagator.lunarMeanMotion = 0.00015835218; propagator.lunarPerturbationCoefficient = 0.00000047968065; propagator.lunarEccentricity = 0.0549

        propagator.cosObliquity = 0.91744867; propagator.sinObliquity = 0.39785416; propagator.sinSolarPerigee = -0.98088458
        propagator.cosSolarPerigee = 0.1945905; propagator.resonanceCoefficient22 = 0.0000017891679
        propagator.resonanceCoefficient31 = 0.0000021460748; propagator.resonanceCoefficient33 = 0.00000022123015

        propagator.resonancePhase22 = 5.76863960; propagator.resonancePhase32 = 0.95240898; propagator.resonancePhase44 = 1.80149980
        propagator.resonancePhase52 = 1.050833; propagator.resonancePhase54 = 4.41088980
        propagator.resonanceRoot22 = 0.0000017891679
        propagator.resonanceRoot32 = 0.00000037393792
        propagator.resonanceRoot44 = 0.0000000073636953
        propagator.resonanceRoot52 = 0.00000011428639
        propagator.resonanceRoot54 = 0.0000000021765803
        propagator.earthRotationRate = 0.0043752691
    }

    fun parseTle(tleData: BufferedReader) {
        val sdp = propagator

        var line: String = tleData.readLine().trim { it <= ' ' }
        // The name keeps at most the first 22 characters of the trimmed line and is trimmed again,
        // so spaces left at the cut are dropped.
        line = if (22 < line.length) line.substring(0, 22) else line
        sdp.name = line
        sdp.name = sdp.name.trim { it <= ' ' }

        var firstLine = tleData.readLine()
        if (!firstLine.startsWith("1 ")) throw SDP4NoLineOneException("TLE line 1 not found")

        var secondLine = tleData.readLine()
        if (!secondLine.startsWith("2 ")) throw SDP4NoLineOneException("TLE line 2 not found")

        if (!firstLine.startsWith("1 ")) throw SDP4NoLineOneException("TLE line 1 not found")

        // Fields are taken at fixed character offsets of the standard TLE column layout, so an
        // extra or missing space shifts every value after it.
        sdp.catalogNumber = SDP4.parseLeadingNumber(firstLine.substring(2)).toInt()
        val ephemerisType = firstLine.substring(9, 17)
        sdp.tleEpoch = SDP4.parseLeadingNumber(firstLine.substring(18, 32))
        val ddt = SDP4.parseLeadingNumber(firstLine.substring(33))
        val ddt2: Double
        if (firstLine.substring(44, 52) != "        ") {
            ddt2 = SDP4.parseLeadingNumber(firstLine.substring(44))
            val nddt2Exp = SDP4.parseLeadingNumber(firstLine.substring(50))
            ddt2 * 10.0.pow(nddt2Exp)
        }
        // The drag term is a mantissa with an implied leading decimal point, scaled by a
        // power-of-ten exponent. A mantissa read as 12345 with exponent -4 gives 0.12345 × 10^-4 =
        // 1.2345E-5, which is then divided by distanceUnitsPerEarthRadius (1.0 as set).
        sdp.dragTerm = SDP4.parseLeadingNumber(firstLine.substring(53)) / 100000.0
        val nbstarExp = SDP4.parseLeadingNumber(firstLine.substring(59))
        sdp.dragTerm = 10.0.pow(nbstarExp) / sdp.distanceUnitsPerEarthRadius * sdp.dragTerm
        if (!secondLine.startsWith("2 ")) throw SDP4NoLineOneException("TLE line 2 not found")

        sdp.inclination = SDP4.parseLeadingNumber(secondLine.substring(8))
        sdp.rightAscensionOfNode = SDP4.parseLeadingNumber(secondLine.substring(17))
        // Eccentricity also has an implied leading decimal point: a field read as 6703 gives
        // 0.0006703.
        sdp.eccentricity = SDP4.parseLeadingNumber(secondLine.substring(26)) / 1E7
        sdp.argumentOfPerigee = SDP4.parseLeadingNumber(secondLine.substring(34))
        sdp.meanAnomaly = SDP4.parseLeadingNumber(secondLine.substring(43))

        val rknd = SDP4.parseLeadingNumber(secondLine.substring(52, 63))

        // Change all angles to radians.
        sdp.rightAscensionOfNode *= sdp.degreesToRadians
        sdp.argumentOfPerigee *= sdp.degreesToRadians
        sdp.meanAnomaly *= sdp.degreesToRadians
        // Inclination has to be in radians before the cosine terms below use it.
        sdp.inclination *= sdp.degreesToRadians

        // Revolutions per day become radians per minute: 15.5 rev/day gives 6.2831853 × 15.5 /
        // 1440 ≈ 0.06763.
        sdp.meanMotion = sdp.twoPi * rknd / sdp.minutesPerDay

        // bfd, perturbation and nseco3 build a correction from the second zonal coefficient, the
        // inclination and the eccentricity. An eccentricity of 1 or more makes the (1 - e²)^1.5
        // factor zero or NaN, so the results stop being finite.
        val bfd = (sdp.gravityConstant / sdp.meanMotion).pow(sdp.twoThirds)
        val nseco2 = sdp.secondZonalCoefficient * 1.5
        val cksqs8 = cos(sdp.inclination) * 3.0
        val ncksqs8 = (cos(sdp.inclination) * cksqs8 - 1.0) * nseco2
        val eccentricity = sdp.eccentricity
        val perturbation = ncksqs8 / (1.0 - eccentricity * eccentricity).pow(1.5)
        val scaledPerturbation = perturbation / (bfd * bfd)
        val nseco3 = (1.0 - ((1.654320987654321 * scaledPerturbation + 1.0) * scaledPerturbation + sdp.twoThirds * 0.5) * scaledPerturbation) * bfd
        // The parsed mean motion is divided by 1 plus the correction, and the period from that
        // value sets the flag. At 15.5 rev/day the period is near 93 minutes, giving flag 0. At 2
        // rev/day it is near 720 minutes, giving flag 1. A mean motion of zero gives an infinite
        // period, so the flag is 1.
        val originalMeanMotion = sdp.meanMotion / (perturbation / (nseco3 * nseco3) + 1.0)

        // Orbital periods of 225 minutes or more are flagged for the deep-space model.
        sdp.deepSpaceFlag = if (sdp.twoPi / originalMeanMotion >= 225.0) 1 else 0

        // Epoch as Julian day minus 2450000.
        val tana = floor(sdp.tleEpoch / 1000.0)
        // tleEpoch is YYDDD.ddd: the thousands and above give the two-digit year, and the
        // remainder gives the day of year with its fraction.
        val dayOfYear = sdp.tleEpoch - 1000.0 * tana
        // Two-digit years below 57 map to the 2000s and the rest to the 1900s. previousYear is the
        // year before the epoch year, and the day count below is built from it.
        val previousYear = tana + (if (tana < 57.0) 2000.0 else 1900.0) - 1.0
        sdp.epochDay = dayOfYear + -4356.5
        val days = floor(previousYear / 4.0) + (previousYear - 1985.0) * 365.0 - floor(previousYear / 100.0)
        // Worked example: tleEpoch 24001.5 gives year 24, day 1.5 and previousYear 2023. Then days
        // = 505 + 13870 - 20 = 14355, and epochDay = 5 + 14355 + 306 + 1.5 - 4356.5 = 10311, which
        // is JD 2460311.0 minus 2450000.
        sdp.epochDay = floor(previousYear / 400.0) + days + 306.0 + sdp.epochDay
    }
}
