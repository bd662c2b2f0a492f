package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.JDPosition
import unnamed.CommonHelpers
import unnamed.GeneralHelpers
import unnamed.GraphicsHelpers

class JupiterPhysicalEphemeris : PhysicalEphemeris() {
    var systemILongitude: Double = 0.0
    var systemIILongitude: Double = 0.0
    var systemIIILongitude: Double = 0.0

    fun compute(julianDatePosition: JDPosition) {
        val jd = julianDatePosition.jd
        // The Julian day is kept in the inherited radius field and read back below for the
        // obliquity.
        radius = jd
        // Example: jd 2461072.5 gives 85°, then 196.27° after the 111.27 offset, which is about
        // 3.4256 rad.
        this.systemILongitude = ((jd - 2.4610725E06) * 0.05749604714675866 + 85.0) % 360.0
        if (this.systemILongitude < 0.0) {
            this.systemILongitude += 360.0
        }
        this.systemILongitude =
            ((this.systemILongitude + 111.27) % 360.0).let {
                if (it < 0.0) {
                    it + 360.0
                } else {
                    it
                }
            }
        this.systemILongitude = Math.toRadians(this.systemILongitude)
        // Days counted from 2433282.5; both pole angles and the two rotation arguments depend on
        // this count.
        val daysSinceEpoch = jd - 2.4332825E06
        val centuries = daysSinceEpoch / 36525.0
        // Right ascension and declination of the planet's north pole
        val toRadians2 = Math.toRadians(0.1061 * centuries + 268.0)
        val toRadians3 = Math.toRadians(64.5 - centuries * 0.0164)
        val toRadians =
            Math.toRadians(GeneralHelpers.moduloLinear(daysSinceEpoch, 877.90003539, 17.71, 360.0))
        this.systemIIILongitude =
            Math.toRadians(GeneralHelpers.moduloLinear(daysSinceEpoch, 870.27003539, 16.838, 360.0))
        val sunLatitude: Double
        val sunDistance: Double
        val earthLongitude: Double
        // When initialized is already true, Earth's longitude, latitude and distance stay at zero,
        // so the vector below reduces to Jupiter's heliocentric one.
        if (!this.initialized) {
            val sunObject = SunObject()
            sunObject.setPosition(julianDatePosition)
            val geoEclCoordSun = sunObject.geocentricEclipticCoordinates
            // Earth's heliocentric longitude is the Sun's geocentric longitude plus π, wrapped by
            // % for non-negative input.
            earthLongitude = (geoEclCoordSun.x + 3.141592653589793) % 6.283185307179586
            sunLatitude = -geoEclCoordSun.y
            sunDistance = geoEclCoordSun.z
        } else {
            sunLatitude = 0.0
            earthLongitude = 0.0
            sunDistance = 0.0
        }

        val jupiterObject = JupiterObject()
        jupiterObject.setPosition(julianDatePosition)
        val f = jupiterObject.heliocentricCoordinates
        val helioLongitude = f.x
        val helioLatitude = f.y
        val helioDistance = f.z

        x = GeneralHelpers.subtractCosProduct(
            earthLongitude,
            sunDistance,
            Math.cos(helioLongitude) * (Math.cos(helioLatitude) * helioDistance)
        )
        y = GeneralHelpers.subtractSinProduct(
            earthLongitude,
            sunDistance,
            Math.sin(helioLongitude) * (Math.cos(helioLatitude) * helioDistance)
        )
        z = GeneralHelpers.subtractSinProduct(sunLatitude, sunDistance, Math.sin(helioLatitude) * helioDistance)
        // The geocentric distance times a fixed factor; divided by the squared heliocentric
        // distance, it becomes the longitude shift applied next.
        val sqrt = Math.sqrt(z * z + (y * y + x * x)) * 0.0002267182698
        val distanceSquared = helioDistance * helioDistance
        // Longitude corrected for light time
        val d2 = helioLongitude - sqrt / distanceSquared
        x = GeneralHelpers.subtractCosProduct(
            earthLongitude,
            sunDistance,
            Math.cos(d2) * (Math.cos(helioLatitude) * helioDistance)
        )
        y = GeneralHelpers.subtractSinProduct(
            earthLongitude,
            sunDistance,
            Math.sin(d2) * (Math.cos(helioLatitude) * helioDistance)
        )
        z = GeneralHelpers.subtractSinProduct(sunLatitude, sunDistance, Math.sin(helioLatitude) * helioDistance)
        // The distance is recomputed from the corrected vector and feeds the rotation-angle
        // corrections below.
        val sqrt2 = Math.sqrt(z * z + (y * y + x * x))
        val obliquity = Ecliptic.getObliquity(this.radius)
        val atan2 = Math.atan2(
            Math.sin(d2) * Math.cos(obliquity) - Math.tan(helioLatitude) * Math.sin(obliquity),
            Math.cos(d2)
        )
        val declination = Math.asin(
            GeneralHelpers.addSinProduct(
                d2,
                Math.cos(helioLatitude) * Math.sin(obliquity),
                Math.sin(helioLatitude) * Math.cos(obliquity)
            )
        )
        this.eccentricity = Math.asin(
            Math.sin(declination) * -Math.sin(toRadians3) -
                Math.cos(toRadians2 - atan2) * (Math.cos(declination) * Math.cos(toRadians3))
        )
        val equatorialY = GeneralHelpers.subtractSinProduct(obliquity, z, y * Math.cos(obliquity))
        val equatorialZ = CommonHelpers.cosineTerm(obliquity, z, y * Math.sin(obliquity))
        val atan21 = Math.atan2(equatorialY, x)
        val atan22 = Math.atan2(equatorialZ, Math.sqrt(equatorialY * equatorialY + x * x))
        val hourAngle = toRadians2 - atan21
        val numerator = GeneralHelpers.subtractCosProduct(
            toRadians3,
            Math.sin(atan22),
            Math.cos(hourAngle) * (Math.cos(atan22) * Math.sin(toRadians3))
        )
        val atan23 = Math.atan2(numerator, Math.sin(hourAngle) * Math.cos(atan22))
        this.semiMajorAxis = Math.asin(
            GeneralHelpers.subtractCosProduct(
                hourAngle,
                Math.cos(atan22) * Math.cos(toRadians3),
                Math.sin(atan22) * -Math.sin(toRadians3)
            )
        )
        // Both longitudes subtract the same projected angle atan23 and a term proportional to
        // distance. The % then keeps them within (-2π, 2π) before d5 is added.
        this.inclination = (toRadians - atan23 - 0.0884939527 * sqrt2) % 6.283185307179586
        this.systemIILongitude = (this.systemIIILongitude - atan23 - 0.0877247861 * sqrt2) % 6.283185307179586
        // The sign of sin(d2 - earthLongitude) picks the side. Dividing by 4·helioDistance·sqrt2
        // means a zero distance yields an infinite or NaN correction.
        val d5 =
            GraphicsHelpers.scaledDifference(
                sqrt2,
                sqrt2,
                sunDistance * sunDistance + 2.0 * helioDistance * sqrt2 - distanceSquared,
                Math.signum(Math.sin(d2 - earthLongitude))
            ) / (4.0 * helioDistance * sqrt2)
        val d6 = this.inclination + d5
        this.inclination = d6
        val d7 = this.systemIILongitude + d5
        this.systemIILongitude = d7
        // Only negative results are wrapped, by adding about 2π once.
        if (d6 < 0.0) {
            this.inclination = d6 + 6.2831854820251465
        }
        if (d7 < 0.0) {
            this.systemIILongitude = d7 + 6.2831854820251465
        }
        if (this.systemIIILongitude < 0.0) {
            this.systemIIILongitude += 6.2831854820251465
        }
        // atan2 places the stored longitude in (-π, π]; unlike the rotation longitudes, it is not
        // wrapped.
        this.longitude = Math.atan2(
            Math.sin(hourAngle) * Math.cos(toRadians3),
            GeneralHelpers.subtractCosProduct(
                hourAngle,
                Math.sin(atan22) * Math.cos(toRadians3),
                Math.cos(atan22) * Math.sin(toRadians3)
            )
        )
    }
}
