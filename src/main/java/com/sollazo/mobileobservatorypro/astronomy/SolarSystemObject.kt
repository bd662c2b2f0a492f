package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.atan

/**
 * Base of the Sun, the Moon, the planets, comets, minor planets and artificial satellites: a body
 * whose place follows from its heliocentric ecliptic position (VSOP87 series in the planets).
 *
 * Every update runs the same chain: heliocentric ecliptic (L, B, R) → geocentric ecliptic (minus
 * the Earth's place, held by the JDPosition as the Sun's geocentric position) → geocentric
 * equatorial (obliquity of the date) → topocentric equatorial (parallax). The topocentric
 * right ascension and declination are what the object reports as its coordinates.
 */
abstract class SolarSystemObject : CelestialObject {

    /** The ID of the object, e.g. "ID10SolarSystem4" for Mars. */
    @JvmField
    val objectId: String

    /** The instant and place of the last update. */
    @JvmField
    var jdPosition: JDPosition = JDPosition()

    /** Heliocentric ecliptic longitude, latitude (radians) and radius vector (AU). */
    @JvmField
    var heliocentricCoordinates: Coordinates3D = Coordinates3D()

    /** Geocentric ecliptic longitude, latitude (radians) and distance (AU). */
    @JvmField
    var geocentricEclipticCoordinates: Coordinates3D = Coordinates3D()

    /** Geocentric right ascension, declination (radians) and distance (AU). */
    @JvmField
    var equatorialCoordinates: Coordinates3D = Coordinates3D()

    /** Topocentric right ascension, declination (radians) and distance (AU). */
    @JvmField
    var topocentricCoordinates: Coordinates3D = Coordinates3D()

    constructor(id: String) : this(id, 0.1, 5.0)

