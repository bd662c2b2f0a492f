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
import unnamed.MiscUtils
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

    override val ringType: Int
        get() = R.raw.orbit_earth_180

    override fun getDisplayName(context: Context): String {
        return context.resources.getString(R.string.Earth)
    }

    override val maxDistance: Float
        get() = 6371.009f

    override val basis: BasisCelestialObject
        get() = earth

    override val typeCode: Byte
        get() = 0

    override val poleCoordinates: Coordinates3D?
        get() = Coordinates3D(0.0, Math.toRadians(90.0), 0.0)

    override val refractionAngle: Double
        get() = 0.0

    override fun getEvents(
        context: Context,
        dp: DatePosition,
        onlyVisible: Boolean,
        curProgress: TextProgressBar
    ): EventManager {
        curProgress.setMax(16)

        EventsObjects.getInstance(context, dp)

        val em = EventManager(onlyVisible)

        curProgress.incrementProgress()
        curProgress.setText(R.string.Perihelion)
        MiscUtils.addEventWithProgress(
            em,
            CelestialObjectEventsCalculator.calculate(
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
            CelestialObjectEventsCalculator.calculate(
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
     * Cubic in the angle in degrees. At 0° it gives -3.4. At 90° it gives -3.4 + 3.42 - 2.2113 +
     * 2.187 ≈ 0.0.
     */
    override fun secondaryMagnitude(angleB: Double, r: Double, Δ: Double): Double {
        val i = Math.toDegrees(SolarSystemObject.angleFrom(angleB, r, Δ))
        return -3.4 + .038 * i - .000273 * i.pow(2.0) + .000003 * i.pow(3.0)
    }

    override fun fillInformation(
        context: Context,
        info: QuickInformationTextInterface,
        jd: JDPosition
    ) {
        // Clears the info and adds nothing.
        info.clearInfo()
    }

    override val category: Int
        get() = com.sollazo.mobileobservatorypro.R.drawable.small_image_earth
    override val kind: Int
        get() = 10
    override val elongation: Double
        get() {
            //O=280.461+360.98564736629(JD-2451545)
            val centuries = (ephem.jd - 2451545) / 36525
            // At JD 2451545, centuries is 0 and the result is 280.46061837 degrees before
            // reduction.
            val lMeanSun =
                280.46061837 + 360.98564736629 * (ephem.jd - 2451545) + 0.000387933 * centuries * centuries - (centuries * centuries * centuries) / 38710000
            // Kotlin % keeps the sign of the dividend, so -30 % 360 is -30. Adding 360 and taking
            // % again gives 330, always within [0, 360).
            val lMod = ((lMeanSun % 360) + 360) % 360 //double modulo
            return Math.toRadians(lMod)
        }
    override val phase: Double
        get() = 0.0

    override fun getIconResId(context: Context, position: DatePosition): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.image_earth
    }

    override val mapResId: Int
        get() = com.sollazo.mobileobservatorypro.R.drawable.map_earth_day_4096

    override val massFactor: Double
        get() = 0.0

    override fun update(positionData: DatePosition) {
        ephem.setFromDatePosition(positionData)
        // Heliocentric direction of the Earth: the geocentric Sun direction reversed, with
        // longitude plus pi, latitude negated and the same distance.
        sunSpherical.set(
            ephem.geoEclCoordSun.x + Math.PI,
            -ephem.geoEclCoordSun.y,
            ephem.geoEclCoordSun.z
        )
        Ephemeris.subtractSpherical(sunSpherical, ephem.geoEclCoordSun, eclipticCoords)
        Ephemeris.setEquatorialFromEcliptic(
            eclipticCoords,
            Ecliptic.getObliquity(ephem.jd),
            equatorialCoords
        )
        Ephemeris.applyParallaxFromCoords(ephem, this.equatorialCoords, result)
        // Overwrites the x and y from the parallax step. The Earth is placed opposite the point at
        // right ascension siderealTime and declination latitudeRad.
        result.x = +Math.PI + ephem.siderealTime
        result.y = -ephem.latitudeRad

        result.z = 4.2635232e-05 // Earth radius in AU
    }

    override fun updateOrbit(jd: JDPosition) {
        jd.copyTo(ephem)
        sunSpherical.set(
            jd.geoEclCoordSun.x + Math.PI,
            -jd.geoEclCoordSun.y,
            jd.geoEclCoordSun.z
        )
        Ephemeris.subtractSpherical(sunSpherical, jd.geoEclCoordSun, eclipticCoords)
        Ephemeris.setEquatorialFromEcliptic(
            eclipticCoords,
            Ecliptic.getObliquity(jd.jd),
            equatorialCoords
        )
        Ephemeris.applyParallaxFromCoords(jd, equatorialCoords, result)
        // Same placement as update, taken from the JDPosition instead of ephem.
        result.x = +Math.PI + jd.siderealTime
        result.y = -jd.latitudeRad
        result.z = 4.2635232e-05 // Earth radius in AU
    }

    override fun getIconResIdAt(context: Context, position: JDPosition): Int {
        return com.sollazo.mobileobservatorypro.R.drawable.image_earth
    }

    companion object
}
