package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.JDPosition
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Pluto. VSOP87 has no series for it, so its heliocentric place comes from its mean Keplerian
 * elements (JPL approximate elements, valid 1800-2050, about 1' of arc), carried from the J2000
 * ecliptic to the ecliptic of date by the general precession in longitude.
 */
class PlutoObject : SolarSystemObject {
    private val pluto = Pluto()

    constructor() : super("ID10SolarSystem9", 0.1, 16.0)

    constructor(context: Context?) : super(context, "ID10SolarSystem9", 0.1, 16.0)

    constructor(other: PlutoObject) : super(other)

    override fun getDisplayName(context: Context): String = context.resources.getString(R.string.Pluto)

    override fun createEphemerisObject(context: Context): CelestialObject = PlutoObject(this)

    override fun getBasis(): BasisCelestialObject = pluto

    override fun getRadiusKm(): Float = 1188.3f

    override fun getMapResId(): Int = com.sollazo.mobileobservatorypro.R.drawable.texture_pluto

    /** The north pole of its rotation (IAU): RA 132.993°, Dec -6.163°. */
    override fun getPoleCoordinates(): Coordinates3D = Coordinates3D(Math.toRadians(132.993), Math.toRadians(-6.163), 0.0)

    override fun getTypeByte(): Byte = 9

    /** H = -0.7 with the phase term of the outer planets. */
    override fun getApparentMagnitude(heliocentricDistance: Double, geocentricDistance: Double, sunEarthDistance: Double): Double =
        -0.7 + 5.0 * Math.log10(heliocentricDistance * geocentricDistance)

    override fun computeHeliocentricCoordinates(jd: JDPosition, out: Coordinates3D) {
        val t = (jd.jd - 2451545.0) / 36525.0
        val a = 39.48211675 - 0.00031596 * t
        val e = 0.24882730 + 0.00005170 * t
        val i = Math.toRadians(17.14001206 + 0.00004818 * t)
        val l = 238.92903833 + 145.20780515 * t
        val peri = 224.06891629 - 0.04062942 * t
        val node = Math.toRadians(110.30393684 - 0.01183482 * t)
        val w = Math.toRadians(peri) - node
        val m = Math.toRadians(((l - peri) % 360.0 + 360.0) % 360.0)
        var ea = m + e * sin(m)
        repeat(10) { ea -= (ea - e * sin(ea) - m) / (1.0 - e * cos(ea)) }
        val xp = a * (cos(ea) - e)
        val yp = a * sqrt(1.0 - e * e) * sin(ea)
        val cw = cos(w); val sw = sin(w); val cn = cos(node); val sn = sin(node); val ci = cos(i); val si = sin(i)
        val x = (cw * cn - sw * sn * ci) * xp + (-sw * cn - cw * sn * ci) * yp
        val y = (cw * sn + sw * cn * ci) * xp + (-sw * sn + cw * cn * ci) * yp
        val z = (sw * si) * xp + (cw * si) * yp
        var lon = atan2(y, x) + Math.toRadians(1.396971 * t)
        lon %= 2.0 * PI
        if (lon < 0) lon += 2.0 * PI
        val r = sqrt(x * x + y * y + z * z)
        out.set(lon, Math.asin(z / r), r)
    }
}
