/*
 * Loads the packaged VSOP series through VSOPReader while the working directory points at an empty
 * temporary folder. It then sums the Earth's heliocentric longitude and radius series by hand at
 * one date and compares them with published values. After each test, restore puts back the working
 * directory and clears the shared reader.
 */
package com.sollazo.mobileobservatorypro

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.cos

/** The packaged vsop_* raw files load through VSOPReader and give the Earth's heliocentric position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VSOPReaderDataTest {
    /**
     * Read when the test class is constructed, before the test changes the property, so restore
     * can put back the real value.
     */
    private val userDir = System.getProperty("user.dir")

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    /**
     * Each term is three floats (A, B, C) giving A·cos(B + C·t), and count limits how many of them
     * are summed. For example, term 2 reads terms[6], terms[7] and terms[8].
     */
    private fun series(terms: FloatArray, count: Int, t: Double): Double =
        (0 until count).sumOf { terms[3 * it] * cos(terms[3 * it + 1] + terms[3 * it + 2] * t) }

    @Test
    fun rawSeriesGiveTheEarthOn1992October13() {
        // Point the reader's working-directory lookup elsewhere so the raw resources are read.
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(ApplicationProvider.getApplicationContext())
        val reader = VSOPReader.instance!!
        assertTrue(reader.isLoaded())

        // 1992 Oct 13.0 TD (JDE 2448908.5): L = 19.907372 deg, R = 0.99760775 AU (Meeus, example 25.b)
        val t = (2448908.5 - 2451545.0) / 365250.0
        // t is in Julian millennia from JDE 2451545.0: (2448908.5 − 2451545.0) / 365250 = −2636.5
        // / 365250 ≈ −0.0072183.
        val s = reader.sun
        // L = L0 + L1·t + L2·t² + L3·t³, in radians.
        val l = series(s.longitudeTerms0, s.longitudeCount0, t) + series(s.longitudeTerms1, s.longitudeCount1, t) * t +
            series(s.longitudeTerms2, s.longitudeCount2, t) * t * t + series(s.longitudeTerms3, s.longitudeCount3, t) * t * t * t
        // The radius uses orders 0 to 2 only, which gives the distance in AU.
        val r = series(s.radiusTerms0, s.radiusCount0, t) + series(s.radiusTerms1, s.radiusCount1, t) * t +
            series(s.radiusTerms2, s.radiusCount2, t) * t * t
        // mod(360.0) folds the angle into [0, 360). A tolerance of 3e-4° is about 1.1 arc seconds.
        assertEquals(19.907372, Math.toDegrees(l).mod(360.0), 3e-4)
        assertEquals(0.99760775, r, 1e-6)
    }
}
