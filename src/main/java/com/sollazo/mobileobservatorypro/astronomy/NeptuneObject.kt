/*
 * Models Neptune as a solar-system object, turning a date into sky coordinates and supplying its
 * fixed display data. `updatePosition` and `setPosition` follow the same path. Each one stores the
 * date in `jdPosition` and computes heliocentric coordinates. It then subtracts the Sun's
 * geocentric ecliptic coordinates and converts the result to equatorial coordinates using the
 * obliquity for that Julian date. The result goes to `updateFromEquatorial`. The intermediate
 * coordinate fields are inherited and overwritten on every call. `computePeriodicTerms` sums
 * eighteen series of VSOP table terms, read from a shared reader, into one `PeriodicTermsLBR`.
 * Other members supply constants, resource ids, a localized label and a phase-dependent magnitude.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import kotlin.math.pow
import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers

class NeptuneObject : SolarSystemObject {

    // region Fields

    private val basisObject = Neptune()
    /**
     * -0.5667 degrees is about -0.009891 radians, computed once per instance and returned by
     * `getRiseSetAltitude`.
     */
    private val refractionOffsetRadians = Math.toRadians(-0.5667)

    // endregion

    // region Constructors

    constructor() : super("ID10SolarSystem8", 1.0, 20.0)

    constructor(context: Context) : super(context, "ID10SolarSystem8", 1.0, 20.0)

    /**
     * `createEphemerisObject` uses this constructor, and copying the shared state is left to the
     * superclass.
     */
    constructor(other: NeptuneObject) : super(other)

    // endregion

    // region Properties

    fun getPlanetIndex(): Int = 8

    // endregion

    // region Methods

    override fun getOrbitResourceId(): Int = R.raw.orbit_neptune_180

    fun getDisplayScale(): Double = 6.0

    override fun getDisplayName(context: Context): String = context.resources.getString(R.string.Neptune)

    override fun getRadiusKm(): Float = 24764.0f

    override fun getPoleCoordinates(): Coordinates3D {
        // Days past JD 2451545.0 divided by 36525 give centuries, so jd 2488070.0 gives exactly
        // 1.0.
        val centuriesSinceEpoch = (jdPosition.jd - 2451545.0) / 36525.0
        // Each angle is linear in centuries and converted from degrees by pi/180. At 1.0 century
        // the angles are 296.179 and 40.892 degrees, and the third component is always 0.0.
        return Coordinates3D(
            (295.33 + 0.849 * centuriesSinceEpoch) * 0.017453292519943295,
            (40.65 + 0.242 * centuriesSinceEpoch) * 0.017453292519943295,
            0.0
        )
    }

    fun getAngularSizeLimit(): Double = 67.0

    override fun getModelName(): String = "spheresegment0p5m"

    fun getReferenceAngle(): Double = 0.0

    fun getBaseMagnitude(): Double = -6.87

    override fun getApparentMagnitude(heliocentricDistance: Double, geocentricDistance: Double, sunDistance: Double): Double {
        // `computePhaseAngle` returns radians, and the polynomial below expects degrees.
        val phaseAngleDeg = Math.toDegrees(
            SolarSystemObject.computePhaseAngle(heliocentricDistance, geocentricDistance, sunDistance)
        )
        // The cubic in phase angle i starts from the base magnitude. For i = 1 degree it gives
        // -6.87 + 0.038 - 0.000273 + 0.000003 = -6.83227.
        val baseMagnitude = getBaseMagnitude() + 0.038 * phaseAngleDeg -
            0.000273 * phaseAngleDeg.pow(2.0) +
            0.000003 * phaseAngleDeg.pow(3.0)
        // The phase-corrected value is added to whatever the superclass computes from the three
        // distances.
        return super.getApparentMagnitude(heliocentricDistance, geocentricDistance, sunDistance) + baseMagnitude
    }

    override fun updatePosition(position: DatePosition) {
        // This must come first, because the steps below read `jd` and `geoEclCoordSun` from
        // `jdPosition`.
        jdPosition.setFromDatePosition(position)
        computeHeliocentricCoordinates(jdPosition, heliocentricCoordinates)
        // The heliocentric coordinates must already be filled, since this turns them into the
        // geocentric ecliptic position.
        Ephemeris.subtractSpherical(
            heliocentricCoordinates,
            jdPosition.geoEclCoordSun,
            geocentricEclipticCoordinates
        )
        // The obliquity is taken for the same Julian date, so the ecliptic-to-equatorial rotation
        // matches the epoch.
        Ephemeris.setEquatorialFromEcliptic(
            geocentricEclipticCoordinates,
            Ecliptic.getObliquity(jdPosition.jd),
            equatorialCoordinates
        )
        updateFromEquatorial(equatorialCoordinates)
    }

    override fun setPosition(position: JDPosition) {
        // The argument is copied into this object's state, but the steps below read from the
        // argument itself, which holds the same values after the copy.
        position.copyTo(jdPosition)
        computeHeliocentricCoordinates(position, heliocentricCoordinates)
        Ephemeris.subtractSpherical(
            heliocentricCoordinates,
            position.geoEclCoordSun,
            geocentricEclipticCoordinates
        )
        Ephemeris.setEquatorialFromEcliptic(
            geocentricEclipticCoordinates,
            Ecliptic.getObliquity(position.jd),
            equatorialCoordinates
        )
        updateFromEquatorial(equatorialCoordinates)
    }

    /**
     * The context is not used, and the ephemeris object is a fresh copy of this one.
     */
    override fun createEphemerisObject(context: Context): CelestialObject = NeptuneObject(this)

    override fun getTypeByte(): Byte = 2

    override fun getLabel(context: Context): String {
        val name = getDisplayName(context)
        // Each supported language gets its own suffix after the display name, and any other
        // language falls back to the English "_(planet)" form.
        return when {
            LanguageSetting.isGerman() -> GeneralHelpers.concatStrings(name, "_(Planet)")
            LanguageSetting.isEnglish() -> GeneralHelpers.concatStrings(name, "_(planet)")
            LanguageSetting.isSpanish() -> GeneralHelpers.concatStrings(name, "_(planeta)")
            LanguageSetting.isFrench() -> GeneralHelpers.concatStrings(name, "_(planète)")
            LanguageSetting.isItalian() -> GeneralHelpers.concatStrings(name, "_(astronomia)")
            else -> GeneralHelpers.concatStrings(name, "_(planet)")
        }
    }

    override fun getRiseSetAltitude(): Double = refractionOffsetRadians

    override fun getMapResId(): Int = com.sollazo.mobileobservatorypro.R.drawable.map_neptune_2048

    override fun getAngularDiameterText(context: Context, position: DatePosition, angularDiameter: Double): String {
        return context.getString(R.string.TheAngularDiameterIs, NiceLayout.formatAngle(angularDiameter))
    }

    override fun getBasis(): BasisCelestialObject = basisObject

    override fun computePeriodicTerms(millennia: Double): PeriodicTermsLBR {
        // The term tables are fetched from the reader on each call, keyed by this string.
        val terms = VSOPReader.getInstance("NeptuneObject.computePeriodicTermsHighPrecisionnew").neptune

        // Each series is summed from tables holding three values per term
        var lon0 = 0.0
        // Term `idx` reads three consecutive entries, for example 8, 7 and 6 for idx 2. The count
        // must not exceed a third of the table size, or indexing throws. A count of zero leaves
        // the series at 0.0. The running sum goes in as the last argument and is replaced by the
        // returned value.
        for (idx in 0 until terms.longitudeCount0) {
            val table = terms.longitudeTerms0
            lon0 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lon0
            )
        }

        var lon1 = 0.0
        for (idx in 0 until terms.longitudeCount1) {
            val table = terms.longitudeTerms1
            lon1 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lon1
            )
        }

        var lon2 = 0.0
        for (idx in 0 until terms.longitudeCount2) {
            val table = terms.longitudeTerms2
            lon2 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lon2
            )
        }

        var lon3 = 0.0
        for (idx in 0 until terms.longitudeCount3) {
            val table = terms.longitudeTerms3
            lon3 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lon3
            )
        }

        var lon4 = 0.0
        for (idx in 0 until terms.longitudeCount4) {
            val table = terms.longitudeTerms4
            lon4 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lon4
            )
        }

        var lon5 = 0.0
        for (idx in 0 until terms.longitudeCount5) {
            val table = terms.longitudeTerms5
            lon5 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lon5
            )
        }

        // The latitude series use the same three-values-per-term layout and accumulation as the
        // longitude ones.
        var lat0 = 0.0
        for (idx in 0 until terms.latitudeCount0) {
            val table = terms.latitudeTerms0
            lat0 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lat0
            )
        }

        var lat1 = 0.0
        for (idx in 0 until terms.latitudeCount1) {
            val table = terms.latitudeTerms1
            lat1 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lat1
            )
        }

        var lat2 = 0.0
        for (idx in 0 until terms.latitudeCount2) {
            val table = terms.latitudeTerms2
            lat2 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lat2
            )
        }

        var lat3 = 0.0
        for (idx in 0 until terms.latitudeCount3) {
            val table = terms.latitudeTerms3
            lat3 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lat3
            )
        }

        var lat4 = 0.0
        for (idx in 0 until terms.latitudeCount4) {
            val table = terms.latitudeTerms4
            lat4 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lat4
            )
        }

        var lat5 = 0.0
        for (idx in 0 until terms.latitudeCount5) {
            val table = terms.latitudeTerms5
            lat5 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                lat5
            )
        }

        // The radius series follow the same pattern again.
        var rad0 = 0.0
        for (idx in 0 until terms.radiusCount0) {
            val table = terms.radiusTerms0
            rad0 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                rad0
            )
        }

        var rad1 = 0.0
        for (idx in 0 until terms.radiusCount1) {
            val table = terms.radiusTerms1
            rad1 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                rad1
            )
        }

        var rad2 = 0.0
        for (idx in 0 until terms.radiusCount2) {
            val table = terms.radiusTerms2
            rad2 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                rad2
            )
        }

        var rad3 = 0.0
        for (idx in 0 until terms.radiusCount3) {
            val table = terms.radiusTerms3
            rad3 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                rad3
            )
        }

        var rad4 = 0.0
        for (idx in 0 until terms.radiusCount4) {
            val table = terms.radiusTerms4
            rad4 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                rad4
            )
        }

        var rad5 = 0.0
        for (idx in 0 until terms.radiusCount5) {
            val table = terms.radiusTerms5
            rad5 = GraphicsHelpers.cosineOffsetScaled(
                table[3 * idx + 2] * millennia,
                table[3 * idx + 1].toDouble(),
                table[3 * idx].toDouble(),
                rad5
            )
        }

        // The order of the arguments maps to `L0`..`L5`, `B0`..`B5` and `R0`..`R5` in turn.
        return PeriodicTermsLBR(
            lon0, lon1, lon2, lon3, lon4, lon5,
            lat0, lat1, lat2, lat3, lat4, lat5,
            rad0, rad1, rad2, rad3, rad4, rad5
        )
    }

    // endregion
}
