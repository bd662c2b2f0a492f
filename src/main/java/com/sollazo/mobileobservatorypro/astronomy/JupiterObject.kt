/*
 * Models Jupiter as a solar-system object. A date, given as a DatePosition or a ready JDPosition,
 * is turned into heliocentric coordinates. The Sun's geocentric ecliptic position carried by the
 * JD position is then combined with them, and the result is rotated to equatorial coordinates with
 * that date's obliquity before being handed to the base class through updateFromEquatorial.
 * computePeriodicTerms returns eighteen series sums, six each for longitude, latitude and radius.
 * The other overrides return fixed constants, resource ids, table fields and labels.
 * getEphemerisL, getEphemerisB and getPoleCoordinates read this object's jdPosition, so a position
 * update must come first.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import android.graphics.Bitmap
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.SpannableStringCollection
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import java.nio.IntBuffer
import kotlin.math.pow
import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers

class JupiterObject : SolarSystemObject {
    /**
     * Returned by getBasis. It is created once per instance, so every getBasis call on the same
     * object hands back the same Jupiter.
     */
    @JvmField
    val basisObject = Jupiter()

    /**
     * Stored in radians and returned by getHorizonAltitude; -0.5667° is about -0.00989 rad.
     */
    @JvmField
    val horizonAltitude = Math.toRadians(-0.5667)

    constructor() : super("ID10SolarSystem5")

    constructor(ctx: Context?) : super(ctx, "ID10SolarSystem5")

    /**
     * Used by createEphemerisObject; which state is carried over is decided by the base-class copy
     * constructor.
     */
    constructor(o: JupiterObject) : super(o)

    /**
     * The steps must run in this order: jdPosition is set first because the heliocentric step
     * reads it, the Sun combination yields geocentric ecliptic coordinates, and only those can be
     * rotated into the equatorial frame that updateFromEquatorial consumes.
     */
    override fun updatePosition(datePosition: DatePosition) {
        jdPosition.setFromDatePosition(datePosition)
        computeHeliocentricCoordinates(jdPosition, heliocentricCoordinates)
        // Combines the heliocentric result with the Sun's geocentric ecliptic coordinates held on
        // jdPosition, writing the planet's geocentric ecliptic coordinates into the shared field.
        Ephemeris.subtractSpherical(
            heliocentricCoordinates,
            jdPosition.geoEclCoordSun,
            geocentricEclipticCoordinates
        )
        // Obliquity is evaluated for the same Julian day, so both coordinate sets refer to one
        // date.
        Ephemeris.setEquatorialFromEcliptic(
            geocentricEclipticCoordinates,
            Ecliptic.getObliquity(jdPosition.jd),
            equatorialCoordinates
        )
        updateFromEquatorial(equatorialCoordinates)
    }

    /**
     * Builds the ephemeris object from this instance through the copy constructor; ctx is not
     * used.
     */
    override fun createEphemerisObject(ctx: Context): CelestialObject = JupiterObject(this)

    /**
     * The distanceKM argument goes straight to NiceLayout.formatAngle, and the formatted text
     * fills the TheAngularDiameterIs resource string; dp is not used.
     */
    override fun getAngularDiameterText(ctx: Context, dp: DatePosition, distanceKM: Double): String {
        return ctx.getString(
            R.string.TheAngularDiameterIs,
            NiceLayout.formatAngle(distanceKM)
        )
    }

    /**
     * The same drawable is returned for every date; jdPos is ignored.
     */
    override fun getIconResId(ctx: Context, jdPos: DatePosition): Int =
        com.sollazo.mobileobservatorypro.R.drawable.image_jupiter

    override fun getTypeByte(): Byte = 3

    override fun getOrderIndex(): Int = 5

    override fun addTableFields(ctx: Context, ssc: SpannableStringCollection) {
        ssc.addField(PhysicalDataTableField.PlanetocentricDeclinationEarth)
        ssc.addField(PhysicalDataTableField.PlanetocentricDeclinationSun)
        ssc.addField(PhysicalDataTableField.PositionAngle)
        ssc.addField(PhysicalDataTableField.SystemI)
        ssc.addField(PhysicalDataTableField.SystemII)
        ssc.addField(PhysicalDataTableField.GreatRedSpotLongitude)
        ssc.addField(PhysicalDataTableField.NextGreatRedSpotTransit0)
        ssc.addField(PhysicalDataTableField.NextGreatRedSpotTransit1)
        ssc.addField(PhysicalDataTableField.NextGreatRedSpotTransit2)
    }

    override fun getBasis(): BasisCelestialObject = basisObject

    /**
     * Appends a language-specific suffix to the display name. The checks run top to bottom, so the
     * first matching language wins, and any language not listed gets the same suffix as English.
     */
    override fun getLabel(ctx: Context): String = when {
        LanguageSetting.isGerman() -> GeneralHelpers.concatStrings(getDisplayName(ctx), "_(Planet)")
        LanguageSetting.isEnglish() -> GeneralHelpers.concatStrings(getDisplayName(ctx), "_(planet)")
        LanguageSetting.isSpanish() -> GeneralHelpers.concatStrings(getDisplayName(ctx), "_(planeta)")
        LanguageSetting.isFrench() -> GeneralHelpers.concatStrings(getDisplayName(ctx), "_(planète)")
        LanguageSetting.isItalian() -> GeneralHelpers.concatStrings(getDisplayName(ctx), "_(astronomia)")
        else -> GeneralHelpers.concatStrings(getDisplayName(ctx), "_(planet)")
    }

    override fun getDisplayName(ctx: Context): String {
        return ctx.getResources().getString(R.string.Jupiter)
    }

    override fun getOrbitResourceId(): Int {
        return R.raw.orbit_jupiter_180
    }

    /**
     * Like getIconResId, this ignores both arguments and returns one fixed drawable.
     */
    public override fun getIconResIdAt(ctx: Context, jdPos: JDPosition): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.image_jupiter
    }

    public override fun getMapResId(): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.map_jupiter_4096
    }

    fun getSmallImageResId(): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.small_image_jupiter
    }

    fun getRotationPeriodHours(): Double {
        return 196.88
    }

    /**
     * Creates a fresh JupiterPhysicalEphemeris on every call and runs compute against the current
     * jdPosition. The value therefore follows the last updatePosition or setPosition call. It is
     * the System III longitude in radians, and each call pays for a full ephemeris computation,
     * including a new JupiterObject.
     */
    fun getEphemerisL(): Double {
        val physicalEphemeris = JupiterPhysicalEphemeris()
        physicalEphemeris.compute(jdPosition)
        return physicalEphemeris.systemIIILongitude
    }

    /**
     * Same work as getEphemerisL, but returns the System II longitude, in radians and wrapped by
     * compute when negative.
     */
    fun getEphemerisB(): Double {
        val physicalEphemeris = JupiterPhysicalEphemeris()
        physicalEphemeris.compute(jdPosition)
        return physicalEphemeris.systemIILongitude
    }

    override fun getRadiusKm(): Float {
        return 71492.0f
    }

    fun getCentralMeridian(jd: Double): Float {
        var j3 = 0.0
        val mod: Double = ((jd - 2.4610725E06) * 0.05749604714675866 + 85.0) % 360.0
        // Kotlin's % keeps the sign of the dividend. Dates far enough before 2461072.5 make mod
        // negative, and it is lifted into range by adding 360.
        if (mod < 0) {
            j3 = 360.0
        }
        val mod2 = ((mod + j3) + 111.27) % 360.0
        // mod2 lies in [0, 360), so the returned value falls in (-142, 218] degrees.
        var f: Float =
            180.0f - ((if (mod2 < 0) mod2 + 360.0 else mod2).toFloat()) + 38f
        return f
    }

    /**
     * Uses the same -9.4 + 0.005·x form as the magnitude's phase term, applied to
     * getAngularDiameter converted from radians to degrees. Example: a diameter of 0.01 rad (about
     * 0.573°) gives about -9.397.
     */
    fun getPolarAngleCorrection(): Double {
        return -9.4 + 0.005 * Math.toDegrees(getAngularDiameter())
    }

    /**
     * A zero diameterDeg is replaced by getPhase() × 1.0713740587234497 / 3600, where the
     * division takes an arcsecond-scaled value to degrees. For example, a fraction of 1 yields
     * about 0.000298°. Any nonzero value, negative included, passes through unchanged.
     */
    override fun createImage(
        ctx: Context,
        pos: DatePosition,
        scratch: Bitmap,
        pixelBuf: IntBuffer,
        width: Int,
        height: Int,
        diameterDeg: Float,
        force: Boolean
    ): Bitmap? {
        var sr: Float
        // This is an exact float comparison, so only a value of exactly 0.0f takes the fallback.
        if (diameterDeg == 0.0f) {
            sr = (getPhase() * 1.0713740587234497 / 3600.0).toFloat()
        } else {
            sr = diameterDeg
        }
        // All other arguments, including force, are forwarded unchanged to the base renderer.
        return super.createImage(ctx, pos, scratch, pixelBuf, width, height, sr, force)
    }

    override fun getOblateness(): Double {
        return 0.93513
    }

    /**
     * Both components are linear functions of centuries since J2000.0 at the current jdPosition,
     * converted to radians, with a zero third component. At one century they come to 268.05 +
     * 0.116 - 0.009 = 268.157° and 64.49 + 0.003 - 0.018 = 64.475°. jdPosition must already hold
     * the date.
     */
    override fun getPoleCoordinates(): Coordinates3D {
        // Julian centuries since J2000.0
        val centuries = (jdPosition.jd - 2.451545E06) / 36525.0
        val toRadians = Math.toRadians(0.116 * centuries + (268.05 - 0.009 * centuries))
        return Coordinates3D(
            toRadians,
            Math.toRadians(0.003 * centuries + 64.49 - centuries * 0.018),
            0.0
        )
    }

    override fun getHorizonAltitude(): Double {
        return horizonAltitude
    }

    /**
     * Runs the same coordinate chain as updatePosition but starts from an already built
     * JDPosition. copyTo writes it into this object's jdPosition, so later getters such as
     * getPoleCoordinates and getEphemerisL see that date. The remaining steps read jdPos directly
     * for the Sun coordinates and the obliquity.
     */
    override fun setPosition(jdPos: JDPosition) {
        jdPos.copyTo(jdPosition)
        computeHeliocentricCoordinates(jdPos, heliocentricCoordinates)
        // The Sun's geocentric ecliptic coordinates are read from the caller's jdPos, so they must
        // already be filled in for that date.
        Ephemeris.subtractSpherical(
            heliocentricCoordinates,
            jdPos.geoEclCoordSun,
            geocentricEclipticCoordinates
        )
        Ephemeris.setEquatorialFromEcliptic(
            geocentricEclipticCoordinates,
            Ecliptic.getObliquity(jdPos.jd),
            equatorialCoordinates
        )
        updateFromEquatorial(equatorialCoordinates)
    }

    fun getMagnitudeFormulaExponent(): Double = 3.0

    /**
     * The base's distance term plus Jupiter's phase term −9.4 + 0.005i, with the phase angle i in
     * degrees (Meeus ch. 41).
     */
    override fun getApparentMagnitude(
        heliocentricDistance: Double,
        geocentricDistance: Double,
        sunEarthDistance: Double
    ): Double {
        // computePhaseAngle returns radians, which are converted here. A 10° phase angle adds
        // 0.05, so the total shift from the base magnitude is -9.35.
        val toDegrees: Double = Math.toDegrees(
            SolarSystemObject.computePhaseAngle(heliocentricDistance, geocentricDistance, sunEarthDistance)
        )
        return super.getApparentMagnitude(heliocentricDistance, geocentricDistance, sunEarthDistance) +
            toDegrees * 0.005 + -9.4
    }

    // Sums the VSOP series for longitude, latitude and radius; each term is stored as three consecutive floats.
    override fun computePeriodicTerms(t: Double): PeriodicTermsLBR {
        // Each call fetches the reader through getInstance and reads all eighteen series from its
        // jupiter tables.
        val calculate = VSOPReader.getInstance("JupiterObject.computePeriodicTermsHighPrecisionnew")
        val jupiter: VSOPReader.PlanetTerms = calculate.jupiter
        val jupiterDrawWithoutJd = jupiter.longitudeCount0
        // Every accumulator starts at zero, so a series whose count is 0 contributes 0.0 to its
        // slot.
        val j = 0.0f.toDouble()
        var i: Double = j
        // Term i2 occupies indices 3·i2 to 3·i2+2. The first float is passed as
        // cosineOffsetScaled's third argument and the second as its second. The third, multiplied
        // by t, is passed as the first, and the running sum goes in as the fourth. A count larger
        // than a third of the array length makes the indexing throw.
        for (i2 in 0 until jupiterDrawWithoutJd) {
            val longitudeTerms = jupiter.longitudeTerms0
            val latitudeTerms = i2 * 3
            val longitudeTerms2 = longitudeTerms[latitudeTerms].toDouble()
            var longitudeTerms3 = longitudeTerms[latitudeTerms + 1].toDouble()
            var longitudeTerms4 = longitudeTerms[latitudeTerms + 2] * t
            i = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms4,
                longitudeTerms3,
                longitudeTerms2,
                i
            )
        }
        val j2 = 0.0f.toDouble()
        var i3: Double = j2
        // Second longitude series, with the same triple layout; its sum fills the second
        // constructor slot.
        for (i4 in 0 until jupiter.longitudeCount1) {
            val longitudeTerms5 = jupiter.longitudeTerms1
            val latitudeTerms2 = i4 * 3
            val longitudeTerms6 = longitudeTerms5[latitudeTerms2].toDouble()
            var longitudeTerms7 = longitudeTerms5[latitudeTerms2 + 1].toDouble()
            var longitudeTerms8 = longitudeTerms5[latitudeTerms2 + 2] * t
            i3 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms8,
                longitudeTerms7,
                longitudeTerms6,
                i3
            )
        }
        val j3 = 0.0f.toDouble()
        var i5: Double = j3
        for (i6 in 0 until jupiter.longitudeCount2) {
            val longitudeTerms9 = jupiter.longitudeTerms2
            val latitudeTerms3 = i6 * 3
            val longitudeTerms10 = longitudeTerms9[latitudeTerms3].toDouble()
            var longitudeTerms11 = longitudeTerms9[latitudeTerms3 + 1].toDouble()
            var longitudeTerms12 = longitudeTerms9[latitudeTerms3 + 2] * t
            i5 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms12,
                longitudeTerms11,
                longitudeTerms10,
                i5
            )
        }
        val j4 = 0.0f.toDouble()
        var i7: Double = j4
        // Fourth longitude series; its sum becomes the fourth slot.
        for (i8 in 0 until jupiter.longitudeCount3) {
            val longitudeTerms13 = jupiter.longitudeTerms3
            val latitudeTerms4 = i8 * 3
            val longitudeTerms14 = longitudeTerms13[latitudeTerms4].toDouble()
            var longitudeTerms15 = longitudeTerms13[latitudeTerms4 + 1].toDouble()
            var longitudeTerms16 = longitudeTerms13[latitudeTerms4 + 2] * t
            i7 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms16,
                longitudeTerms15,
                longitudeTerms14,
                i7
            )
        }
        val j5 = 0.0f.toDouble()
        var i9: Double = j5
        for (i10 in 0 until jupiter.longitudeCount4) {
            val longitudeTerms17 = jupiter.longitudeTerms4
            val latitudeTerms5 = i10 * 3
            val longitudeTerms18 = longitudeTerms17[latitudeTerms5].toDouble()
            var longitudeTerms19 = longitudeTerms17[latitudeTerms5 + 1].toDouble()
            var longitudeTerms20 = longitudeTerms17[latitudeTerms5 + 2] * t
            i9 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms20,
                longitudeTerms19,
                longitudeTerms18,
                i9
            )
        }
        val j6 = 0.0f.toDouble()
        var i11: Double = j6
        // Last longitude series; its sum fills slot six.
        for (i12 in 0 until jupiter.longitudeCount5) {
            val longitudeTerms21 = jupiter.longitudeTerms5
            val latitudeTerms6 = i12 * 3
            val longitudeTerms22 = longitudeTerms21[latitudeTerms6].toDouble()
            var longitudeTerms23 = longitudeTerms21[latitudeTerms6 + 1].toDouble()
            var longitudeTerms24 = longitudeTerms21[latitudeTerms6 + 2] * t
            i11 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms24,
                longitudeTerms23,
                longitudeTerms22,
                i11
            )
        }
        val j7 = 0.0f.toDouble()
        var i13: Double = j7
        // Latitude series begin here. They follow the same pattern and fill slots seven to twelve
        // in series order.
        for (i14 in 0 until jupiter.latitudeCount0) {
            val longitudeTerms25 = jupiter.latitudeTerms0
            val latitudeTerms7 = i14 * 3
            val longitudeTerms26 = longitudeTerms25[latitudeTerms7].toDouble()
            var longitudeTerms27 = longitudeTerms25[latitudeTerms7 + 1].toDouble()
            var longitudeTerms28 = longitudeTerms25[latitudeTerms7 + 2] * t
            i13 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms28,
                longitudeTerms27,
                longitudeTerms26,
                i13
            )
        }
        val j8 = 0.0f.toDouble()
        var i15: Double = j8
        for (i16 in 0 until jupiter.latitudeCount1) {
            val longitudeTerms29 = jupiter.latitudeTerms1
            val latitudeTerms8 = i16 * 3
            val longitudeTerms30 = longitudeTerms29[latitudeTerms8].toDouble()
            var longitudeTerms31 = longitudeTerms29[latitudeTerms8 + 1].toDouble()
            var longitudeTerms32 = longitudeTerms29[latitudeTerms8 + 2] * t
            i15 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms32,
                longitudeTerms31,
                longitudeTerms30,
                i15
            )
        }
        val j9 = 0.0f.toDouble()
        var i17: Double = j9
        for (i18 in 0 until jupiter.latitudeCount2) {
            val longitudeTerms33 = jupiter.latitudeTerms2
            val latitudeTerms9 = i18 * 3
            val longitudeTerms34 = longitudeTerms33[latitudeTerms9].toDouble()
            var longitudeTerms35 = longitudeTerms33[latitudeTerms9 + 1].toDouble()
            var longitudeTerms36 = longitudeTerms33[latitudeTerms9 + 2] * t
            i17 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms36,
                longitudeTerms35,
                longitudeTerms34,
                i17
            )
        }
        val j10 = 0.0f.toDouble()
        var i19: Double = j10
        for (i20 in 0 until jupiter.latitudeCount3) {
            val longitudeTerms37 = jupiter.latitudeTerms3
            val latitudeTerms10 = i20 * 3
            val longitudeTerms38 = longitudeTerms37[latitudeTerms10].toDouble()
            var longitudeTerms39 = longitudeTerms37[latitudeTerms10 + 1].toDouble()
            var longitudeTerms40 = longitudeTerms37[latitudeTerms10 + 2] * t
            i19 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms40,
                longitudeTerms39,
                longitudeTerms38,
                i19
            )
        }
        val j11 = 0.0f.toDouble()
        var i21: Double = j11
        // Fifth latitude series, feeding slot eleven.
        for (i22 in 0 until jupiter.latitudeCount4) {
            val longitudeTerms41 = jupiter.latitudeTerms4
            val latitudeTerms11 = i22 * 3
            val longitudeTerms42 = longitudeTerms41[latitudeTerms11].toDouble()
            var longitudeTerms43 = longitudeTerms41[latitudeTerms11 + 1].toDouble()
            var longitudeTerms44 = longitudeTerms41[latitudeTerms11 + 2] * t
            i21 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms44,
                longitudeTerms43,
                longitudeTerms42,
                i21
            )
        }
        val j12 = 0.0f.toDouble()
        var i23: Double = j12
        for (i24 in 0 until jupiter.latitudeCount5) {
            val longitudeTerms45 = jupiter.latitudeTerms5
            val latitudeTerms12 = i24 * 3
            val longitudeTerms46 = longitudeTerms45[latitudeTerms12].toDouble()
            var longitudeTerms47 = longitudeTerms45[latitudeTerms12 + 1].toDouble()
            var longitudeTerms48 = longitudeTerms45[latitudeTerms12 + 2] * t
            i23 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms48,
                longitudeTerms47,
                longitudeTerms46,
                i23
            )
        }
        val j13 = 0.0f.toDouble()
        var i25: Double = j13
        // Radius series begin here and fill the final six slots.
        for (i26 in 0 until jupiter.radiusCount0) {
            val longitudeTerms49 = jupiter.radiusTerms0
            val latitudeTerms13 = i26 * 3
            val longitudeTerms50 = longitudeTerms49[latitudeTerms13].toDouble()
            var longitudeTerms51 = longitudeTerms49[latitudeTerms13 + 1].toDouble()
            var longitudeTerms52 = longitudeTerms49[latitudeTerms13 + 2] * t
            i25 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms52,
                longitudeTerms51,
                longitudeTerms50,
                i25
            )
        }
        val j14 = 0.0f.toDouble()
        var i27: Double = j14
        for (i28 in 0 until jupiter.radiusCount1) {
            val longitudeTerms53 = jupiter.radiusTerms1
            val latitudeTerms14 = i28 * 3
            val longitudeTerms54 = longitudeTerms53[latitudeTerms14].toDouble()
            var longitudeTerms55 = longitudeTerms53[latitudeTerms14 + 1].toDouble()
            var longitudeTerms56 = longitudeTerms53[latitudeTerms14 + 2] * t
            i27 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms56,
                longitudeTerms55,
                longitudeTerms54,
                i27
            )
        }
        val j15 = 0.0f.toDouble()
        var i29: Double = j15
        for (i30 in 0 until jupiter.radiusCount2) {
            val longitudeTerms57 = jupiter.radiusTerms2
            val latitudeTerms15 = i30 * 3
            val longitudeTerms58 = longitudeTerms57[latitudeTerms15].toDouble()
            var longitudeTerms59 = longitudeTerms57[latitudeTerms15 + 1].toDouble()
            var longitudeTerms60 = longitudeTerms57[latitudeTerms15 + 2] * t
            i29 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms60,
                longitudeTerms59,
                longitudeTerms58,
                i29
            )
        }
        val j16 = 0.0f.toDouble()
        var i31: Double = j16
        for (i32 in 0 until jupiter.radiusCount3) {
            val longitudeTerms61 = jupiter.radiusTerms3
            val latitudeTerms16 = i32 * 3
            val longitudeTerms62 = longitudeTerms61[latitudeTerms16].toDouble()
            var longitudeTerms63 = longitudeTerms61[latitudeTerms16 + 1].toDouble()
            var longitudeTerms64 = longitudeTerms61[latitudeTerms16 + 2] * t
            i31 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms64,
                longitudeTerms63,
                longitudeTerms62,
                i31
            )
        }
        val j17 = 0.0f.toDouble()
        var i33: Double = j17
        // Fifth radius series, feeding slot seventeen.
        for (i34 in 0 until jupiter.radiusCount4) {
            val longitudeTerms65 = jupiter.radiusTerms4
            val latitudeTerms17 = i34 * 3
            val longitudeTerms66 = longitudeTerms65[latitudeTerms17].toDouble()
            var longitudeTerms67 = longitudeTerms65[latitudeTerms17 + 1].toDouble()
            var longitudeTerms68 = longitudeTerms65[latitudeTerms17 + 2] * t
            i33 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms68,
                longitudeTerms67,
                longitudeTerms66,
                i33
            )
        }
        val j18 = 0.0f.toDouble()
        var i35: Double = j18
        for (i36 in 0 until jupiter.radiusCount5) {
            val longitudeTerms69 = jupiter.radiusTerms5
            val latitudeTerms18 = i36 * 3
            val longitudeTerms70 = longitudeTerms69[latitudeTerms18].toDouble()
            var longitudeTerms71 = longitudeTerms69[latitudeTerms18 + 1].toDouble()
            var longitudeTerms72 = longitudeTerms69[latitudeTerms18 + 2] * t
            i35 = GraphicsHelpers.cosineOffsetScaled(
                longitudeTerms72,
                longitudeTerms71,
                longitudeTerms70,
                i35
            )
        }
        // The argument order is the six longitude sums, then the six latitude sums, then the six
        // radius sums, each in series order 0 to 5. Any consumer of PeriodicTermsLBR depends on
        // this order.
        return PeriodicTermsLBR(
            i,
            i3,
            i5,
            i7,
            i9,
            i11,
            i13,
            i15,
            i17,
            i19,
            i21,
            i23,
            i25,
            i27,
            i29,
            i31,
            i33,
            i35
        )
    }
}
