package com.sollazo.mobileobservatorypro.astronomy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.VSOPReader
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Sun's rise and set as the sky views ask for them: SunObject.getRiseEvent/getSetEvent at a JDPosition. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SunRiseSetTest {
    private val userDir = System.getProperty("user.dir")
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun loadSeries() {
        // The VSOP series come from the packaged raw files, not from a working-directory copy.
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(context)
    }

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    @Test
    fun sunRisesAndSetsInNewYorkAndParisAroundTheWinterSolstice() {
        // New York, 2024 December 21: sunrise 07:17, sunset 16:32 EST (published almanac times).
        val newYork = GeoLocation("New York", "America/New_York", -74.006f, 40.7128f)
        val position = JDPosition(DatePosition(MutableDateTime(2024, 12, 21, 12, 0, 0, 0), newYork))
        val sun = SunObject()

        val rise = sun.getRiseEvent(context, position)
        val set = sun.getSetEvent(context, position)

        assertEquals(7.0 + 17.0 / 60.0, rise.time, 2.0 / 60.0)
        assertEquals(16.0 + 32.0 / 60.0, set.time, 2.0 / 60.0)

        // East of UTC too: Paris, 2026 December 18, 08:39 / 12:47 / 16:54 CET.
        val paris = GeoLocation("Paris", "Europe/Paris", 2.35f, 48.85f)
        val parisDay = JDPosition(DatePosition(MutableDateTime(2026, 12, 18, 12, 0, 0, 0), paris))
        assertEquals(8.0 + 39.0 / 60.0, sun.getRiseEvent(context, parisDay).time, 1.5 / 60.0)
        assertEquals(12.0 + 47.0 / 60.0, sun.getCulminationEvent(context, parisDay).time, 1.5 / 60.0)
        assertEquals(16.0 + 54.0 / 60.0, sun.getSetEvent(context, parisDay).time, 1.5 / 60.0)
    }

    @Test
    fun polarNightAndMidnightSunGiveNoRiseWithTheirReason() {
        // Tromsø (69.65° N): the Sun stays below the horizon on the winter solstice and above it at midsummer.
        val tromso = GeoLocation("Tromsø", "Europe/Oslo", 18.96f, 69.65f)
        val sun = SunObject()

        val winter = sun.getRiseEvent(context, JDPosition(DatePosition(MutableDateTime(2024, 12, 21, 12, 0, 0, 0), tromso)))
        val summer = sun.getRiseEvent(context, JDPosition(DatePosition(MutableDateTime(2024, 6, 21, 12, 0, 0, 0), tromso)))

        assertTrue(winter.isNone && summer.isNone)
        assertEquals(2, winter.eventType) // always below
        assertEquals(1, summer.eventType) // always above
    }

    @Test
    fun theEventsDayCardsRiseAndSetAreThoseOfThePlacesDay() {
        // Paris, 2026 December 21 (its midnight is still the 20th in UT): sunrise 08:41, sunset 16:56 CET.
        val paris = GeoLocation("Paris", "Europe/Paris", 2.35f, 48.85f)
        val midnight = DatePosition(MutableDateTime(2026, 12, 21, 0, 0, 0, 0, DateTimeZone.forID("Europe/Paris")), paris)
        val sun = SunObject()
        assertEquals(8.0 + 41.0 / 60.0, sun.calculateRise(midnight).time, 1.5 / 60.0)
        assertEquals(16.0 + 56.0 / 60.0, sun.calculateSet(midnight).time, 1.5 / 60.0)
    }

    @Test
    fun theCachedSunAtAnInstantIsTheOneOfThePlaceAskedFor() {
        // Noon UT of one day from Quito, then from Tromsø: the second place gets its own topocentric Sun (parallax).
        val quito = DatePosition(MutableDateTime(2024, 3, 20, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Quito", "UTC", -78.47f, -0.18f))
        val tromso = DatePosition(MutableDateTime(2024, 3, 20, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Tromsø", "UTC", 18.96f, 69.65f))
        SunSingleton.getSunAt(quito, Coordinates3D())
        val sun = Coordinates3D()
        SunSingleton.getSunAt(tromso, sun)

        val expected = SunObject().apply { update(tromso) }.topocentricCoordinates
        assertEquals(expected.x, sun.x, 1e-9)
        assertEquals(expected.y, sun.y, 1e-9)
    }
}
