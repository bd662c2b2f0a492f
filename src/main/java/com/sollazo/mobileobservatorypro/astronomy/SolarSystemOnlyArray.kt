/*
 * Keeps the ten solar system bodies and the Earth's umbra as slots of packed floats.
 * updatePositions fills each slot's RA, Dec and magnitude from a JDPosition snapshot, with the
 * umbra in slot 10. transformCoordinates then turns those values into horizontal coordinates in
 * azAltMag and coordinates. getScreenX and getScreenY read coordinates, so they only reflect a
 * date after both calls.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import unnamed.CommonHelpers

class SolarSystemOnlyArray : BasisCelestialObjectOnlyArray(11) {
    /**
     * Four floats per slot: x at index 4i and y at 4i + 1.
     */
    val coordinates = FloatArray(size * 4)
    val angularDiameters = FloatArray(size)
    val magnitudes = FloatArray(size)
    /**
     * Order matters. getPlanetByIndex uses the same indexes, and the init block and moon cast
     * slots 0 and 1.
     */
    val objects: Array<CelestialObject> = arrayOf(
        SunObject(),
        MoonObject(),
        MercuryObject(),
        VenusObject(),
        MarsObject(),
        JupiterObject(),
        SaturnObject(),
        UranusObject(),
        NeptuneObject(),
        PlutoObject()
    )
    val umbraObject = EarthUmbraObject()

    /**
     * Links the umbra to the Moon and Sun, clears each body's computing flag and copies its name
     * into objectId.
     */
    init {
        umbraObject.moon = (objects[1] as MoonObject)
        umbraObject.sun = (objects[0] as SunObject)
        run {
            var j = 0
            for (i in 0 until size - 1) {
                objects[i].computing = false
                objectId[j] = objects[i].name
                j++
            }
        }
        valid = true
    }

    fun transformCoordinates(isLandscape: Boolean, compassX: Float, compassY: Float, compassZ: Float) {
        if (isLandscape) {
            val `in` = raDecMag
            val out = azAltMag
            val geoLocation: GeoLocation = Ephemeris.defaultLocation
            // Every four-float record is transformed, including the umbra slot.
            val range = `in`.size / 4

            for (i in 0 until range) {
                val i4 = i * 4

                val ra = `in`[i4]
                val latitude1 = `in`[i4 + 1]
                // compassX serves as the sidereal angle, so this is the hour angle.
                val haAngle = (compassX - ra).toDouble()
                val sinHa = sin(haAngle)
                val cosHa = cos(haAngle)
                val declination = latitude1.toDouble()

                // Uses the hour-angle azimuth form, with compassY and compassZ in the places of
                // the sine and cosine of latitude. Adding π turns the south-based angle into a
                // north-based one.
                out[i4] = (atan2(sinHa, cosHa * compassY - tan(declination) * compassZ) + Math.PI.toFloat()).toFloat()
                val altitude = asin(CommonHelpers.cosineTerm(haAngle, cos(declination) * compassZ, sin(declination) * compassY)).toFloat()
                val altitudeDeg = altitude * 57.29577951308232
                // Atmospheric refraction
                out[i4 + 1] = altitude + (0.00029670598451048136 / tan((10.3f / (5.11f + altitudeDeg) + altitudeDeg) * 0.017453292519943295)).toFloat()
                // Magnitude and the fourth value pass through unchanged.
                out[i4 + 2] = `in`[i4 + 2]
                out[i4 + 3] = `in`[i4 + 3]
            }
        } else {
            // Otherwise Ephemeris fills azAltMag from the same inputs.
            Ephemeris.setHorizontalFromRADecArray(raDecMag, azAltMag, compassX, compassY, compassZ)
        }

        // coordinates is filled through Ephemeris in both orientations.
        Ephemeris.setHorizontalFromRADecArray(raDecMag, coordinates, compassX, compassY, compassZ)
    }

    fun getScreenY(index: Int): Float = coordinates[index * 4 + 1]
    fun getScreenX(index: Int): Float = coordinates[index * 4]

    val moon :MoonObject       get() = objects[1] as MoonObject
    @Volatile var m_lUpdateCount: Long = 0
    fun updatePositions(jdSnapshot: JDPosition) {
        val tmpPoint = Coordinates3D()
        var i = 0
        // Covers the ten bodies; slot 10 is filled separately for the umbra.
        while (i < size - 1) {
            // Ra/DEC.:
            objects[i].fillCoordinates(jdSnapshot, tmpPoint)
            setRaDecMag(tmpPoint.x.toFloat(), tmpPoint.y.toFloat(), objects[i].magnitude, i)
            val rSemiD: Float = objects[i].semiDiameter.toFloat()
            parallax[i] = sqrt((1f / rSemiD).toDouble()).toFloat()
            magnitudes[i] = rSemiD
            angularDiameters[i] = (objects[i] as SolarSystemObject).getPhase().toFloat()

            i++
        }
        // Also compute the earth's shadow:
        umbraObject.fillCoordinates(jdSnapshot, tmpPoint)
        setRaDecMag(tmpPoint.x.toFloat(), tmpPoint.y.toFloat(), 0f, 10)
        // Replaces the loop's values for the Sun and Moon, and sets the umbra slot.
        parallax[0] = 0f
        parallax[1] = sqrt(5.0).toFloat()
        parallax[10] = sqrt(5.0).toFloat()
        // Incremented once per call, after all slots are written.
        m_lUpdateCount++
    }

    companion object
}
