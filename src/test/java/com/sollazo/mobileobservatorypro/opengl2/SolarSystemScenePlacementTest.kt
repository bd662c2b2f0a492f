package com.sollazo.mobileobservatorypro.opengl2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.EarthObject
import com.sollazo.mobileobservatorypro.astronomy.VenusObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where the 3D solar system places a planet for a date (1 AU = 1495.98 scene units, ecliptic = x-z plane). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolarSystemScenePlacementTest {
    @Test
    fun planetsStandAtTheirHeliocentricPlaces() {
        VSOPReader.initialize(ApplicationProvider.getApplicationContext())
        val out = FloatArray(3)
        // March equinox 2024 (March 20, 03:06 UT): the Earth stands at heliocentric longitude 180°, 0.996 AU out
        NewSolarSystemOpenGLView.placeInScene(EarthObject(), JDPosition().apply { jd = 2460389.6300 }, out)
        assertEquals(0f, out[0], 2f)
        assertEquals(0f, out[1], 2f)
        assertEquals(-0.99601f * 1495.98f, out[2], 2f)
        // 1992 December 20, 0h TD (Meeus example 33.a): Venus at L 26.11428°, B -2.62070°, R 0.724603 AU
        NewSolarSystemOpenGLView.placeInScene(VenusObject(), JDPosition().apply { jd = 2448976.5 }, out)
        val r = 0.724603 * 1495.978707
        val l = Math.toRadians(26.11428)
        val b = Math.toRadians(-2.62070)
        assertEquals(r * Math.cos(b) * Math.sin(l), out[0].toDouble(), 0.5)
        assertEquals(r * Math.sin(b), out[1].toDouble(), 0.5)
        assertEquals(r * Math.cos(b) * Math.cos(l), out[2].toDouble(), 0.5)
    }
}
