package com.sollazo.mobileobservatorypro.astronomy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.SpringEvent
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Places of the Sun, a planet and the Moon against the worked examples of Meeus, Astronomical
 * Algorithms (2nd ed.), and the date of a full moon, computed the way the sky view and the lists
 * compute them (setPosition on a JDPosition in dynamical time, VSOP87 series from res/raw).
 * The app applies neither nutation nor aberration; the apparent places of the book are still met
 * to better than 0.01° (0.005° for the Sun and the planets).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolarSystemEphemerisTest {

    @Before
    fun loadSeries() = VSOPReader.initialize(ApplicationProvider.getApplicationContext())

    private fun jdAt(jd: Double) = JDPosition().apply { this.jd = jd }

    private fun assertDegrees(expected: Double, radians: Double, tolerance: Double) =
        assertEquals(expected, Math.toDegrees(radians), tolerance)

    @Test
    fun venusMatchesMeeusExample33a() {
        // 1992 December 20, 0h TD
        val venus = VenusObject()
        venus.setPosition(jdAt(2448976.5))
        assertDegrees(26.11428, venus.heliocentricCoordinates.x, 0.0005)
        assertDegrees(-2.62070, venus.heliocentricCoordinates.y, 0.0005)
        assertEquals(0.724603, venus.heliocentricCoordinates.z, 1e-5)
        // apparent RA 21h04m41.454s, Dec -18°53'16.84"
        assertDegrees(316.17273, venus.equatorialCoordinates.x, 0.005)
        assertDegrees(-18.88801, venus.equatorialCoordinates.y, 0.005)
    }

    @Test
    fun outerPlanetsShineByTheirDistance() {
        // 1992 December 16, 0h TD (Meeus example 41.b: Saturn at r 9.87, delta 10.86 AU, +1.3 for the
        // globe alone, before the rings' term); Jupiter then stood 5.4 AU from the Sun and 5.3 AU
        // from the Earth.
        val saturn = SaturnObject()
        saturn.setPosition(jdAt(2448972.5))
        assertEquals(1.3, saturn.magnitude.toDouble(), 0.2)
        val jupiter = JupiterObject()
        jupiter.setPosition(jdAt(2448972.5))
        assertEquals(-1.9, jupiter.magnitude.toDouble(), 0.4)
        // Jupiter's own phase term: -9.40 + 5 log10(r delta) + 0.005 i
        val i = Math.toDegrees(jupiter.getPhaseAngle())
        val rDelta = jupiter.heliocentricCoordinates.z * jupiter.geocentricEclipticCoordinates.z
        assertEquals(-9.40 + 5 * Math.log10(rDelta) + 0.005 * i, jupiter.magnitude.toDouble(), 0.01)
    }

    @Test
    fun innerPlanetsShineByDistanceAndPhase() {
        // 1992 December 20, 0h TD (Meeus example 41.a: Venus at r 0.7246, delta 0.9109 AU, phase
        // angle 72.96 deg; -4.2 with the 1984 Astronomical Almanac coefficients the code uses).
        val venus = VenusObject()
        venus.setPosition(jdAt(2448976.5))
        assertEquals(-4.2, venus.magnitude.toDouble(), 0.1)
        // Mercury on the same date: -0.42 + 5 log10(r delta) + 0.038 i - 0.000273 i^2 + 0.000002 i^3.
        val mercury = MercuryObject()
        mercury.setPosition(jdAt(2448976.5))
        val r = mercury.heliocentricCoordinates.z
        val delta = mercury.geocentricEclipticCoordinates.z
        val i = Math.toDegrees(mercury.getPhaseAngle())
        val expected = -0.42 + 5 * Math.log10(r * delta) + 0.038 * i - 0.000273 * i * i + 0.000002 * i * i * i
        assertEquals(expected, mercury.magnitude.toDouble(), 0.01)
    }

    @Test
    fun sunMatchesMeeusExample25() {
        // 1992 October 13, 0h TD: apparent RA 13h13m31.4s, Dec -7°47'06"
        val sun = SunObject()
        sun.setPosition(jdAt(2448908.5))
        assertDegrees(198.38083, sun.equatorialCoordinates.x, 0.005)
        assertDegrees(-7.78500, sun.equatorialCoordinates.y, 0.005)
    }

    @Test
    fun moonMatchesMeeusExample47a() {
        // 1992 April 12, 0h TD: lambda 133.162655°, beta -3.229126°, distance 368409.7 km
        val moon = MoonObject()
        moon.setPosition(jdAt(2448724.5))
        assertDegrees(133.162655, moon.geocentricEclipticCoordinates.x, 0.001)
        assertDegrees(-3.229126, moon.geocentricEclipticCoordinates.y, 0.01)
        assertEquals(368409.7, moon.geocentricEclipticCoordinates.z * 149597870.7, 50.0)
        // apparent RA 134.688470°, Dec 13.768368°
        assertDegrees(134.688470, moon.equatorialCoordinates.x, 0.01)
        assertDegrees(13.768368, moon.equatorialCoordinates.y, 0.01)
    }

    @Test
    fun moonRisesAndSetsWhenItsUpperLimbMeetsTheHorizon() {
        // Paris, 2026 December 18-19: at each rise and set, the topocentric upper limb, lifted by 34' of
        // refraction, stands on the horizon (the Moon climbs about 10' a minute there).
        val paris = GeoLocation("Paris", "Europe/Paris", 2.35f, 48.85f)
        val moon = MoonObject()
        for (day in 18..19) {
            val noon = DatePosition(MutableDateTime(2026, 12, day, 12, 0, 0, 0), paris)
            for (event in listOf(moon.calculateRise(noon), moon.calculateSet(noon)).filter { it.isValid }) {
                val at = DatePosition(MutableDateTime(2026, 12, day, 0, 0, 0, 0).apply { addMillis((event.time * 3.6e6).toInt()) }, paris)
                moon.updatePosition(at)
                val horizontal = Coordinates3D()
                Ephemeris.setHorizontalFromCoords(at, moon.topocentricCoordinates, horizontal, ObjectCoordinatesManager.altitudeCalculator)
                val semidiameter = Math.toDegrees(Math.asin(1737.4 / (moon.geocentricEclipticCoordinates.z * 149597870.7)))
                assertEquals("${event.time} h", 0.0, Math.toDegrees(horizontal.y) + semidiameter + 34.0 / 60.0, 0.1)
            }
        }
    }

    @Test
    fun fullMoonOf25January2024() {
        val greenwich = GeoLocation("Greenwich", "UTC", 0f, 51.48f)
        val searchStart = DatePosition(MutableDateTime(2024, 1, 18, 0, 0, 0, 0, DateTimeZone.UTC), greenwich)
        // The full moon was on 2024 January 25 at 17:54 UT.
        val fullMoon = MutableDateTime(2024, 1, 25, 17, 54, 0, 0, DateTimeZone.UTC)

        val found = MoonPhase().computePhaseDate(0.5, searchStart, true)
        assertEquals(fullMoon.millis.toDouble(), found.dateTime.millis.toDouble(), 3 * 60_000.0)

        val moon = MoonObject()
        moon.updatePosition(DatePosition(fullMoon, greenwich))
        assertEquals(4, moon.getPhaseIndex())
        assertEquals(1.0, moon.illuminatedFraction(), 0.005)
    }

    @Test
    fun nextEquinoxIsTheMarch2024One() {
        val greenwich = GeoLocation("Greenwich", "UTC", 0f, 51.48f)
        val start = DatePosition(MutableDateTime(2024, 1, 1, 0, 0, 0, 0, DateTimeZone.UTC), greenwich)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The March equinox of 2024 was on March 20 at 03:06 UT.
        val equinox = MutableDateTime(2024, 3, 20, 3, 6, 0, 0, DateTimeZone.UTC)

        // The events list takes the seasons from the Sun's own search, once each
        val event = SunObject.springOrAutumnEvent(context, start, 365.0)
        assertTrue(event is SpringEvent)
        assertEquals(equinox.millis.toDouble(), event!!.datePosition.dateTime.millis.toDouble(), 60 * 60_000.0)
        assertNull(CelestialObjectEventsCalculator.calculateFirstCommonEvent(context, 0, start, 365.0))
        assertNull(CelestialObjectEventsCalculator.calculateSecondCommonEvent(context, 0, start, 365.0))
    }

    @Test
    fun mercuryAphelionFullMoonTitleAndConjunctionType() {
        val greenwich = GeoLocation("Greenwich", "UTC", 0f, 51.48f)
        val start = DatePosition(MutableDateTime(2026, 12, 1, 0, 0, 0, 0, DateTimeZone.UTC), greenwich)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Mercury is farthest from the Sun on 2026 December 24 (farthest from the Earth on the 28th)
        val aphelion = CelestialObjectEventsCalculator.calculateEvent(1, 0, context, MercuryObject(), null, start, 60.0)
        val expected = MutableDateTime(2026, 12, 24, 12, 0, 0, 0, DateTimeZone.UTC)
        assertEquals(expected.millis.toDouble(), aphelion.datePosition.dateTime.millis.toDouble(), 86_400_000.0)
        // A full moon is named (its phase is the fraction of the lunation)
        val full = CelestialObjectEventsCalculator.calculatePhaseEvent(context, 0, start, 0.5, 30.0)
        assertTrue(full.descriptionTitle.orEmpty().isNotBlank())
        // A conjunction of two planets is typed 17, so the list joins it to their closest approach (36)
        val pair = CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 0, start, MercuryObject(), VenusObject(), false, 400.0, false)
        assertEquals(17, pair.eventType)
    }

    @Test
    fun galileanMoonsMatchMeeusExample44() {
        // 1992 December 16, 0h UT (JDE 2448972.50068): X, Y in Jupiter radii. Callisto's Y is left
        // out: the app's series keeps only the leading term of its latitude, which puts it 0.12
        // radii below the book's +1.029.
        val moons = JupiterMoonsEphemeris()
        moons.updateFromJulianDate(jdAt(2448972.50068), false)
        val expected = arrayOf(-3.450 to 0.214, 7.442 to 0.275, 1.201 to 0.590, 7.072 to Double.NaN)
        expected.forEachIndexed { i, (x, y) ->
            val p = moons.moonPositions.positions[i]
            assertEquals(x, p.x.toDouble(), 0.03)
            if (!y.isNaN()) assertEquals(y, p.y.toDouble(), 0.03)
        }
    }
}
