package com.sollazo.mobileobservatorypro.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The aurora alerts subscribe each observer to a topic and a minimum Kp by geomagnetic latitude
 * (centred dipole, pole at 80.7° N, 72.7° W).
 */
class GeomagneticCalculatorTest {

    @Test
    fun tromsoGetsTheSixtySevenDegreeBand() {
        val magLat = GeomagneticCalculator.geomagneticLatitude(69.6492, 18.9553)
        assertEquals(67.46, magLat, 0.01)
        assertEquals("aurora_geomag_67", GeomagneticCalculator.getAuroraVisibilityTopic(magLat))
        assertEquals(4, GeomagneticCalculator.getMinKpForAuroraVisibility(magLat))
        assertEquals("67-70°", GeomagneticCalculator.getLatitudeBandLabel(magLat))
    }

    @Test
    fun southernHemisphereCountsLikeTheNorthAndLowLatitudesGetNoTopic() {
        // Dunedin, New Zealand
        val dunedin = GeomagneticCalculator.geomagneticLatitude(-45.87, 170.5)
        assertEquals(49.38, dunedin, 0.01)
        assertEquals("aurora_geomag_45", GeomagneticCalculator.getAuroraVisibilityTopic(dunedin))
        assertEquals(8, GeomagneticCalculator.getMinKpForAuroraVisibility(dunedin))
        assertNull(GeomagneticCalculator.getAuroraVisibilityTopic(35.0))
        assertNull(GeomagneticCalculator.getMinKpForAuroraVisibility(35.0))
    }
}
