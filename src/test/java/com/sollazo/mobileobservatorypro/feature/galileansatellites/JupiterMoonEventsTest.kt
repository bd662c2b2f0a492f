package com.sollazo.mobileobservatorypro.feature.galileansatellites

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase.CalculateMoonPositionsUseCase
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import com.sollazo.mobileobservatorypro.tools.MoonTransitEvent
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: Jupiter's Galilean moons, the events of the next two days as the screen's use case finds them. */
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
    fun eachTransitFoundStartsAndEndsWithTheMoonInFrontOfJupiterInBetween() = runBlocking {
        val start = DatePosition(MutableDateTime(2024, 11, 1, 0, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f))
        val result = CalculateMoonPositionsUseCase(context).calculateMoonPositions(start, false, true, 0, 0)
        val transits = result.upcomingEvents.filterIsInstance<MoonTransitEvent>()
        val begin = transits.first { it.subEvent == MoonEvent.SubEvent.Start }
        val end = transits.first { it.moon == begin.moon && it.subEvent == MoonEvent.SubEvent.End && it.position.jd > begin.position.jd }

        // Io, the fastest, crosses Jupiter's disk within about 2.5 h; no transit lasts 6 h.
        assertTrue(end.position.jd - begin.position.jd < 6.0 / 24.0)
        val middle = begin.position.copy()
        middle.add(DurationFieldType.seconds(), ((end.position.dateTime.millis - begin.position.dateTime.millis) / 2000L).toInt())
        val ephemeris = JupiterMoonsEphemeris()
        ephemeris.updatePosition(middle, false)
        assertTrue(ephemeris.moonPositions.transitFlags[begin.moon.ordinal])
        // Every event of the search falls in the two days from the start of that day.
        assertTrue(result.upcomingEvents.all { it.position.jd >= start.jd && it.position.jd <= start.jd + 2.01 })
    }
}
