/*
 * Models Mars for the app: it supplies fixed body data (radius, 3D model, map, orbit resource,
 * rise/set altitude) and computes the planet's place for a date. The computation sums Mars VSOP
 * series taken from VSOPReader, then chains heliocentric, geocentric ecliptic, equatorial and
 * topocentric conversions into buffers inherited from SolarSystemObject. Rotation angle, pole
 * coordinates and the physical ephemeris angle are derived from the Julian date in jdPosition. In
 * this class only setPosition and updatePosition change jdPosition, so one of them must run before
 * those date-dependent getters give results for a new date.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.SpannableStringCollection
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

import unnamed.GraphicsHelpers

class MarsObject : SolarSystemObject {
    /**
     * Each instance creates its own Mars basis, and getBasis returns it.
     */
    val marsBasis = Mars()
    /**
     * -0.5667 degrees is about -34 arcminutes, or roughly -0.00989 rad; getRiseSetAltitude returns
     * it as the altitude threshold for rise and set.
     */
    val refractionRadians = Math.toRadians(-0.5667)

    constructor() : super("ID10SolarSystem4")

    constructor(context: Context) : super(context, "ID10SolarSystem4")

    /**
     * Used by createEphemerisObject() to make an independent object of the same kind.
     */
    constructor(obj: MarsObject) : super(obj)

    fun getPlanetOrder(): Int = 4

    override fun getRadiusKm(): Float = 3397f

    override fun getModelName(): String = "spheresegment0p5m"

    override fun getBasis(): BasisCelestialObject = marsBasis

    override fun getRiseSetAltitude(): Double = refractionRadians

    override fun getOrbitResourceId(): Int = R.raw.orbit_mars_180

    fun getBrightnessLimit(): Double = 9.360

    override fun getTypeByte(): Byte = 6

    /**
     * Builds a new MarsPhysicalEphemeris on every call and runs it for the current jdPosition, so
     * repeated calls repeat the whole calculation rather than reusing a cached result.
     */
    fun getPhysicalEphemerisAngle(): Double = MarsPhysicalEphemeris().also { it.calculatePosition(jdPosition) }.normalizedLongitude

    override fun getMapResId(): Int = com.sollazo.mobileobservatorypro.R.drawable.map_mars_4096

    override fun getDisplayName(context: Context): String = context.resources.getString(R.string.Mars)

    /**
     * angularDiameter is converted from radians to degrees before scaling; for example 0.005
     * degrees gives -1.52 + 0.00008 = -1.51992.
     */
    fun getApparentMagnitudeCorrection(): Double = -1.52 + (0.016 * Math.toDegrees(angularDiameter))

    /**
     * tt counts days from JD 2451545.0, and the angle in degrees is 176.655 + 350.891983*tt +
     * 0.62*tt/36525. For tt = 1 that is about 527.547 degrees. The result is not reduced modulo
     * 360 before it is converted to radians.
     */
    override fun getRotationAngle(): Double {
        val tt = jdPosition.jd - 2451545.0
        return Math.toRadians(tt / 36525.0 * 0.62 + (tt * 350.891983 + 176.655))
    }

    /**
     * Adds four Mars-specific physical-data fields in this fixed order; context is not used.
     */
    override fun addTableFields(context: Context, strings: SpannableStringCollection) {
        strings.addField(PhysicalDataTableField.PlanetocentricDeclinationEarth)
        strings.addField(PhysicalDataTableField.PlanetocentricDeclinationSun)
        strings.addField(PhysicalDataTableField.PositionAngle)
        strings.addField(PhysicalDataTableField.LongitudeCentralMeridian)
    }

    override fun updatePosition(jdPosition: DatePosition) {
        this.jdPosition.setFromDatePosition(jdPosition)
        // Each step writes the buffer the next step reads (heliocentricCoordinates, geocentricEclipticCoordinates,
        // equatorialCoordinates, topocentricCoordinates), so the order cannot change.
        computeHeliocentricCoordinates(this.jdPosition, this.heliocentricCoordinates)
        // The geocentric ecliptic position comes from subtracting the Sun's geocentric ecliptic
        // coordinates, stored on jdPosition, from the heliocentric ones; the obliquity for the
        // same jd then turns it equatorial.
        Ephemeris.subtractSpherical(this.heliocentricCoordinates, this.jdPosition.geoEclCoordSun, this.geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(this.geocentricEclipticCoordinates, Ecliptic.getObliquity(this.jdPosition.jd), this.equatorialCoordinates)
        Ephemeris.applyParallaxFromCoords(this.jdPosition, this.equatorialCoordinates, this.topocentricCoordinates)
    }

    /**
     * Uses the copy constructor, so the ephemeris object gets its own state; context is ignored.
     */
    override fun createEphemerisObject(context: Context): CelestialObject = MarsObject(this)

    /**
     * The jdPosition argument is not used; only the given angularDiameter is formatted into the
     * string resource.
     */
    override fun getAngularDiameterText(context: Context, jdPosition: DatePosition, angularDiameter: Double): String {
        return context.getString(R.string.TheAngularDiameterIs, NiceLayout.formatAngle(angularDiameter))
    }

    /**
     * Appends a language-specific suffix to the localized name. If the display name is "Mars",
     * English gives "Mars_(planet)" and German gives "Mars_(Planet)". Languages not listed fall
     * back to the English suffix.
     */
    fun getWikipediaTitle(context: Context): String {
        return when {
            LanguageSetting.isGerman() -> getDisplayName(context) + "_(Planet)"
            LanguageSetting.isEnglish() -> getDisplayName(context) + "_(planet)"
            LanguageSetting.isSpanish() -> getDisplayName(context) + "_(planeta)"
            LanguageSetting.isFrench() -> getDisplayName(context) + "_(planète)"
            LanguageSetting.isItalian() -> getDisplayName(context) + "_(astronomia)"
            else -> getDisplayName(context) + "_(planet)"
        }
    }

    /**
     * Same pipeline as updatePosition, but after copyTo every step reads the argument jdPosition
     * directly instead of this.jdPosition.
     */
    override fun setPosition(jdPosition: JDPosition) {
        jdPosition.copyTo(this.jdPosition)
        computeHeliocentricCoordinates(jdPosition, this.heliocentricCoordinates)
        Ephemeris.subtractSpherical(this.heliocentricCoordinates, jdPosition.geoEclCoordSun, this.geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(this.geocentricEclipticCoordinates, Ecliptic.getObliquity(jdPosition.jd), this.equatorialCoordinates)
        Ephemeris.applyParallaxFromCoords(jdPosition, this.equatorialCoordinates, this.topocentricCoordinates)
    }

    // Sums each VSOP series (triples of amplitude, phase, frequency) for longitude, latitude and radius.
    override fun computePeriodicTerms(t: Double): PeriodicTermsLBR {
        // Each series below is a flat float array in which term i takes indices 3i, 3i+1 and 3i+2.
        // The matching count sets how many terms are read, so each array must hold at least
        // 3*count values. A count of zero leaves that sum at 0.0.
        val marsSet = VSOPReader.getInstance("MarsObject.computePeriodicTermsHighPrecisionnew").mars

        // For every term, the third value is multiplied by t before it goes to cosineOffsetScaled,
        // which returns the running total passed back in as the last argument.
        var lvarl0 = 0.0
        for (i in 0 until marsSet.longitudeCount0) {
            val i3 = i * 3
            val d = marsSet.longitudeTerms0[i3].toDouble()
            val d2 = marsSet.longitudeTerms0[i3 + 1].toDouble()
            val d3 = marsSet.longitudeTerms0[i3 + 2].toDouble() * t
            lvarl0 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarl0)
        }

        var lvarl1 = 0.0
        for (i in 0 until marsSet.longitudeCount1) {
            val i3 = i * 3
            val d = marsSet.longitudeTerms1[i3].toDouble()
            val d2 = marsSet.longitudeTerms1[i3 + 1].toDouble()
            val d3 = marsSet.longitudeTerms1[i3 + 2].toDouble() * t
            lvarl1 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarl1)
        }

        var lvarl2 = 0.0
        for (i in 0 until marsSet.longitudeCount2) {
            val i3 = i * 3
            val d = marsSet.longitudeTerms2[i3].toDouble()
            val d2 = marsSet.longitudeTerms2[i3 + 1].toDouble()
            val d3 = marsSet.longitudeTerms2[i3 + 2].toDouble() * t
            lvarl2 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarl2)
        }

        var lvarl3 = 0.0
        for (i in 0 until marsSet.longitudeCount3) {
            val i3 = i * 3
            val d = marsSet.longitudeTerms3[i3].toDouble()
            val d2 = marsSet.longitudeTerms3[i3 + 1].toDouble()
            val d3 = marsSet.longitudeTerms3[i3 + 2].toDouble() * t
            lvarl3 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarl3)
        }

        var lvarl4 = 0.0
        for (i in 0 until marsSet.longitudeCount4) {
            val i3 = i * 3
            val d = marsSet.longitudeTerms4[i3].toDouble()
            val d2 = marsSet.longitudeTerms4[i3 + 1].toDouble()
            val d3 = marsSet.longitudeTerms4[i3 + 2].toDouble() * t
            lvarl4 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarl4)
        }

        var lvarl5 = 0.0
        for (i in 0 until marsSet.longitudeCount5) {
            val i3 = i * 3
            val d = marsSet.longitudeTerms5[i3].toDouble()
            val d2 = marsSet.longitudeTerms5[i3 + 1].toDouble()
            val d3 = marsSet.longitudeTerms5[i3 + 2].toDouble() * t
            lvarl5 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarl5)
        }

        // Latitude series B0 to B5 follow the same triple layout and accumulation as the longitude
        // series.
        var lvarb0 = 0.0
        for (i in 0 until marsSet.latitudeCount0) {
            val i3 = i * 3
            val d = marsSet.latitudeTerms0[i3].toDouble()
            val d2 = marsSet.latitudeTerms0[i3 + 1].toDouble()
            val d3 = marsSet.latitudeTerms0[i3 + 2].toDouble() * t
            lvarb0 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarb0)
        }

        var lvarb1 = 0.0
        for (i in 0 until marsSet.latitudeCount1) {
            val i3 = i * 3
            val d = marsSet.latitudeTerms1[i3].toDouble()
            val d2 = marsSet.latitudeTerms1[i3 + 1].toDouble()
            val d3 = marsSet.latitudeTerms1[i3 + 2].toDouble() * t
            lvarb1 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarb1)
        }

        var lvarb2 = 0.0
        for (i in 0 until marsSet.latitudeCount2) {
            val i3 = i * 3
            val d = marsSet.latitudeTerms2[i3].toDouble()
            val d2 = marsSet.latitudeTerms2[i3 + 1].toDouble()
            val d3 = marsSet.latitudeTerms2[i3 + 2].toDouble() * t
            lvarb2 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarb2)
        }

        var lvarb3 = 0.0
        for (i in 0 until marsSet.latitudeCount3) {
            val i3 = i * 3
            val d = marsSet.latitudeTerms3[i3].toDouble()
            val d2 = marsSet.latitudeTerms3[i3 + 1].toDouble()
            val d3 = marsSet.latitudeTerms3[i3 + 2].toDouble() * t
            lvarb3 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarb3)
        }

        var lvarb4 = 0.0
        for (i in 0 until marsSet.latitudeCount4) {
            val i3 = i * 3
            val d = marsSet.latitudeTerms4[i3].toDouble()
            val d2 = marsSet.latitudeTerms4[i3 + 1].toDouble()
            val d3 = marsSet.latitudeTerms4[i3 + 2].toDouble() * t
            lvarb4 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarb4)
        }

        var lvarb5 = 0.0
        for (i in 0 until marsSet.latitudeCount5) {
            val i3 = i * 3
            val d = marsSet.latitudeTerms5[i3].toDouble()
            val d2 = marsSet.latitudeTerms5[i3 + 1].toDouble()
            val d3 = marsSet.latitudeTerms5[i3 + 2].toDouble() * t
            lvarb5 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarb5)
        }

        // Radius series R0 to R5 follow the same pattern; these sums are taken with the same t as
        // longitude and latitude.
        var lvarr0 = 0.0
        for (i in 0 until marsSet.radiusCount0) {
            val i3 = i * 3
            val d = marsSet.radiusTerms0[i3].toDouble()
            val d2 = marsSet.radiusTerms0[i3 + 1].toDouble()
            val d3 = marsSet.radiusTerms0[i3 + 2].toDouble() * t
            lvarr0 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarr0)
        }

        var lvarr1 = 0.0
        for (i in 0 until marsSet.radiusCount1) {
            val i3 = i * 3
            val d = marsSet.radiusTerms1[i3].toDouble()
            val d2 = marsSet.radiusTerms1[i3 + 1].toDouble()
            val d3 = marsSet.radiusTerms1[i3 + 2].toDouble() * t
            lvarr1 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarr1)
        }

        var lvarr2 = 0.0
        for (i in 0 until marsSet.radiusCount2) {
            val i3 = i * 3
            val d = marsSet.radiusTerms2[i3].toDouble()
            val d2 = marsSet.radiusTerms2[i3 + 1].toDouble()
            val d3 = marsSet.radiusTerms2[i3 + 2].toDouble() * t
            lvarr2 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarr2)
        }

        var lvarr3 = 0.0
        for (i in 0 until marsSet.radiusCount3) {
            val i3 = i * 3
            val d = marsSet.radiusTerms3[i3].toDouble()
            val d2 = marsSet.radiusTerms3[i3 + 1].toDouble()
            val d3 = marsSet.radiusTerms3[i3 + 2].toDouble() * t
            lvarr3 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarr3)
        }

        var lvarr4 = 0.0
        for (i in 0 until marsSet.radiusCount4) {
            val i3 = i * 3
            val d = marsSet.radiusTerms4[i3].toDouble()
            val d2 = marsSet.radiusTerms4[i3 + 1].toDouble()
            val d3 = marsSet.radiusTerms4[i3 + 2].toDouble() * t
            lvarr4 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarr4)
        }

        var lvarr5 = 0.0
        for (i in 0 until marsSet.radiusCount5) {
            val i3 = i * 3
            val d = marsSet.radiusTerms5[i3].toDouble()
            val d2 = marsSet.radiusTerms5[i3 + 1].toDouble()
            val d3 = marsSet.radiusTerms5[i3 + 2].toDouble() * t
            lvarr5 = GraphicsHelpers.cosineOffsetScaled(d3, d2, d, lvarr5)
        }

        // Returns the 18 raw series sums; no powers of t are applied to them here.
        return PeriodicTermsLBR(
            L0 = lvarl0,
            L1 = lvarl1,
            L2 = lvarl2,
            L3 = lvarl3,
            L4 = lvarl4,
            L5 = lvarl5,
            B0 = lvarb0,
            B1 = lvarb1,
            B2 = lvarb2,
            B3 = lvarb3,
            B4 = lvarb4,
            B5 = lvarb5,
            R0 = lvarr0,
            R1 = lvarr1,
            R2 = lvarr2,
            R3 = lvarr3,
            R4 = lvarr4,
            R5 = lvarr5
        )
    }

    /**
     * Adds a polynomial in the phase angle, in degrees, to the base magnitude. At phase 0 the
     * whole correction is -1.52. At 40 degrees the terms are 0.038*40 = 1.52, minus 1.52, minus
     * 0.000273*1600 = 0.4368, plus 3e-6*64000 = 0.192, for a net correction of -0.2448.
     */
    override fun getApparentMagnitude(sunDist: Double, earthDist: Double, earthSunDist: Double): Double {
        val phaseDeg = Math.toDegrees(SolarSystemObject.computePhaseAngle(sunDist, earthDist, earthSunDist))
        val partial = 0.038 * phaseDeg + -1.52 - Math.pow(phaseDeg, 2.0) * 0.000273
        return super.getApparentMagnitude(sunDist, earthDist, earthSunDist) + Math.pow(phaseDeg, 3.0) * 3e-06 + partial
    }

    /**
     * t is Julian centuries from JD 2451545.0. The two linear terms combine to RA = 317.681 +
     * 0.678t degrees and Dec = 52.886 + 0.352t degrees, so t = 0 gives exactly 317.681 and 52.886
     * degrees. Both are converted to radians, and the third component is fixed at 0.0.
     */
    override fun getPoleCoordinates(): Coordinates3D {
        val t = (jdPosition.jd - 2451545.0) / 36525.0
        val poleRa = ((317.681 - (0.108 * t)) + (0.786 * t)) * (Math.PI / 180.0)
        val poleDec = ((52.886 - (0.061 * t)) + (0.413 * t)) * (Math.PI / 180.0)
        return Coordinates3D(poleRa, poleDec, 0.0)
    }
}