    constructor(id: String, angularSize: Double, brightnessLimit: Double) : super(id, angularSize, brightnessLimit) {
        objectId = id
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context?, id: String) : this(id)

    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context?, id: String, angularSize: Double, brightnessLimit: Double) :
        this(id, angularSize, brightnessLimit)

    /** Copies the ID and the last computed position. */
    constructor(other: SolarSystemObject?) : super(other) {
        objectId = other?.objectId ?: ""
        if (other != null) {
            other.jdPosition.copyTo(jdPosition)
            other.heliocentricCoordinates.copyTo(heliocentricCoordinates)
            other.geocentricEclipticCoordinates.copyTo(geocentricEclipticCoordinates)
            other.equatorialCoordinates.copyTo(equatorialCoordinates)
            other.topocentricCoordinates.copyTo(topocentricCoordinates)
        }
    }

    /** The bodies the app draws and lists, with their IDs, names and images. */
    enum class Planet(@JvmField val objectId: String, @JvmField val nameResId: Int, @JvmField val imageResId: Int) {
        Sun("ID10SolarSystem0", R.string.Sun, com.sollazo.mobileobservatorypro.R.drawable.image_sun),
        Moon("ID10SolarSystem1", R.string.Moon, com.sollazo.mobileobservatorypro.R.drawable.image_moon_full_small),
        Mercury("ID10SolarSystem2", R.string.Mercury, com.sollazo.mobileobservatorypro.R.drawable.image_mercury),
        Venus("ID10SolarSystem3", R.string.Venus, com.sollazo.mobileobservatorypro.R.drawable.image_venus),
        Mars("ID10SolarSystem4", R.string.Mars, com.sollazo.mobileobservatorypro.R.drawable.image_mars),
        Jupiter("ID10SolarSystem5", R.string.Jupiter, com.sollazo.mobileobservatorypro.R.drawable.image_jupiter),
        Saturn("ID10SolarSystem6", R.string.Saturn, com.sollazo.mobileobservatorypro.R.drawable.image_saturn),
        Uranus("ID10SolarSystem7", R.string.Uranus, com.sollazo.mobileobservatorypro.R.drawable.image_uranus),
        Neptune("ID10SolarSystem8", R.string.Neptune, com.sollazo.mobileobservatorypro.R.drawable.image_neptune),
        Pluto("ID10SolarSystem9", R.string.Pluto, com.sollazo.mobileobservatorypro.R.drawable.image_pluto);
    }

    /** The VSOP87 sums of the body for t Julian millennia from J2000; bodies without a series keep zeros. */
    open fun computePeriodicTerms(t: Double): PeriodicTermsLBR = PeriodicTermsLBR()

    /** Heliocentric ecliptic L, B (radians, L in 0..2π) and R (AU) from the series, into out. */
    open fun computeHeliocentricCoordinates(jd: JDPosition, out: Coordinates3D) {
        val t = jd.millenniaSince2000
        val t2 = jd.millenniaSquared
        val t3 = jd.millenniaCubed
        val t4 = jd.millenniaToFourth
        val t5 = jd.millenniaToFifth
        val p = computePeriodicTerms(t)
        var l = (p.L0 + p.L1 * t + p.L2 * t2 + p.L3 * t3 + p.L4 * t4 + p.L5 * t5) % (2.0 * PI)
        if (l < 0.0) l += 2.0 * PI
        val b = p.B0 + p.B1 * t + p.B2 * t2 + p.B3 * t3 + p.B4 * t4 + p.B5 * t5
        val r = p.R0 + p.R1 * t + p.R2 * t2 + p.R3 * t3 + p.R4 * t4 + p.R5 * t5
        out.set(l, b, r)
    }

    /** Topocentric place from the geocentric equatorial one (parallax of the observer). */
    open fun updateFromEquatorial(equatorial: Coordinates3D) {
        Ephemeris.applyParallaxFromCoords(jdPosition, equatorial, topocentricCoordinates)
    }

    /** Position for the instant and place of jd. */
    open fun setPosition(jd: JDPosition) {
        jd.copyTo(jdPosition)
        computeHeliocentricCoordinates(jdPosition, heliocentricCoordinates)
        Ephemeris.subtractSpherical(heliocentricCoordinates, jdPosition.geoEclCoordSun, geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, Ecliptic.getObliquity(jdPosition.jd), equatorialCoordinates)
        updateFromEquatorial(equatorialCoordinates)
    }

    /** Position for the instant and place of datePosition. */
    open fun updatePosition(datePosition: DatePosition) {
        val jd = JDPosition()
        jd.setFromDatePosition(datePosition)
        setPosition(jd)
    }

    override fun update(d: DatePosition) = updatePosition(d)

    /** Visual magnitude from the Sun-body distance r, the Earth-body distance delta and the Sun-Earth distance (AU). */
    open fun getApparentMagnitude(heliocentricDistance: Double, geocentricDistance: Double, sunEarthDistance: Double): Double =
        5.0 * Math.log10(heliocentricDistance * geocentricDistance)

    /** Equatorial radius in km; 0 for a point-like body. */
    open fun getRadiusKm(): Float = 0f

    /** Pole of rotation (right ascension, declination in radians) for the last update; null when unknown. */
    open fun getPoleCoordinates(): Coordinates3D? = null

    /** Surface map drawn on the body's sphere; 0 for none. */
    open fun getMapResId(): Int = 0

    /** Raw resource with the orbit drawn in the solar-system view; 0 or -1 for none. */
    open fun getOrbitResourceId(): Int = 0

    /** Name of the sphere model the 3D views draw the body with. */
    open fun getModelName(): String = "spheresegment1p2m"

    /** Order of the body in the lists, from the Sun outwards. */
    open fun getOrderIndex(): Int = getKind()

    /** Index of the body in the renderer's tables. */
    open fun getIndex(): Int = getKind()

    /**
     * Longitude of the body's prime meridian in degrees at Julian date [jd]: the IAU rotation
     * elements W = W0 + Wd * (jd - J2000) of the Sun, Moon and planets (Archinal et al. 2018);
     * 0 for bodies without them.
     */
    open fun getRotationAngle(jd: Double): Float {
        val w = PRIME_MERIDIAN.getOrNull(getKind()) ?: return 0f
        return ((w[0] + w[1] * (jd - 2451545.0)) % 360.0).toFloat()
    }

    /** Turn (radians) between the prime meridian and the zero longitude of the body's texture. */
    open val rotationOffsetRad: Double get() = 0.0

    /** Scale of the drawn sphere relative to the true size. */
    open fun getSizeFactor(): Double = 1.0

    /** Polar radius over equatorial radius; 1 for a sphere. */
    open fun getOblateness(): Double = 1.0

    /** Equatorial radius in km as the 3D view draws it. */
    open fun getEquatorialRadius(): Double = getRadiusKm().toDouble()

    /** Mean longitude of the body (radians) for the last update. */
    open fun getMeanLongitude(): Double = heliocentricCoordinates.x

    /** Phase angle Sun-body-Earth (radians) for the last update. */
    open fun getPhaseAngle(): Double =
        computePhaseAngle(heliocentricCoordinates.z, geocentricEclipticCoordinates.z, jdPosition.geoEclCoordSun.z)

    /** Illuminated fraction of the disc seen from the Earth, from the phase angle. */
    open fun getPhase(): Double = (1.0 + Math.cos(getPhaseAngle())) / 2.0

    /** The value the perihelion/aphelion search follows: the heliocentric distance (AU). */
    open fun getParameterValue(): Double = heliocentricCoordinates.z

    /** Largest distance the 3D views draw the body from. */
    open fun getMaxDistance(): Float = 100f

    /** Mass of the body relative to the Earth's, for the 3D views. */
    open fun getMassFactor(): Double = 1.0

    /** Icon for the body's look at the date (phase, season); the basis icon by default. */
    open fun getIconResId(context: Context, position: DatePosition): Int = getIconResId(context)

    /** Same as [getIconResId] for an instant given as a Julian date. */
    open fun getIconResIdAt(context: Context, position: JDPosition): Int = getIconResId(context)

    /** Sentence about the apparent diameter shown in the body's details. */
    open fun getAngularDiameterText(context: Context, position: DatePosition, angularDiameter: Double): String =
        context.getString(R.string.TheAngularDiameterIs, com.sollazo.mobileobservatorypro.NiceLayout.formatAngle(angularDiameter))

    /** Adds the rows of physical data the body's table shows. */
    open fun addTableFields(context: Context, collection: com.sollazo.mobileobservatorypro.SpannableStringCollection) {}

    /** Table of physical data for the date; null when the body has none. */
    open fun createPhysicalDataTable(context: Context, position: DatePosition): com.sollazo.mobileobservatorypro.table.TableView? = null

    override fun getMagnitude(): Float =
        getApparentMagnitude(heliocentricCoordinates.z, geocentricEclipticCoordinates.z, jdPosition.geoEclCoordSun.z).toFloat()

    override fun getType(): CelestialObjectFactory.Type = CelestialObjectFactory.Type.SolarSystem

    override fun getLabel(ctx: Context): String = getDisplayName(ctx)

    override fun getCatalogName(context: Context): String = getDisplayName(context)

    override fun getIconResId(ctx: Context): Int = getBasis().getIconId(ctx)

    override fun getSubtitle(ctx: Context): String = ""

    override fun getTypeByte(): Byte = 0

    /** The number in the ID (2 for Mercury ... 8 for Neptune), -1 for other bodies. */
    override fun getKind(): Int =
        if (objectId.startsWith("ID10SolarSystem")) objectId.removePrefix("ID10SolarSystem").toIntOrNull() ?: -1 else -1

    override fun getEquatorialCoordinates(): Coordinates3D = topocentricCoordinates

    override fun fillCoordinates(pjd: JDPosition, point: Coordinates3D) {
        setPosition(pjd)
        topocentricCoordinates.copyTo(point)
    }

    override fun fillCoordinatesAt(position: DatePosition, point: Coordinates3D) {
        updatePosition(position)
        topocentricCoordinates.copyTo(point)
    }

    override fun getCoordinatesAt(position: DatePosition): Coordinates3D {
        updatePosition(position)
        return topocentricCoordinates.copy()
    }

    override fun getEquatorialPosition(d: DatePosition): Coordinates3D = getCoordinatesAt(d)

    override fun computePosition(position: JDPosition): Coordinates3D {
        setPosition(position)
        return topocentricCoordinates.copy()
    }

    override fun getHorizontalPosition(position: JDPosition): Coordinates3D {
        setPosition(position)
        val horizontal = Coordinates3D()
        Ephemeris.setHorizontalFromJD(position, topocentricCoordinates, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator)
        return horizontal
    }

    /** Angular semi-diameter in radians, from the radius and the topocentric distance. */
    override fun getSemiDiameter(): Double {
        val distanceKm = topocentricCoordinates.z * AU_KM
        return if (distanceKm > 0.0) atan(getRadiusKm() / distanceKm) else 0.0
    }

    override fun getAngularDiameter(): Double = 2.0 * getSemiDiameter()

    override fun getApparentSize(): Double = getAngularDiameter()

    /** Apparent diameter in arcseconds, as the single-planet view and the eclipse map read it. */
    fun getApparentDiameter(): Double = Math.toDegrees(getAngularDiameter()) * 3600.0

    override fun getRiseSetAltitude(): Double = Math.toRadians(-0.5667)

    override fun getDistance(): Double = topocentricCoordinates.z

    /** The heliocentric ecliptic place (L, B radians, R AU): the point PlanetOrbitReader puts on the body's orbit. */
    override fun getOrigin(): Coordinates3D = heliocentricCoordinates

    override fun getBrightness(brightness: Double): Double = brightness

    /** The body's name in the app's language, as the 3D views label it. */
    fun getName(context: Context): String = getDisplayName(context)

    /** The number in the ID by which the 3D views and their photometry pick a body (getKind: 0 the Sun, 1 the Moon ... 10 the Earth, 300 minor planets). */
    fun getObjectType(): Int = getKind()

    /** The key of the body's texture and its cached bitmap: the ID ("texture" + ID names the compressed asset). */
    fun getIdentifier(): String = objectId

    /** The surface map drawn on the body's sphere. */
    fun getTextureResource(): Int = getMapResId()

    /** The heliocentric place itself (not a copy): the 3D view scales its radius vector in place for the frame. */
    val heliocentric: Coordinates3D get() = heliocentricCoordinates

    /** The topocentric place itself (not a copy), scaled in place like [heliocentric]. */
    val topocentricEquatorial: Coordinates3D get() = topocentricCoordinates

    /** The pole of rotation (right ascension, declination in radians) the sphere is turned to. */
    fun getRotationAxis(): Coordinates3D? = getPoleCoordinates()

    /** Angle (radians) between the body's rotation pole and the ecliptic pole; 0 without a pole. */
    fun getAxialTilt(): Double {
        val pole = getPoleCoordinates() ?: return 0.0
        val ecliptic = Coordinates3D()
        Ephemeris.setEclipticFromCoords(pole, 0.4093197, ecliptic)
        return PI / 2.0 - ecliptic.y
    }

    /** The prime meridian's angle (radians) at the last update. */
    open fun getRotationAngle(): Double = Math.toRadians(getRotationAngle(jdPosition.jd).toDouble())

    /** Position for the instant and place of datePosition; the topocentric place. */
    fun computePosition(datePosition: DatePosition): Coordinates3D {
        updatePosition(datePosition)
        return topocentricCoordinates.copy()
    }

    /** Whether the 3D view draws the body's orbit unmarked: above 0 when it has an orbit resource. */
    fun getOrbitVisibility(): Int = getOrbitResourceId()

    /** Colour class of the body's point sprite among OpenGLStars' spectral colours: sunlight's, G (4). */
    fun getFlattening(): Int = 4

    /** Visual magnitude from the observer-body, Sun-body and Sun-observer distances (AU). */
    fun getMagnitude(observerDistance: Double, sunDistance: Double, sunObserverDistance: Double): Float =
        getApparentMagnitude(sunDistance, observerDistance, sunObserverDistance).toFloat()

    companion object {
        const val AU_KM = 149597870.7

        /** W0 (degrees) and daily rate (degrees/day) of the prime meridian, by getKind(). */
        private val PRIME_MERIDIAN = arrayOf(
            doubleArrayOf(84.176, 14.1844), doubleArrayOf(38.3213, 13.17635815),
            doubleArrayOf(329.5988, 6.1385108), doubleArrayOf(160.20, -1.4813688),
            doubleArrayOf(176.049863, 350.891982443), doubleArrayOf(284.95, 870.536),
            doubleArrayOf(38.90, 810.7939024), doubleArrayOf(203.81, -501.1600928),
            doubleArrayOf(249.978, 541.1397757), doubleArrayOf(302.695, 56.3625225),
        )

        /** Phase angle (radians) Sun-body-Earth from r, delta and the Sun-Earth distance R. */
        @JvmStatic
        fun computePhaseAngle(heliocentricDistance: Double, geocentricDistance: Double, sunEarthDistance: Double): Double {
            val c = (heliocentricDistance * heliocentricDistance + geocentricDistance * geocentricDistance -
                sunEarthDistance * sunEarthDistance) / (2.0 * heliocentricDistance * geocentricDistance)
            return acos(c.coerceIn(-1.0, 1.0))
        }
    }
}
