/*
 * Represents Earth as a solar-system object seen by an observer standing on it. Earth's positions
 * are not computed from an orbit here; they are derived from the Sun's geocentric ecliptic
 * coordinates held in the JDPosition. The heliocentric position is the Sun's direction turned by π
 * in longitude with latitude negated. Topocentric coordinates are finally set to the point
 * opposite (siderealTime, latitudeRad) at a distance of Earth's radius. updatePosition and
 * setPosition run the same steps, starting from a DatePosition or a JDPosition respectively.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.events.EventsObjects
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface
import unnamed.EventTableHelpers
import kotlin.math.pow

class EarthObject : SolarSystemObject {
    val earth = Earth()

    @Suppress("UNUSED")
    constructor() : super("ID10SolarSystem10")

    constructor(context: Context) : super(context, "ID10SolarSystem10")

    constructor(o: EarthObject?) : super(o)

    override fun createEphemerisObject(context: Context): CelestialObject {
        return EarthObject(this)
    }

    override fun getOrbitResourceId(): Int = R.raw.orbit_earth_180

    override fun getDisplayName(context: Context): String {
        return context.resources.getString(R.string.Earth)
    }

    /**
     * The value equals Earth's mean radius in kilometres.
     */
    override fun getMaxDistance(): Float = 6371.009f

    override fun getBasis(): BasisCelestialObject = earth

    override fun getTypeByte(): Byte = 0

    /**
     * Pole at 90° in the latitude component, with zero longitude and distance.
     */
    override fun getPoleCoordinates(): Coordinates3D? = Coordinates3D(0.0, Math.toRadians(90.0), 0.0)

    override fun getRiseSetAltitude(): Double = 0.0

    override fun getEvents(
        context: Context,
        dp: DatePosition,
        onlyVisible: Boolean,
        curProgress: TextProgressBar
    ): EventManager {
        // The progress maximum is 16, though this method advances it only once.
        curProgress.setMax(16)

        EventsObjects.getInstance(context, dp)

        val em = EventManager(onlyVisible)

        curProgress.incrementProgress()
        curProgress.setText(R.string.Perihelion)
        // Two events from calculateEvent, with first arguments 0 and 1, are added. The first goes
        // through attachEvent with the progress bar, and the second is added directly.
        EventTableHelpers.attachEvent(
            em,
            CelestialObjectEventsCalculator.calculateEvent(
                0,
                2,
                context,
                this,
                null,
                dp,
                740.0
            ), curProgress, R.string.Aphelion
        )
        em.addEvent(
            CelestialObjectEventsCalculator.calculateEvent(
                1,
                2,
                context,
                this,
                null,
                dp,
                740.0
            )
        )
        return em
    }

    /**
     * A cubic in phase angle, in degrees. At i = 0 it gives -3.4; at i = 90 it gives -3.4 + 3.42 -
     * 2.2113 + 2.187 ≈ -0.004.
     */
    override fun getApparentMagnitude(angleB: Double, r: Double, Δ: Double): Double {
        val i = Math.toDegrees(SolarSystemObject.computePhaseAngle(angleB, r, Δ))
        return -3.4 + .038 * i - .000273 * i.pow(2.0) + .000003 * i.pow(3.0)
    }

    override fun fillInformation(
        context: Context,
        info: QuickInformationTextInterface,
        jd: JDPosition
    ) {
        // Earth shows no quick information; the panel is only cleared.
        info.clearInfo()
    }

    override fun getCategory(): Int = com.sollazo.mobileobservatorypro.R.drawable.small_image_earth
    override fun getKind(): Int = 10
    /**
     * The polynomial has the form of mean sidereal time in degrees, reduced to one turn and
     * returned in radians.
     */
    override fun getElongation(): Double {
            //O=280.461+360.98564736629(JD-2451545)
            val centuries = (jdPosition.jd - 2451545) / 36525
            // At JD 2451545, centuries is 0 and the topocentricCoordinates is 280.46061837 degrees before
            // reduction.
            val lMeanSun =
                280.46061837 + 360.98564736629 * (jdPosition.jd - 2451545) + 0.000387933 * centuries * centuries - (centuries * centuries * centuries) / 38710000
            // Double modulo keeps negative angles in range: -30 % 360 = -30, then +360 = 330, then
            // % 360 = 330.
            val lMod = ((lMeanSun % 360) + 360) % 360 //double modulo
            return Math.toRadians(lMod)
        }
    /**
     * Always reports zero phase for Earth.
     */
    override fun getPhase(): Double = 0.0

    override fun getIconResId(context: Context, position: DatePosition): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.image_earth
    }

    override fun getMapResId(): Int = com.sollazo.mobileobservatorypro.R.drawable.map_earth_day_4096

    override fun getMassFactor(): Double = 0.0

    /**
     * Stores the time first, because later getters such as getElongation read jdPosition.
     */
    override fun updatePosition(positionData: DatePosition) {
        jdPosition.setFromDatePosition(positionData)
        heliocentricCoordinates.set(
            jdPosition.geoEclCoordSun.x + Math.PI,
            -jdPosition.geoEclCoordSun.y,
            jdPosition.geoEclCoordSun.z
        )
        // Geocentric ecliptic coordinates come from the heliocentric position and the Sun's
        // geocentric position; equatorial coordinates then use the obliquity at this jd.
        Ephemeris.subtractSpherical(heliocentricCoordinates, jdPosition.geoEclCoordSun, geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(
            geocentricEclipticCoordinates,
            Ecliptic.getObliquity(jdPosition.jd),
            equatorialCoordinates
        )
        // The parallax result is replaced entirely by the three assignments that follow.
        Ephemeris.applyParallaxFromCoords(jdPosition, this.equatorialCoordinates, topocentricCoordinates)
        topocentricCoordinates.x = +Math.PI + jdPosition.siderealTime
        topocentricCoordinates.y = -jdPosition.latitudeRad

        topocentricCoordinates.z = 4.2635232e-05 // Earth radius in AU
    }

    override fun setPosition(jd: JDPosition) {
        // Copies into jdPosition before any computation, so getters see this time just as they do
        // after updatePosition.
        jd.copyTo(jdPosition)
        heliocentricCoordinates.set(
            jd.geoEclCoordSun.x + Math.PI,
            -jd.geoEclCoordSun.y,
            jd.geoEclCoordSun.z
        )
        Ephemeris.subtractSpherical(heliocentricCoordinates, jd.geoEclCoordSun, geocentricEclipticCoordinates)
        Ephemeris.setEquatorialFromEcliptic(
            geocentricEclipticCoordinates,
            Ecliptic.getObliquity(jd.jd),
            equatorialCoordinates
        )
        Ephemeris.applyParallaxFromCoords(jd, equatorialCoordinates, topocentricCoordinates)
        // Same placement as update, taken from the JDPosition instead of jdPosition.
        topocentricCoordinates.x = +Math.PI + jd.siderealTime
        topocentricCoordinates.y = -jd.latitudeRad
        topocentricCoordinates.z = 4.2635232e-05 // Earth radius in AU
    }

    override fun getIconResIdAt(context: Context, position: JDPosition): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.image_earth
    }

    companion object
}
