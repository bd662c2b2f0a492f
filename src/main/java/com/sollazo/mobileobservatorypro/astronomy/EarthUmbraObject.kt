/*
 * Models Earth's shadow as a point opposite the Sun, placed with the Moon's parallax. The sun and
 * moon fields must be assigned before updatePosition or setPosition; otherwise the !! checks throw
 * NullPointerException. Their coordinates are only read, not recomputed, so they must already be
 * updated for the same time. The Sun's right ascension turned by π and its negated declination
 * give the shadow's position, which is then converted to topocentric.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition

class EarthUmbraObject : SolarSystemObject {
    /**
     * Must be non-null and already positioned before any position update.
     */
    var sun: SunObject? = null
    var moon: MoonObject? = null
    val umbra = EarthUmbra()
    var shadowLongitude: Double = 0.0
    var shadowLatitude: Double = 0.0
    var penumbraRadius: Double = 0.0
    var umbraRadius: Double = 0.0
    var sunDistance: Double = 0.0
    var moonDistance: Double = 0.0
    var separation: Double = 0.0

    @Suppress("UNUSED")
    constructor() : super("ID10SolarSystem11")

    constructor(context: Context) : super(context, "ID10SolarSystem11")

    constructor(original: SolarSystemObject) : super(original)

    /**
     * Returns null, so no ephemeris object exists for the shadow.
     */
    override fun createEphemerisObject(context: Context): CelestialObject? {
        return null
    }

    override fun getMaxDistance(): Float = 0f

    override fun getBasis(): BasisCelestialObject = umbra

    override fun getDisplayName(context: Context): String = umbra.getTypeName(context)

    override fun getPoleCoordinates(): Coordinates3D? = null

    override fun getApparentMagnitude(angleB: Double, r: Double, Δ: Double): Double {
        return 0.0
    }

    override fun getElongation(): Double = 0.0

    override fun getPhase(): Double = 0.0

    override fun updatePosition(positionData: DatePosition) {
        jdPosition.setFromDatePosition(positionData)
        // the Earth's shadow lies opposite the Sun
        shadowLongitude = sun!!.equatorialCoordinates.x + Math.PI
        // Wraps into [0, 2π): a Sun RA of 4.0 rad gives 7.14, which is reduced to about 0.858.
        if (shadowLongitude >= (2.0 * Math.PI)) shadowLongitude -= (2.0 * Math.PI)
        shadowLatitude = -sun!!.equatorialCoordinates.y
        // The Moon's geocentric ecliptic z is passed as the parallax argument, so the shadow is
        // shifted like the Moon.
        val parallax = moon!!.geocentricEclipticCoordinates.z
        Ephemeris.applyParallaxToJD(jdPosition, shadowLongitude, shadowLatitude, parallax, topocentricCoordinates)
    }

    override fun setPosition(jd: JDPosition) {
        // Copies the time first, matching updatePosition, so jdPosition agrees with the computed
        // shadow.
        jd.copyTo(jdPosition)
        // the Earth's shadow lies opposite the Sun
        shadowLongitude = sun!!.equatorialCoordinates.x + Math.PI
        if (shadowLongitude >= (2.0 * Math.PI)) shadowLongitude -= (2.0 * Math.PI)
        shadowLatitude = -sun!!.equatorialCoordinates.y
        val parallax = moon!!.geocentricEclipticCoordinates.z
        Ephemeris.applyParallaxToJD(jd, shadowLongitude, shadowLatitude, parallax, topocentricCoordinates)
    }

    override fun getMassFactor(): Double = 0.0
}
