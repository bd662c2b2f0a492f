/*
 * Turns an orbit record plus a time and place into an azimuth and altitude pair for a satellite.
 * The single method first finds the time since the orbit's epoch. It then builds a position vector
 * in kilometres, held in the nested Vec3, with SGP4 propagation when the orbit's mode flag is set
 * and with a plain two-body Kepler orbit otherwise. The observer's position, rotated by sidereal
 * time, is subtracted and the remainder is turned into angles. Any non-finite result yields null.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.satellites.SolarSystem3DSatelliteOrbit

import unnamed.GeneralHelpers
import unnamed.ProductHelpers
import unnamed.ScaleHelpers
import unnamed.TrigHelpers
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal object SkyViewSatelliteRenderedPosition {
    /**
     * Returns [azimuth, altitude] in radians, or null when the vector or either angle is not
     * finite. Nothing is cached, so every call propagates from scratch.
     */
    fun computeAzAlt(orbit: SolarSystem3DSatelliteOrbit, position: JDPosition, observerLongitude: Float): FloatArray? {
        val epDay  = orbit.epochDayFractionSinceJ2000
        val epWh   = orbit.epochWholeDaysSinceJ2000
        val m0     = orbit.meanAnomalyRad.toDouble()
        val omega0 = orbit.argumentPerigeeRad.toDouble()
        val node0  = orbit.raanRad.toDouble()
        val incRad = orbit.inclinationRad.toDouble()
        val ecc0   = orbit.eccentricity.toDouble()
        val jd   = position.jd
        val utc = jd - Ephemeris.getDeltaT(jd) / 86400.0
        val daysSinceJ2000 = utc - 2451545.0
        // Example: daysSinceJ2000 9000.25 with an epoch of 8999 whole days plus 0.75 gives 9000 −
        // 8999 + 9000.25 − 9000 − 0.75 = 0.5 days, which becomes 720 minutes below. A time before
        // the epoch gives a negative offset.
        val wholeDays = floor(daysSinceJ2000); val tsinceDays = wholeDays - epWh + daysSinceJ2000 - wholeDays - epDay
        // The mode is a float, so any value above 0.5 selects SGP4. Anything else, NaN included,
        // takes the Kepler branch.
        val eci = if (orbit.sgp4Mode > 0.5f) {
            val e0 = ecc0.coerceIn(0.0, 0.999999)
            val xmdot = orbit.sgp4Xmdot.toDouble()
            val omgdot = orbit.sgp4Omgdot.toDouble()
            val xnodot = orbit.sgp4Xnodot.toDouble()
            val xnodcf = orbit.sgp4Xnodcf.toDouble()
            val t2cof = orbit.sgp4T2cof.toDouble()
            val omgcof = orbit.sgp4Omgcof.toDouble()
            val xmcof = orbit.sgp4Xmcof.toDouble()
            val c5F = orbit.sgp4C5.toDouble()
            val etaF = orbit.sgp4Eta.toDouble()
            val delmo = orbit.sgp4Delmo.toDouble()
            val sinmo = orbit.sgp4Sinmo.toDouble()
            val aycof = orbit.sgp4Aycof.toDouble()
            val isimp = orbit.sgp4Isimp.toDouble()
            val bstar = orbit.sgp4Bstar.toDouble()
            val xlcof = orbit.sgp4Xlcof.toDouble()
            val d2F    = orbit.sgp4D2.toDouble()
            val d3F    = orbit.sgp4D3.toDouble()
            val d4F    = orbit.sgp4D4.toDouble()
            val t3cofF = orbit.sgp4T3cof.toDouble()
            val t4cofF = orbit.sgp4T4cof.toDouble()
            val t5cofF = orbit.sgp4T5cof.toDouble()
            val c1F = orbit.sgp4C1.toDouble()
            val c4F = orbit.sgp4C4.toDouble()
            val aodp = orbit.sgp4Aodp.toDouble()
            val xnodp = orbit.sgp4Xnodp.toDouble()
            // SGP4 works in minutes since epoch
            val tsince = tsinceDays * 1440.0
            var mDef = xmdot * tsince + m0
            var argDef = omgdot * tsince + omega0
            val tsq = tsince * tsince
            val nodeu = xnodcf * tsq + (xnodot * tsince + node0)
            var tempa = 1.0 - c1F * tsince
            var tempe = bstar * c4F * tsince
            var templ = t2cof * tsq
            // The higher-order drag terms run only when the simplified flag is below 0.5.
            // Otherwise tempa, tempe and templ keep only their linear or quadratic parts.
            if (isimp < 0.5) {
                val delomg = omgcof * tsince
                val temp = (TrigHelpers.cosTimesPlus(mDef, etaF, 1.0).pow(3.0) - delmo) * xmcof + delomg
                mDef += temp
                argDef -= temp
                val tcube = tsq * tsince
                val tfour = tsince * tcube
                tempe = (sin(mDef) - sinmo) * (bstar * c5F) + tempe
                templ = (tsince * t5cofF + t4cofF) * tfour + tcube * t3cofF + templ
                tempa = tempa - tsq * d2F - d3F * tcube - d4F * tfour
            }
            // The 1e-6 floors here and below keep the axis, the eccentricity and the denominators
            // away from zero. A degenerate element set therefore gives finite numbers or is caught
            // by the finiteness check.
            val a = max(1e-6, aodp * tempa * tempa)
            val e = (e0 - tempe).coerceIn(1e-6, 0.999999)
            val beta = sqrt(max(1e-6, 1.0 - e * e))
            val axn = cos(argDef) * e
            val temp = 1.0 / max(1e-6, max(1e-6, beta * beta) * a)
            val ayn = GeneralHelpers.addSinProduct(argDef, e, temp * aycof)
            // Kotlin's % keeps the dividend's sign, so −0.5 stays −0.5 and is then shifted by 2π
            // to about 5.78. This puts the start value in [0, 2π).
            var start = (temp * xlcof * axn + (xnodp * templ + (mDef + argDef + nodeu)) - nodeu) % (2.0*PI)
            if (start < 0.0) start += 2.0*PI
            // Kepler's equation for the long-period perturbed anomaly
            var eo = start
            // This is a Newton iteration of at most 10 steps. It stops once a step changes the
            // anomaly by no more than 1e-6; otherwise the tenth estimate is used.
            for (i in 0 until 10) {
                val sin_tle = sin(eo); val cos_tle = cos(eo)
                val num = start - ayn*cos_tle + axn*sin_tle - eo
                val deno = 1.0 - cos_tle*axn - sin_tle*ayn
                // A denominator smaller than 1e-6 in size becomes ±1e-6 with the same sign, and an
                // exact zero becomes +1e-6, so the step never divides by zero.
                val denosign = if (abs(deno) >= 1e-6) deno else if (deno < 0.0) -1e-6 else 1e-6
                val eo1_new = num / denosign + eo
                if (abs(eo1_new - eo) <= 1e-6) { eo = eo1_new; break }
                eo = eo1_new
            }
            val sin_eo = sin(eo); val cos_eo = cos(eo)
            val esine = axn*sin_eo - ayn*cos_eo
            val betal2 = max(1e-6, 1.0 - (ayn*ayn + axn*axn))
            val pl = max(1e-6, a * betal2)
            val r = max(1e-6, (1.0 - (ayn*sin_eo + axn*cos_eo)) * a)
            val aOverR = a / r
            val betal = sqrt(betal2)
            val temp3 = 1.0 / (betal + 1.0)
            val cosu = (ayn * esine * temp3 + (cos_eo - axn)) * aOverR
            val sinu = (sin_eo - ayn - axn * esine * temp3) * aOverR
            val u = atan2(sinu, cosu)
            val sin2u = sinu * 2.0 * cosu
            val cos2u = 2.0 * cosu * cosu - 1.0
            // short-period periodics
            val temp1 = 1.0 / pl
            val temp2 = 0.000541308 * temp1
            val temp2b = temp1 * temp2
            val cosio = cos(incRad); val sinio = sin(incRad)
            val theta2 = cosio * cosio
            val temp1b = 1.5 * temp2b
            val rk = temp2 * 0.5 * (1.0 - theta2) * cos2u + (1.0 - betal * temp1b * (3.0 * theta2 - 1.0)) * r
            val ure = u - temp2b * 0.25 * (theta2 * 7.0 - 1.0) * sin2u
            val nodeFactor = temp1b * cosio
            val vnoderaan = sin2u * nodeFactor + nodeu
            val inclre = ProductHelpers.productPlus(nodeFactor, sinio, cos2u, incRad)
            val sinuk = sin(ure); val cosuk = cos(ure)
            val sinik = sin(inclre); val cosik = cos(inclre)
            val sinnok = sin(vnoderaan); val cosnok = cos(vnoderaan)
            val xmx = -sinnok * cosik; val xmy = cosnok * cosik
            val ux = cosnok*cosuk + xmx*sinuk
            val uy = sinnok*cosuk + xmy*sinuk
            // Earth radii to km
            Vec3(ux * rk * 6378.135, uy * rk * 6378.135, ScaleHelpers.product(sinik, sinuk, rk, 6378.135))
        } else {
            val a     = orbit.semiMajorAxisKm.toDouble()
            // Eccentricity is capped at 0.98 here, and the Newton derivative is floored at 0.0001.
            // This keeps near-parabolic orbits finite.
            val e     = orbit.eccentricity.toDouble().coerceIn(0.0, 0.98)
            val node  = orbit.raanRad.toDouble()
            val inc   = orbit.inclinationRad.toDouble()
            val omega = orbit.argumentPerigeeRad.toDouble()
            var m = GeneralHelpers.moduloLinear(orbit.meanMotionRadPerDay.toDouble(), tsinceDays, orbit.meanAnomalyRad.toDouble(), 2.0*PI)
            if (m < 0.0) m += 2.0*PI
            var eo = m
            repeat(6) { eo = eo - (eo - e*sin(eo) - m) / max(0.0001, 1.0 - e*cos(eo)) }
            // x and y lie in the orbit plane with x toward perigee. The components below rotate
            // them by node, inclination and argument of perigee.
            val x  = a * (cos(eo) - e)
            val y  = a * sqrt(max(0.0, 1.0 - e*e)) * sin(eo)
            val cr = cos(node);  val sr = sin(node)
            val ci = cos(inc);    val si = sin(inc)
            val co = cos(omega); val so = sin(omega)
            Vec3(
                x*(cr*co - sr*so*ci) + y*(-cr*so - sr*co*ci),
                x*(sr*co + cr*so*ci) + y*(cr*co*ci - sr*so),
                ProductHelpers.productPlus(co, si, y, so*si*x)
            )
        }
        if (!eci.x.isFinite() || !eci.y.isFinite() || !eci.z.isFinite()) return null
        val jdu = position.jd; val tut = jdu - Ephemeris.getDeltaT(jdu)/86400.0
        // Julian days begin at noon, so t1 is the preceding 0h UT. For example, tut 2460000.3
        // gives floor(2459999.8) + 0.5 = 2459999.5.
        val t1  = floor(tut - 0.5) + 0.5
        // Longitude is passed in degrees. The result goes straight into cos and sin below, so it
        // is used as radians.
        val gMst = Ephemeris.getSiderealTime(tut, t1, position.longitudeRad * (180.0/PI))
        // squared eccentricity of the Earth ellipsoid
        val fl2 = 0.006688224651020702
        val lat = position.latitudeRad
        val sinLat = sin(lat); val cosLat = cos(lat)
        // The square root's argument is floored at 1e-6, so a zero or negative helper result
        // cannot make n2 infinite or NaN. obsZ's factor 0.9933117753489793 equals 1 − fl2.
        val n2 = 6378.14 / sqrt(max(1e-6, ScaleHelpers.subtractProduct(sinLat, fl2, sinLat, 1.0)))
        val r  = n2 * cosLat
        val obsX = r*cos(gMst); val obsY = r*sin(gMst); val obsZ = 0.9933117753489793 * n2*sinLat
        val dxx = cos(gMst); val dyy = sin(gMst)
        // The satellite vector is rotated by gMst, and the observer's distance from the polar axis
        // is taken off x. Together with z minus obsZ, this makes the vector relative to the
        // observer.
        val x = eci.x*dxx + eci.y*dyy - sqrt(obsX*obsX + obsY*obsY)
        val y = eci.x*dyy - eci.y*dxx
        val z = eci.z - obsZ
        val rrr = max(1e-6, sqrt(x*x + y*y + z*z))
        // Azimuth is observerLongitude minus the bearing of (x, y), wrapped into [0, 2π) like the
        // start value above.
        var az = (observerLongitude - atan2(y, x)) % (2.0*PI)
        if (az < 0.0) az += 2.0*PI
        // The ratio is clamped because rounding can push it just past ±1, and asin would then
        // return NaN.
        val alt = asin((z / rrr).coerceIn(-1.0, 1.0))
        if (az.isFinite() && alt.isFinite()) return floatArrayOf(az.toFloat(), alt.toFloat())
        return null
    }
    data class Vec3(val x: Double, val y: Double, val z: Double)
}
