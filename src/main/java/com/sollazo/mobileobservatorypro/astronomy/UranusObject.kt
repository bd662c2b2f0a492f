/*
 * Models Uranus as a solar-system object: fixed physical and display values, a pole direction that
 * drifts with time, a magnitude corrected for phase angle, and its sky position. updatePosition
 * and setPosition both first fix the time in jdPosition, then run the same chain.
 * computeHeliocentricCoordinates fills heliocentricCoordinates, and the Sun's geocentric ecliptic
 * position is subtracted into geocentricEclipticCoordinates. That is turned into
 * equatorialCoordinates using the obliquity for the same Julian day, and updateFromEquatorial
 * takes the result. computePeriodicTerms evaluates the loaded series tables at a given tau and
 * returns eighteen sums.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers

class UranusObject : SolarSystemObject {
    /**
     * Each constructor builds a fresh Uranus here, the copying one included, and getBasis returns
     * it.
     */
    @JvmField
    val basisObject: Uranus

    /**
     * Set to -0.5667 degrees and stored in radians (about -0.00989), so getRiseSetAltitude can
     * return it without converting.
     */
    @JvmField
    val riseSetAltitude: Double

    constructor() : super("ID10SolarSystem7", 1.0, 20.0) {
        basisObject = Uranus()
        riseSetAltitude = Math.toRadians(-0.5667)
    }

    constructor(context: Context?) : super(context, "ID10SolarSystem7", 1.0, 20.0) {
        basisObject = Uranus()
        riseSetAltitude = Math.toRadians(-0.5667)
    }

    /**
     * Copies through the parent's copy constructor, but basisObject and riseSetAltitude are set
     * anew as in the other constructors, not taken from uranusObject.
     */
    constructor(uranusObject: UranusObject) : super(uranusObject) {
        basisObject = Uranus()
        riseSetAltitude = Math.toRadians(-0.5667)
    }

    override fun getMapResId(): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.map_uranus_2048
    }

    override fun getOrbitResourceId(): Int {
        return R.raw.orbit_uranus_180
    }

    fun getDefaultScale(): Double {
        return 6.0
    }

    override fun getDisplayName(context: Context): String {
        val resources = context.resources
        return resources.getString(R.string.Uranus)
    }

    override fun getRadiusKm(): Float {
        return 25559.0f
    }

    override fun getSizeFactor(): Double {
        return 70.04
    }

    /**
     * Reads jdPosition, so the result follows the last updatePosition or setPosition call. At JD
     * 2451545.0 the century count is 0, which gives 257.43° and -15.1° (about 4.493 and -0.2635
     * rad). One century later it gives 258.859° and -15.214°. The third coordinate is always 0.
     */
    override fun getPoleCoordinates(): Coordinates3D {
        // Linear drift in Julian centuries since J2000, converted from degrees to radians
        val data4 = (jdPosition.jd - 2451545.0) / 36525.0
        val l = ((data4 * 1.429 + 257.43) * 0.017453292519943295)
        val b = ((-15.1 - data4 * 0.114) * 0.017453292519943295)
        return Coordinates3D(l, b, 0.0)
    }

    override fun getModelName(): String {
        return "spheresegment0p5m"
    }

    override fun getIndex(): Int {
        return 7
    }

    fun getMinimumPhase(): Double {
        return 0.0
    }

    fun getMagnitudeConstant(): Double {
        return -7.19
    }

    /**
     * computePhaseAngle gives radians, and the value is turned into degrees before the polynomial.
     * The -7.19 term is written out here, not read from getMagnitudeConstant, so changing one
     * leaves the other as it was. Example: a 2° phase angle adds 0.076 - 0.001092 + 0.000024 =
     * 0.074932, so the result is the parent's value minus about 7.115.
     */
    override fun getApparentMagnitude(pDR: Double, pDA: Double, pDB: Double): Double {
        // Cubic correction in the phase angle (degrees)
        val data5 = Math.toDegrees(computePhaseAngle(pDR, pDA, pDB))
        return super.getApparentMagnitude(pDR, pDA, pDB) +
            -7.19 + data5 * 0.038 + -0.000273 * Math.pow(data5, 2.0) + 0.000003 * Math.pow(data5, 3.0)
    }

    override fun updatePosition(position: DatePosition) {
        // jd is the object's own jdPosition, not a copy, so setFromDatePosition overwrites the
        // stored time that getPoleCoordinates later reads.
        val jd = jdPosition
        jd.setFromDatePosition(position)
        // Each following step reads the field the previous one filled, so the order is fixed:
        // heliocentric, then geocentric ecliptic, then equatorial.
        computeHeliocentricCoordinates(
            jd,
                heliocentricCoordinates
        )
        // The Sun's position comes from the time object just set, so it belongs to the same
        // instant as the planet's.
        val position1 = jd.geoEclCoordSun
        Ephemeris.subtractSpherical(
                heliocentricCoordinates,
            position1,
                geocentricEclipticCoordinates
        )
        // The obliquity is taken at the same Julian day used for the planet and the Sun.
        Ephemeris.setEquatorialFromEcliptic(
                geocentricEclipticCoordinates,
            Ecliptic.getObliquity(
                jd.jd
            ),
                equatorialCoordinates
        )
        updateFromEquatorial(
                equatorialCoordinates
        )
    }

    /**
     * Builds a new UranusObject through the copy constructor; the context argument is not used.
     */
    override fun createEphemerisObject(context: Context): CelestialObject {
        return UranusObject(this)
    }

    override fun getAngularDiameterText(
        context: Context,
        pos: DatePosition,
        angularDiameter: Double
    ): String {
        // Only the angular diameter is formatted; pos is not used.
        return context.getString(R.string.TheAngularDiameterIs, NiceLayout.formatAngle(angularDiameter))
    }

    override fun getBasis(): BasisCelestialObject {
        return basisObject
    }

    override fun getTypeByte(): Byte {
        return 2
    }

    // Name followed by a suffix in the current language
    fun getTypeLabel(context: Context): String {
        // Languages are checked in the order German, English, Spanish, French, Italian. Any other
        // language reaches the last branch, which uses the same suffix as English.
        return if (LanguageSetting.isGerman()) {
            GeneralHelpers.concatStrings(
                    getDisplayName(
                        context
                    ), "_(Planet)"
            )
        } else if (LanguageSetting.isEnglish()) {
            GeneralHelpers.concatStrings(
                    getDisplayName(
                        context
                    ), "_(planet)"
            )
        } else if (LanguageSetting.isSpanish()) {
            GeneralHelpers.concatStrings(
                    getDisplayName(
                        context
                    ), "_(planeta)"
            )
        } else if (LanguageSetting.isFrench()) {
            GeneralHelpers.concatStrings(
                    getDisplayName(
                        context
                    ), "_(planète)"
            )
        } else if (LanguageSetting.isItalian()) {
            GeneralHelpers.concatStrings(
                    getDisplayName(
                        context
                    ), "_(astronomia)"
            )
        } else {
            GeneralHelpers.concatStrings(
                    getDisplayName(
                        context
                    ), "_(planet)"
            )
        }
    }

    override fun getRiseSetAltitude(): Double {
        return riseSetAltitude
    }

    override fun setPosition(JD: JDPosition) {
        // The copy into jdPosition keeps getPoleCoordinates on the new time. The caller's JD
        // is only read, never changed.
        JD.copyTo(jdPosition)
        computeHeliocentricCoordinates(
            JD,
                heliocentricCoordinates
        )
        // Unlike updatePosition, the Sun's position and the Julian day are read from the caller's
        // JD rather than from jdPosition; after the copy above both hold the same time.
        Ephemeris.subtractSpherical(
                heliocentricCoordinates,
            JD.geoEclCoordSun,
                geocentricEclipticCoordinates
        )
        Ephemeris.setEquatorialFromEcliptic(
                geocentricEclipticCoordinates,
            Ecliptic.getObliquity(
                JD.jd
            ),
                equatorialCoordinates
        )
        updateFromEquatorial(
                equatorialCoordinates
        )
    }

    // Sums the periodic series for longitude, latitude and radius, orders 0 to 5;
    // each term is stored as three consecutive values
    override fun computePeriodicTerms(tau: Double): PeriodicTermsLBR {
        // The term tables come from the uranus field of the VSOPReader instance, fetched once per
        // call.
        val uranus: VSOPReader.PlanetTerms = VSOPReader.getInstance("UranusObject.computePeriodicTermsHighPrecisionnew").uranus
        // Each series sum starts at 0.0, so a series whose count is 0 contributes 0. For term i,
        // the third stored value times tau forms the angle. It is passed with the second and first
        // values and the running sum to cosineOffsetScaled, and the returned value becomes the new
        // sum. A count larger than a third of its array's length would index past the end.
        var circleAngles = 0.0
        for (index in 0 until uranus.longitudeCount0) {
            val num = uranus.longitudeTerms0[3 * index].toDouble()
            val num2 = uranus.longitudeTerms0[3 * index + 1].toDouble()
            val num3 = uranus.longitudeTerms0[3 * index + 2].toDouble()
            val angleRad = num3 * tau
            circleAngles = GraphicsHelpers.cosineOffsetScaled(angleRad, num2, num, circleAngles)
        }
        var num5 = 0.0
        for (i in 0 until uranus.longitudeCount1) {
            val num6 = uranus.longitudeTerms1[3 * i].toDouble()
            val num7 = uranus.longitudeTerms1[3 * i + 1].toDouble()
            val num8 = uranus.longitudeTerms1[3 * i + 2].toDouble()
            val angleRad = num8 * tau
            num5 = GraphicsHelpers.cosineOffsetScaled(angleRad, num7, num6, num5)
        }
        var num9 = 0.0
        for (j in 0 until uranus.longitudeCount2) {
            val num10 = uranus.longitudeTerms2[3 * j].toDouble()
            val num11 = uranus.longitudeTerms2[3 * j + 1].toDouble()
            val num12 = uranus.longitudeTerms2[3 * j + 2].toDouble()
            val angleRad = num12 * tau
            num9 = GraphicsHelpers.cosineOffsetScaled(angleRad, num11, num10, num9)
        }
        var num13 = 0.0
        for (k in 0 until uranus.longitudeCount3) {
            val num14 = uranus.longitudeTerms3[3 * k].toDouble()
            val num15 = uranus.longitudeTerms3[3 * k + 1].toDouble()
            val num16 = uranus.longitudeTerms3[3 * k + 2].toDouble()
            val angleRad = num16 * tau
            num13 = GraphicsHelpers.cosineOffsetScaled(angleRad, num15, num14, num13)
        }
        var num17 = 0.0
        for (l in 0 until uranus.longitudeCount4) {
            val num18 = uranus.longitudeTerms4[3 * l].toDouble()
            val num19 = uranus.longitudeTerms4[3 * l + 1].toDouble()
            val num20 = uranus.longitudeTerms4[3 * l + 2].toDouble()
            val angleRad = num20 * tau
            num17 = GraphicsHelpers.cosineOffsetScaled(angleRad, num19, num18, num17)
        }
        var num21 = 0.0
        for (m in 0 until uranus.longitudeCount5) {
            val num22 = uranus.longitudeTerms5[3 * m].toDouble()
            val num23 = uranus.longitudeTerms5[3 * m + 1].toDouble()
            val num24 = uranus.longitudeTerms5[3 * m + 2].toDouble()
            val angleRad = num24 * tau
            num21 = GraphicsHelpers.cosineOffsetScaled(angleRad, num23, num22, num21)
        }
        var num25 = 0.0
        // Latitude series, orders 0 to 5, use the same per-term pattern as longitude.
        for (n in 0 until uranus.latitudeCount0) {
            val num26 = uranus.latitudeTerms0[3 * n].toDouble()
            val num27 = uranus.latitudeTerms0[3 * n + 1].toDouble()
            val num28 = uranus.latitudeTerms0[3 * n + 2].toDouble()
            val angleRad = num28 * tau
            num25 = GraphicsHelpers.cosineOffsetScaled(angleRad, num27, num26, num25)
        }
        var num29 = 0.0
        for (num44 in 0 until uranus.latitudeCount1) {
            val num30 = uranus.latitudeTerms1[3 * num44].toDouble()
            val num31 = uranus.latitudeTerms1[3 * num44 + 1].toDouble()
            val num32 = uranus.latitudeTerms1[3 * num44 + 2].toDouble()
            val angleRad = num32 * tau
            num29 = GraphicsHelpers.cosineOffsetScaled(angleRad, num31, num30, num29)
        }
        var num33 = 0.0
        for (num47 in 0 until uranus.latitudeCount2) {
            val num34 = uranus.latitudeTerms2[3 * num47].toDouble()
            val num35 = uranus.latitudeTerms2[3 * num47 + 1].toDouble()
            val num36 = uranus.latitudeTerms2[3 * num47 + 2].toDouble()
            val angleRad = num36 * tau
            num33 = GraphicsHelpers.cosineOffsetScaled(angleRad, num35, num34, num33)
        }
        var num37 = 0.0
        for (num50 in 0 until uranus.latitudeCount3) {
            val num38 = uranus.latitudeTerms3[3 * num50].toDouble()
            val num39 = uranus.latitudeTerms3[3 * num50 + 1].toDouble()
            val num40 = uranus.latitudeTerms3[3 * num50 + 2].toDouble()
            val angleRad = num40 * tau
            num37 = GraphicsHelpers.cosineOffsetScaled(angleRad, num39, num38, num37)
        }
        var num41 = 0.0
        for (num53 in 0 until uranus.latitudeCount4) {
            val num42 = uranus.latitudeTerms4[3 * num53].toDouble()
            val num43 = uranus.latitudeTerms4[3 * num53 + 1].toDouble()
            val psiRad = uranus.latitudeTerms4[3 * num53 + 2] * tau
            num41 = GraphicsHelpers.cosineOffsetScaled(psiRad, num43, num42, num41)
        }
        var num45 = 0.0
        var num85 = 0
        // From here the loops are while loops with a manual counter. Each counter is incremented
        // at the end of the body, and without that the loop would never end.
        while (num85 < uranus.latitudeCount5) {
            val num46 = uranus.latitudeTerms5[3 * num85].toDouble()
            val num48 = uranus.latitudeTerms5[3 * num85 + 1].toDouble()
            val psiRad = uranus.latitudeTerms5[3 * num85 + 2] * tau
            num45 = GraphicsHelpers.cosineOffsetScaled(psiRad, num48, num46, num45)
            num85++
        }
        var num49 = 0.0
        var num86 = 0
        // Radius series, orders 0 to 5, use the same per-term pattern.
        while (num86 < uranus.radiusCount0) {
            val num51 = uranus.radiusTerms0[3 * num86].toDouble()
            val num52 = uranus.radiusTerms0[3 * num86 + 1].toDouble()
            val psiRad = uranus.radiusTerms0[3 * num86 + 2] * tau
            num49 = GraphicsHelpers.cosineOffsetScaled(psiRad, num52, num51, num49)
            num86++
        }
        var num54 = 0.0
        var num87 = 0
        while (num87 < uranus.radiusCount1) {
            val num55 = uranus.radiusTerms1[3 * num87].toDouble()
            val num56 = uranus.radiusTerms1[3 * num87 + 1].toDouble()
            val psiRad = uranus.radiusTerms1[3 * num87 + 2] * tau
            num54 = GraphicsHelpers.cosineOffsetScaled(psiRad, num56, num55, num54)
            num87++
        }
        var num75 = 0.0
        var num158 = 0
        while (num158 < uranus.radiusCount2) {
            val num76 = uranus.radiusTerms2[3 * num158].toDouble()
            val num78 = uranus.radiusTerms2[3 * num158 + 1].toDouble()
            val psiRad = uranus.radiusTerms2[3 * num158 + 2] * tau
            num75 = GraphicsHelpers.cosineOffsetScaled(psiRad, num78, num76, num75)
            num158++
        }
        var num81 = 0.0
        var num256 = 0
        while (num256 < uranus.radiusCount3) {
            val num82 = uranus.radiusTerms3[3 * num256].toDouble()
            val num83 = uranus.radiusTerms3[3 * num256 + 1].toDouble()
            val psiRad = uranus.radiusTerms3[3 * num256 + 2] * tau
            num81 = GraphicsHelpers.cosineOffsetScaled(psiRad, num83, num82, num81)
            num256++
        }
        var num88 = 0.0
        var num515 = 0
        while (num515 < uranus.radiusCount4) {
            val num89 = uranus.radiusTerms4[3 * num515].toDouble()
            val num90 = uranus.radiusTerms4[3 * num515 + 1].toDouble()
            val psiRad = uranus.radiusTerms4[3 * num515 + 2] * tau
            num88 = GraphicsHelpers.cosineOffsetScaled(psiRad, num90, num89, num88)
            num515++
        }
        var num91 = 0.0
        var num1029 = 0
        while (num1029 < uranus.radiusCount5) {
            val num92 = uranus.radiusTerms5[3 * num1029].toDouble()
            val num93 = uranus.radiusTerms5[3 * num1029 + 1].toDouble()
            val psiRad = uranus.radiusTerms5[3 * num1029 + 2] * tau
            num91 = GraphicsHelpers.cosineOffsetScaled(psiRad, num93, num92, num91)
            num1029++
        }
        // The argument order is fixed: six longitude sums, then six latitude sums, then six radius
        // sums, each from order 0 to 5. Swapping any two would put a series in the wrong slot
        // without any error.
        return PeriodicTermsLBR(
            circleAngles,
            num5,
            num9,
            num13,
            num17,
            num21,
            num25,
            num29,
            num33,
            num37,
            num41,
            num45,
            num49,
            num54,
            num75,
            num81,
            num88,
            num91
        )
    }
}
