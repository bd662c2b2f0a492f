/*
 * Checks Jupiter moon events and drawing against fixed times in December 2026. Before each test
 * the VSOP reader is initialised in a fresh temporary working directory. After each test the
 * reader is cleared and the old directory restored. One test runs the screen's use case from
 * midnight UTC on 18 December and matches the first start of Io's eclipse, occultation and transit
 * to expected UT times. The other places the moons for 19 December 01:00 UT, draws them into a
 * canvas that records circles, and looks for Io and its shadow at the expected pixels.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.draw.MoonDraw
import com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase.CalculateMoonPositionsUseCase
import com.sollazo.mobileobservatorypro.tools.MoonEclipseEvent
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import com.sollazo.mobileobservatorypro.tools.MoonOccultationEvent
import com.sollazo.mobileobservatorypro.tools.MoonTransitEvent
import kotlinx.coroutines.runBlocking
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
import kotlin.math.abs

/** Jupiter's Galilean moons, the events of the next two days as the screen's use case finds them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class JupiterMoonEventsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val userDir = System.getProperty("user.dir")

    @Before
    fun loadSeries() {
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
    fun eachEventOfIoIsToldAsItsOwnKind() = runBlocking {
        val start = DatePosition(MutableDateTime(2026, 12, 18, 0, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f))
        // Only the upcomingEvents part of the result is checked.
        val result = CalculateMoonPositionsUseCase(context).calculateMoonPositions(start, false, true, 0, 0)
        // Keeping only Io's Start sub-events means the first match of each kind is the start of
        // its earliest event.
        val io = result.upcomingEvents.filter { it.moon == MoonsEphemeris.Moon.Io && it.subEvent == MoonEvent.SubEvent.Start }
        // Gives the epoch milliseconds of the first Io start of the given class; first throws if
        // that kind is missing.
        fun startOf(kind: Class<out MoonEvent>) = io.first { kind.isInstance(it) }.position.dateTime.millis.toDouble()
        // 18 Dec 2026 (UT): Io enters Jupiter's shadow at 02:11 and goes behind the disk at 03:10;
        // its own transit starts on 19 Dec at 00:24.
        assertEquals(utc(18, 2, 11), startOf(MoonEclipseEvent::class.java), 12 * 60_000.0)
        // The tolerance of 12 * 60 000 ms lets each time be off by up to 12 minutes either way.
        assertEquals(utc(18, 3, 10), startOf(MoonOccultationEvent::class.java), 12 * 60_000.0)
        assertEquals(utc(19, 0, 24), startOf(MoonTransitEvent::class.java), 12 * 60_000.0)
        // Every event of the search falls in the two days from the start of that day.
        assertTrue(result.upcomingEvents.all { it.position.jd >= start.jd && it.position.jd <= start.jd + 2.01 })
    }

    @Test
    fun theMoonViewDrawsIoInFrontOfTheDiscAndItsShadowOnIt() {
        // 19 Dec 2026, 01:00 UT: Io crosses Jupiter's disc (from 00:24) and its shadow is on the disc.
        val ephemeris = JupiterMoonsEphemeris()
        ephemeris.updatePosition(DatePosition(MutableDateTime(2026, 12, 19, 1, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)), false)
        // Only Io is added to the drawing properties, so Io's are the only moon circles sought
        // below.
        val properties = MoonDrawProperties().apply { set(null, R.string.Jupiter, 71492f, 1f, 1); addMoon(MoonsEphemeris.Moon.Io, 3643f) }
        // The 400 by 400 layout puts the view's centre at (200, 200), the origin drawnAt measures
        // from.
        val view = MoonDraw(context, null).apply { configure(properties, 400_000f, 0); moonPositions = ephemeris.moonPositions; layout(0, 0, 400, 400) }
        val circles = mutableListOf<Triple<Float, Float, Int>>()
        // A Canvas subclass on a 400 by 400 bitmap records the centre and paint colour of every
        // drawCircle call.
        view.draw(object : Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { circles += Triple(cx, cy, paint.color) }
        })
        // 71.492 pixels per Jupiter radius from the view's centre, north up.
        fun drawnAt(p: CoordinatesFloat3D, color: Int) = circles.any { it.third == color && abs(it.first - 200 - p.x * 71.492f) < 1 && abs(it.second - 200 + p.y * 71.492f) < 1 }
        // A point at x = 1, y = 0.5 must be drawn within 1 pixel of (271.5, 164.3); y is
        // subtracted because screen y grows downward.
        assertTrue(circles.toString(), drawnAt(ephemeris.moonPositions.positions[0], Color.WHITE))
        // The black circle must sit at the point held in velocities[0].
        assertTrue(circles.toString(), drawnAt(ephemeris.moonPositions.velocities[0], Color.BLACK))
    }

    /**
     * Epoch milliseconds of a December 2026 UTC time, the same unit startOf returns.
     */
    private fun utc(day: Int, hour: Int, minute: Int) = MutableDateTime(2026, 12, day, hour, minute, 0, 0, DateTimeZone.UTC).millis.toDouble()
}
