/*
 * Wraps an ArtificialSatellite as a celestial object and turns the satellite's computed RA, Dec
 * and distance into the coordinate fields the rest of the app reads. A position request copies the
 * date into jdPosition and builds a cache key from the Julian date and the observer's longitude
 * and latitude. It calls the satellite's computePosition only when that key changes, and
 * updateCoordinates then refreshes the equatorial and geocentric fields. Orbital elements and
 * velocity are read straight from the satellite wrapper's propagator, falling back to 0.0 with a
 * debug log when no wrapper exists. Satellite passes come from CelestialObjectEventsCalculator,
 * while rise, set, transit and culmination return fixed RiseSetEvent values.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.Event
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.satellites.Telescope
import timber.log.Timber
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

// Celestial object backed by an ArtificialSatellite, with cached positions
class ArtificialSatelliteObject : SolarSystemObject {
    /**
     * Julian-date key of the last geocentric fill. A null value makes the next key comparison
     * fail, so the next check computes again.
     */
    var geocentricCacheKey: GeocentricCacheKey? = null
    /**
     * Key (Julian date, longitude, latitude) of the last full computePosition. setPosition and
     * updateForDatePosition return early while it matches, and the telescope path in
     * calculatePosition sets it to null.
     */
    var topocentricCacheKey: TopocentricCacheKey? = null
    var displayGroup: SatelliteDisplayGroup = SatelliteDisplayGroup.OTHER
    /**
     * Filled from the satellite wrapper's hourAngle by updateGeocentricCoordinates, or set to
     * zeros when there is no wrapper.
     */
    var geocentricCoordinates: Coordinates3D = Coordinates3D()
    /**
     * Minus 0.5667 degrees expressed in radians; getRiseSetAltitude returns it.
     */
    val horizonRefraction = Math.toRadians(-0.5667)

    /**
     * Assigned only in the constructors, so it stays null only when the copy constructor fails.
     * Most members dereference it with !!, while calculatePosition, updateCoordinates and
     * updateGeocentricCoordinates check it first.
     */
    var satellite: ArtificialSatellite? = null
        private set

    // Copy constructor used for ephemeris objects
    constructor(context: Context, satObj: ArtificialSatelliteObject) : super(satObj) {
        // Any exception is swallowed, including the NullPointerException from satObj.satellite!!
        // when the source has no satellite. displayGroup is assigned after the copy, so a failed
        // copy also leaves it at OTHER.
        try {
            this.satellite = ArtificialSatellite(context, satObj.satellite!!)
            this.displayGroup = satObj.displayGroup
        } catch (e: Exception) {
            // A failed copy leaves the satellite unset
        }
    }

    constructor(satellite: ArtificialSatellite) : this(satellite, SatelliteDisplayGroup.OTHER)

    constructor(satellite: ArtificialSatellite, displayGroup: SatelliteDisplayGroup) : super(
        satellite.designation
    ) {
        this.satellite = satellite
        this.displayGroup = displayGroup

        // Each instance gets newly created, zeroed coordinate holders before any position is
        // computed.
        this.equatorialCoordinates = Coordinates3D()
        this.geocentricEclipticCoordinates = Coordinates3D()
        this.geocentricCoordinates = Coordinates3D()
        this.heliocentricCoordinates = Coordinates3D()
    }


    override fun getDisplayName(context: Context): String = satellite!!.name

    fun getDisplayRadius(): Float {
        return 100.0f
    }

    /**
     * Builds the identifier from the NORAD id, so noradId 25544 gives
     * ID90ArtificialSatellite25544; with no satellite the id part is 0.
     */
    override fun getName(): String {
        val satellite = this.satellite
        val id = if (satellite == null) "0" else satellite.noradId.toString()
        return "ID90ArtificialSatellite$id"
    }

    /**
     * Both angles are linear in t, the Julian centuries from JD 2451545.0, and are converted from
     * degrees to radians by multiplying by 0.017453292519943295 (π/180). For example, at t = 1 the
     * first component is 281.02 - 0.033 + 0.276 = 281.263 degrees and the second is 61.45 - 0.005
     * + 0.107 = 61.552 degrees; the third is always 0.
     */
    fun getSiderealCoordinates(): Coordinates3D {
        /* t in centuries from 2000.0 */
        val t = (jdPosition.jd - 2451545.0) / 36525.0

        val asDeg = 281.02 - 0.033 * t

        val idDeg = 61.45 - 0.005 * t
        val asNow = 0.276 * t + asDeg
        val inclinationRad = (t * 0.107 + idDeg) * 0.017453292519943295

        return Coordinates3D(
            asNow * 0.017453292519943295,
            inclinationRad,
            0.0
        )
    }

    override fun getType(): CelestialObjectFactory.Type {
        return CelestialObjectFactory.Type.ArtificialSatellite
    }

    override fun getPhase(): Double {
        return 0.0
    }

    /**
     * Returns the angle between the Sun and satellite directions, in radians, not a size.
     * getMagnitude takes π minus it as the phase angle (Sun, satellite, observer).
     */
    override fun getAngularDiameter(): Double {
        // Angle between the directions to the Sun and to the satellite
        val SunPos = Coordinates3D()

        // The Sun position and equatorialCoordinates go through the same spherical-to-Cartesian
        // conversion, and both vector lengths are divided out below, so only the two directions
        // matter.
        SunSingleton.getSunPositionAt(jdPosition, SunPos)
        val sunVector = SphericalMath.sphericalToCartesian(SunPos)

        val Xx: Double = sunVector.x
        val Yy: Double = sunVector.y
        val Zz: Double = sunVector.z

        val sat = SphericalMath.sphericalToCartesian(equatorialCoordinates)
        val Xs = sat.x
        val Ys = sat.y
        val Zs = sat.z

        // Compute the product of the Sun and object vectors
        val dotProduct: Double = Xx * Xs + Yy * Ys + (Zz * Zs)
        // Compute the magnitudes of the Sun and object vectors
        val magObj = sqrt(Xs.pow(2.0) + Ys.pow(2.0) + Zs.pow(2.0))
        val magSun = sqrt(Xx.pow(2.0) + Yy.pow(2.0) + Zz.pow(2.0))
        // Cosine of the angle between the two directions; for example, perpendicular vectors give
        // cos = 0 and an angle of π/2.
        val cos = dotProduct / (magSun * magObj)
        var angularSize = acos(cos)
        if (angularSize < 0) angularSize += Math.PI / 2
        return angularSize
    }

    override fun getEquatorialRadius(): Double = 0.0


    fun getAtmosphericCorrection(t: Double, a: Double, l: Double): Double {
        return 0.0
    }

    /**
     * Appends rows to qi in order: an optional HTML short description, distance, RA/Dec with the
     * magnitude on the same row, azimuth/altitude, then constellation. qiPosition counts the rows,
     * so an empty description moves every later row up by one.
     */
    override fun fillInformation(context: Context, qi: QuickInformationTextInterface, date: JDPosition) {
        var qiPosition = 0

        qi.clearInfo()
        // Brings jdPosition and the coordinates up to date for this date before the constellation
        // lookup reads this object.
        setPosition(date)
        val constellation: Constellation = DataBaseStarsHelper.getConstellationFor(context, this)

        val shortDescription = getShortDescription(context)
        if (shortDescription != null && shortDescription.trim().isNotEmpty()) {
            qi.appendSpannedInfo(qiPosition, Html.fromHtml(shortDescription, 0))
            qiPosition++
        }
        val distance = satellite!!.getDistance()
        val distanceLabel = context.getString(R.string.Distance)
        val distanceText: Spanned =
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preferenceImperialUnits", false)) {
                val builder = StringBuilder()
                builder.append(NiceLayout.formatByPrecision(distance * 0.621371192237, 0)).append(" ")
                Html.fromHtml(builder.append(context.getString(R.string.mi)).toString())
            } else {
                val builder = StringBuilder()
                builder.append(NiceLayout.formatByPrecision(distance, 0)).append(" ")
                Html.fromHtml(builder.append(context.getString(R.string.km)).toString())
            }
        qi.appendSpannedInfo(qiPosition, Html.fromHtml(distanceLabel + " " + distanceText, 0))
        qiPosition++
        val raDec = NiceLayout.formatRaDec(this.getTopocentricCoordinates(date).toDegrees())
        val magnitude = getMagnitude()
        val heliocentricDistance = heliocentricCoordinates.z
        // getMagnitude returns 99 when there is no propagated state, so this range test drops the
        // magnitude and shows only RA/Dec on that row.
        if (magnitude > -30f && magnitude < 30f) {
            qi.appendSpannedInfo(qiPosition, raDec)
            val mag = context.getString(R.string.mag) + "=" + NiceLayout.formatByPrecision(magnitude.toDouble(), 1)
            qi.appendSpannedInfo(qiPosition, Html.fromHtml(mag, 0))
        } else {
            qi.appendSpannedInfo(qiPosition, raDec)
        }

        qiPosition++
        run {
            val localPosition = Coordinates3D()

            // getTopocentricCoordinates already copied date into jdPosition. An unchanged key
            // lets this return without recomputing.
            setPosition(date)
            Ephemeris.setHorizontalFromJD(
                date,
                equatorialCoordinates, localPosition,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )
            val azAlt = NiceLayout.formatAzAlt(localPosition.toDegrees()).toString()

            qi.appendSpannedInfo(qiPosition, Html.fromHtml(azAlt, 0))
        }
        qiPosition++
        run {
            qi.appendSpannedInfo(qiPosition,
                Html.fromHtml(constellation.fullName + " (" + constellation.abbreviation + ")", 0))
        }

    }


    /**
     * Update the coordinates using the provided date and copy the resulting position into [rv].
     *
     * @param p    Date for position calculation, or null to keep the current position
     * @param rv   Receives the equatorial coordinates
     * @param tele Telescope used for the calculation, or null to use the cached calculation
     */
    fun calculatePosition(p: JDPosition?, rv: Coordinates3D, tele: Telescope?) {
        val satellite = this.satellite
        // Without a satellite, rv gets zeros and no cached state changes.
        if (satellite == null) {
            Timber.d("❌ NULL artificialSatellite in position calculation (JD)")
            rv.set(0.0, 0.0, 0.0)
            return
        }

        // A null date skips all computation, and rv receives whatever equatorial coordinates are
        // already held.
        if (p != null) {
            if (tele == null) {
                p.copyTo(jdPosition)

                val key = createTopocentricCacheKey()
                // Recomputes only when the Julian date or the observer location differs, bit for
                // bit, from the last computation.
                if (topocentricCacheKey != key) {
                    satellite.computePosition(p, null)
                    updateCoordinates()
                    geocentricCacheKey = createGeocentricCacheKey()
                    topocentricCacheKey = key
                }
            } else {
                // The telescope path sets jdPosition directly and skips
                // super.updateForJulianPosition.
                p.copyTo(jdPosition)

                // Always recalculate for a telescope position
                satellite.computePosition(p, tele)
                updateCoordinates()

                // Reset cache keys since the recalculation bypasses them
                geocentricCacheKey = null
                topocentricCacheKey = null
            }
        }

        val equatorial = equatorialCoordinates
        rv.set(equatorial.x, equatorial.y, equatorial.z)
    }

    override fun getLabel(context: Context): String = "<small>" + satellite!!.name + "</small>"

    /**
     * Returns the wrapper's angularRate unchanged, or 0.0 with a debug log when no wrapper is
     * loaded.
     */
    fun getVelocity(): Double {
        val satellite = this.satellite!!
        val satelliteWrapper = satellite.satelliteWrapper

        if (satelliteWrapper == null) {
            Timber.tag("ArtificialSatellite")
            Timber.d("Cannot get velocity - satellite wrapper is null for NORAD ID: %s", satellite.noradId)
            return 0.0
        }

        return satelliteWrapper.angularRate
    }

    /**
     * True only when a wrapper exists and its satellite has a nonzero stateCount; getMagnitude
     * uses the same test.
     */
    fun hasValidOrbit(): Boolean {
        val satelliteWrapper = satellite!!.satelliteWrapper
        return satelliteWrapper != null && satelliteWrapper.satellite.stateCount != 0
    }

    // Helper method to get altitude
    val altitude: Double
        get() {
            val satellite = this.satellite!!
            val satelliteWrapper = satellite.satelliteWrapper

            if (satelliteWrapper == null) {
                Timber.tag("ArtificialSatellite")
                Timber.d("Cannot get altitude - satellite wrapper is null for NORAD ID: %s", satellite.noradId)
                return 0.0
            }

            return satelliteWrapper.hourAngle.z * 1E06 - 6371.0087890625
        }


    // Helper method to get apogee distance
    val apogeeDistance: Double
        get() {
            val satellite = this.satellite!!
            val satelliteWrapper = satellite.satelliteWrapper

            if (satelliteWrapper == null) {
                Timber.tag("ArtificialSatellite")
                Timber.d("Cannot get apogee distance - satellite wrapper is null for NORAD ID: %s", satellite.noradId)
                return 0.0
            }

            val sat = satelliteWrapper.satellite
            val ssp = sat.propagator


            val axisa = ssp.semiMajorAxis
            // Example: a = 7000, e = 0.01, earthRadiusKm = 6378 gives 7070 - 6378 = 692.
            val apogee = axisa * (1.0 + ssp.eccentricity) - ssp.earthRadiusKm

            return apogee
        }

    // Helper method to get eccentricity
    val eccentricity: Double
        get() {
            val satellite = this.satellite!!
            val satelliteWrapper = satellite.satelliteWrapper

            if (satelliteWrapper == null) {
                Timber.tag("ArtificialSatellite")
                Timber.d("Cannot get eccentricity - satellite wrapper is null for NORAD ID: %s", satellite.noradId)
                return 0.0
            }

            val sat = satelliteWrapper.satellite
            val ssp = sat.propagator

            return ssp.eccentricity
        }

    // Helper method to get inclination
    val inclination: Double
        get() {
            val satellite = this.satellite!!
            val satelliteWrapper = satellite.satelliteWrapper

            if (satelliteWrapper == null) {
                Timber.tag("ArtificialSatellite")
                Timber.d("Cannot get orbital inclination - satellite wrapper is null for NORAD ID: %s", satellite.noradId)
                return 0.0
            }

            val sat = satelliteWrapper.satellite
            val ssp = sat.propagator

            return ssp.inclination
        }

    // Helper method to get perigee distance
    val perigeeDistance: Double
        get() {
            val satellite = this.satellite!!
            val satelliteWrapper = satellite.satelliteWrapper

            if (satelliteWrapper == null) {
                Timber.tag("ArtificialSatellite")
                Timber.d("Cannot get perigee distance - satellite wrapper is null for NORAD ID: %s", satellite.noradId)
                return 0.0
            }

            val sat = satelliteWrapper.satellite
            val ssp = sat.propagator

            val axisa = ssp.semiMajorAxis
            // Example: a = 7000, e = 0.01, earthRadiusKm = 6378 gives 6930 - 6378 = 552.
            val perigee = axisa * (1.0 - ssp.eccentricity) - ssp.earthRadiusKm

            return perigee
        }


    // Helper method to get semimajor axis
    val semimajorAxis: Double
        get() {
            val satellite = this.satellite!!
            val satelliteWrapper = satellite.satelliteWrapper

            if (satelliteWrapper == null) {
                Timber.tag("ArtificialSatellite")
                Timber.d("Cannot get semimajor axis - satellite wrapper is null for NORAD ID: %s", satellite.noradId)
                return 0.0
            }

            val sat = satelliteWrapper.satellite
            val ssp = sat.propagator

            return ssp.semiMajorAxis
        }

    override fun updatePosition(date: DatePosition) {
        updateForDatePosition(date)
    }

    fun getUPDATE_INTERVAL(): Float = 30.0f


    override fun getRiseSetAltitude(): Double = horizonRefraction


    override fun getEvents(
        context: Context,
        date: DatePosition,
        lazyCalculation: Boolean,
        tpb: TextProgressBar
    ): EventManager {
        // Searches a 15-day window and sets the progress bar's maximum to 15. A null result from
        // the calculator yields an empty EventManager.
        val days = 15.0

        tpb.max = days.toInt()

        val eventManager = EventManager(lazyCalculation)
        val events = CelestialObjectEventsCalculator.calculateSatellitePasses(context, this, 2, date, days, tpb)
        if (events != null) {
            for (item in events) {
                eventManager.addEvent(item as Event)
            }
        }

        return eventManager
    }

    override fun getBrightness(a: Double): Double {
        return -1.0
    }

    /**
     * Copies the date into jdPosition even when it returns early. It returns early when jd,
     * longitude and latitude match the last computed key; otherwise it recomputes from the
     * satellite and stores both keys.
     */
    override fun setPosition(date: JDPosition) {
        date.copyTo(jdPosition)

        val key = createTopocentricCacheKey()

        if (this.topocentricCacheKey == key) {
            return
        }

        satellite!!.computePosition(date, null)
        updateCoordinates()
        this.geocentricCacheKey = createGeocentricCacheKey()
        this.topocentricCacheKey = key
    }

    /**
     * Recomputes only the geocentric part, and only when both keys differ. The topocentric key is
     * not updated, so a later setPosition for a new date still runs computePosition.
     */
    fun getGeocentricCoordinates(position: DatePosition): Coordinates3D {
        val jdPosition = this.jdPosition
        // Overwrites the shared jdPosition, so later cache keys and position calls see this date.
        jdPosition.setFromDatePosition(position)
        val key = createTopocentricCacheKey()
        if (topocentricCacheKey != key && geocentricCacheKey != createGeocentricCacheKey()) {
            satellite!!.computeGeocentricPosition(jdPosition)
            updateGeocentricCoordinates()
            geocentricCacheKey = createGeocentricCacheKey()
        }
        return geocentricCoordinates
    }

    /**
     * Uses the same key test and geocentric update as getGeocentricCoordinates but takes a
     * JDPosition. It returns the geocentricCoordinates field, which fillInformation formats as
     * RA/Dec.
     */
    fun getTopocentricCoordinates(position: JDPosition): Coordinates3D {
        position.copyTo(jdPosition)
        val computeGeocentric = { satellite!!.computeGeocentricPosition(position) }
        val key = createTopocentricCacheKey()
        if (topocentricCacheKey != key && geocentricCacheKey != createGeocentricCacheKey()) {
            computeGeocentric()
            updateGeocentricCoordinates()
            geocentricCacheKey = createGeocentricCacheKey()
        }
        return geocentricCoordinates
    }

    override fun getTypeByte(): Byte = 2

    override fun getMagnitude(): Float {
        val satellite = this.satellite!!
        val satelliteWrapper = satellite.satelliteWrapper
        // With a propagated state, the magnitude is 5·log10(distance) + standardMagnitude - 14 -
        // 2.5·log10(F), where F = (π - φ)cos φ + sin φ and φ is π minus getAngularDiameter. For
        // example, φ = π/2 gives F = 1, so at a distance of 1000 the result is standardMagnitude +
        // 1.
        if (satelliteWrapper != null && satelliteWrapper.satellite.stateCount != 0) {
            val phaseAngle = Math.PI - getAngularDiameter()
            val offset = (satellite.standardMagnitude + 1.0f - 15.0f).toDouble()
            // Phase function of a diffusely reflecting sphere
            val phaseFunction = (Math.PI - phaseAngle) * Math.cos(phaseAngle) + Math.sin(phaseAngle)
            return (Math.log10(satellite.getDistance()) * 5.0 + offset - Math.log10(phaseFunction) * 2.5).toFloat()
        }
        return 99.0f
    }

    /**
     * Sets the equatorial coordinates from the satellite's RA, Dec and distance
     * and refreshes the geocentric coordinates.
     */
    fun updateCoordinates() {
        // Stores the satellite's RA and Dec with its distance as the third component, then
        // refreshes the geocentric coordinates. A null satellite leaves everything unchanged.
        val satellite = this.satellite ?: return

        val ra = satellite.ra.toDouble()
        val dec = satellite.dec.toDouble()

        // Log if the position calculation returned zeros
        if (ra == 0.0 && dec == 0.0) {
            Timber.d("❌ Position calc failed: " + satellite.name + " returned RA=0, Dec=0")
        }

        equatorialCoordinates.set(ra, dec, satellite.getDistance())

        updateGeocentricCoordinates()
    }

    /**
     * Copies the satellite wrapper's geocentric coordinates, or zeros them if no wrapper is available.
     */
    fun updateGeocentricCoordinates() {
        var geocentric: Coordinates3D? = null
        val satellite = this.satellite
        if (satellite != null) {
            val satelliteWrapper = satellite.satelliteWrapper

            if (satelliteWrapper == null) {
                Timber.tag("ArtificialSatellite")
                Timber.d("Cannot get geocentric coordinates - satellite wrapper is null for NORAD ID: %s", satellite.noradId)
            } else {
                geocentric = satelliteWrapper.hourAngle
            }
        }

        if (geocentric != null) {
            geocentric.copyTo(geocentricCoordinates)
            return
        }
        geocentricCoordinates.set(0.0, 0.0, 0.0)
    }

    /**
     * Uses the raw bits of the Julian date, so keys match only for identical doubles; the
     * observer's location is not part of this key.
     */
    fun createGeocentricCacheKey(): GeocentricCacheKey {
        return GeocentricCacheKey(
            java.lang.Double.doubleToLongBits(jdPosition.jd)
        )
    }

    /**
     * Rise, culmination, set and transit all return the same -9.999999E06 triple and differ only
     * in the fourth argument: 0, 1, 2 and 3 respectively.
     */
    override fun calculateRise(d: DatePosition): RiseSetEvent {
        return RiseSetEvent(
            -9.999999E06, -9.999999E06, -9.999999E06,
            0, 0
        )
    }

    /**
     * Combines the raw bits of jd, longitudeRad and latitudeRad, so any change of date or place,
     * even in the last bit, gives a different key.
     */
    fun createTopocentricCacheKey(): TopocentricCacheKey {
        val position = jdPosition
        return TopocentricCacheKey(
            java.lang.Double.doubleToLongBits(position.jd),
            java.lang.Double.doubleToLongBits(position.longitudeRad),
            java.lang.Double.doubleToLongBits(position.latitudeRad)
        )
    }

    /**
     * The cache key is built from jdPosition after the superclass update, so it reflects whatever
     * that call left there; on a miss the satellite is recomputed and both keys are stored.
     */
    fun updateForDatePosition(d: DatePosition) {
        super.updatePosition(d)

        val key = this.createTopocentricCacheKey()

        if (this.topocentricCacheKey == key) {
            return
        }

        satellite!!.computePosition(jdPosition, null)
        updateCoordinates()
        this.geocentricCacheKey = createGeocentricCacheKey()
        this.topocentricCacheKey = key
    }

    override fun calculateSet(d: DatePosition): RiseSetEvent {
        return RiseSetEvent(
            -9.999999E06, -9.999999E06, -9.999999E06,
            2, 0
        )
    }

    /**
     * Ephemeris copies go through the copy constructor, which builds a new ArtificialSatellite
     * from this object's satellite.
     */
    override fun createEphemerisObject(context: Context): CelestialObject {
        return ArtificialSatelliteObject(context, this)
    }

    override fun calculateTransit(d: DatePosition): RiseSetEvent {
        return RiseSetEvent(
            -9.999999E06, -9.999999E06, -9.999999E06,
            3, 0
        )
    }

    override fun getBasis(): BasisCelestialObject? = satellite

    fun getPhaseFactor(): Double {
        return 0.0
    }

    override fun getKind(): Int = 450

    /**
     * Both level queries ignore the date and return the satellite's icon id for a null argument.
     */
    override fun getLevel(context: Context, date: DatePosition): Int {
        return satellite!!.getIconId(null)
    }

    override fun getLevelAt(context: Context, date: JDPosition): Int {
        return satellite!!.getIconId(null)
    }

    override fun calculateCulmination(d: DatePosition): RiseSetEvent {
        return RiseSetEvent(
            -9.999999E06, -9.999999E06, -9.999999E06,
            1, 0
        )
    }

    override fun toString(): String {
        return "ArtificialSatellite"
    }

    /**
     * Data classes, so the != checks in the position methods compare the stored bits by value
     * rather than by reference.
     */
    data class GeocentricCacheKey(val jdBits: Long)

    data class TopocentricCacheKey(
        val jdBits: Long,
        val lonBits: Long,
        val latBits: Long
    )
}
