package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition

/**
 * Base of the ephemerides of a planet's moons (Jupiter's Galilean moons, Saturn's main moons):
 * the moons' places around the planet for one instant, in planet radii, held in [moonPositions].
 */
abstract class MoonsEphemeris {
    /** The instant of the last update. */
    @JvmField
    var jdPosition: JDPosition = JDPosition()

    /** One entry per moon, in the order of the subclass. */
    @JvmField
    var moonPositions: MoonPositions = MoonPositions()

    /** Places for the instant of position; sortByDistance also orders [MoonPositions.sortedIndices] front to back. */
    abstract fun updatePosition(position: DatePosition, sortByDistance: Boolean)

    /** Same as [updatePosition] for an instant given as a Julian date. */
    abstract fun updateFromJulianDate(jdPosition: JDPosition, sortByDistance: Boolean)

    /** Place of moon index as seen from the planet (longitude, latitude, distance), as the subclass defines it. */
    open fun getMoonCoordinates(xIndex: Int): CoordinatesFloat3D = moonPositions.positions[xIndex]

    /** Orbit of one moon for the last update: longitude, inclination and node (radians), radius (planet radii). */
    class MoonParameters {
        var longitude = 0.0
        var radius = 0.0
        var inclination = 0.0
        var ascendingNode = 0.0
    }

    /**
     * The moons the ephemerides compute, with their names and pictures; lightTimeFactor is the K of
     * the differential light-time correction X += |Z| / K * sqrt(1 - (X / r)^2) (Meeus ch. 44 and 46);
     * color (ARGB) is the dot a moon is drawn with next to its planet, one plain tone each.
     */
    enum class Moon(@JvmField val nameResId: Int, @JvmField val imageResId: Int, @JvmField val lightTimeFactor: Double, @JvmField val color: Int) {
        Io(R.string.Io, com.sollazo.mobileobservatorypro.R.drawable.jupiter_moon_io, 17295.0, 0xFFE8D36A.toInt()),
        Europa(R.string.Europa, com.sollazo.mobileobservatorypro.R.drawable.jupiter_moon_europa, 21819.0, 0xFFF2EEE4.toInt()),
        Ganymede(R.string.Ganymede, com.sollazo.mobileobservatorypro.R.drawable.jupiter_moon_ganymede, 27558.0, 0xFFB8A890.toInt()),
        Callisto(R.string.Callisto, com.sollazo.mobileobservatorypro.R.drawable.jupiter_moon_callisto, 36548.0, 0xFF7E7468.toInt()),
        Mimas(R.string.Mimas, com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_mimas, 20947.0, 0xFFD0D0D0.toInt()),
        Enceladus(R.string.Enceladus, com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_enceladus, 23715.0, 0xFFFFFFFF.toInt()),
        Tethys(R.string.Tethys, com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_tethys, 26382.0, 0xFFE6E6E6.toInt()),
        Dione(R.string.Dione, com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_dione, 29876.0, 0xFFCFCFCF.toInt()),
        Rhea(R.string.Rhea, com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_rhea, 35313.0, 0xFFC2C2C2.toInt()),
        Titan(R.string.Titan, com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_titan, 53800.0, 0xFFE0A040.toInt()),
        Hyperion(R.string.Hyperion, com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_hyperion, 59222.0, 0xFFB09A84.toInt()),
        Iapetus(R.string.Iapetus, com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_iapetus, 91820.0, 0xFF9A8F80.toInt());
    }
}
