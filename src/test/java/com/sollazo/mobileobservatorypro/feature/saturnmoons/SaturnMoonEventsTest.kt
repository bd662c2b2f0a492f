/*
 * Loads the VSOP series and runs CalculateSaturnMoonPositionsUseCase directly from noon UTC on 23
 * March 2025 at Greenwich. It then checks the spacing of Enceladus's occultations and transit.
 * loadSeries() points user.dir at a new temporary directory and clears VSOPReader.instance before
 * initialize, so each test loads the series again; restore() puts both back.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import com.sollazo.mobileobservatorypro.tools.MoonOccultationEvent
import com.sollazo.mobileobservatorypro.tools.MoonTransitEvent
import com.sollazo.mobileobservatorypro.feature.saturnmoons.domain.usecase.CalculateSaturnMoonPositionsUseCase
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

/** Saturn's moons, their places and the coming events as the screen's use case gives them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SaturnMoonEventsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The original user.dir, restored after each test.
     */
    private val userDir = System.getProperty("user.dir")

    @Before
    fun loadSeries() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        // Clearing the singleton makes initialize load the series again instead of keeping an
        // earlier one.
        VSOPReader.instance = null
        VSOPReader.initialize(context)
    }

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    @Test
    fun nearTheRingPlaneCrossingTheMoonsPassInFrontOfAndBehindSaturn() = runBlocking {
        val start = DatePosition(MutableDateTime(2025, 3, 23, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f))
        val result = CalculateSaturnMoonPositionsUseCase().invoke(start, false, true, 0, 0)
        // Enceladus goes behind the disk once per orbit (1.370 d), each time for under 3 h, and
        // crosses in front of it half an orbit later.
        val enceladus = result.upcomingEvents.filter { it.moon == MoonsEphemeris.Moon.Enceladus }
        val starts = enceladus.filterIsInstance<MoonOccultationEvent>().filter { it.subEvent == MoonEvent.SubEvent.Start }
        // Exactly two occultation starts fall among the returned events, one orbit apart.
        assertEquals(2, starts.size)
        // Julian dates count days, so the gap must lie within 1.370 ± 0.02 d.
        assertEquals(1.370, starts[1].position.jd - starts[0].position.jd, 0.02)
        val end = enceladus.first { it is MoonOccultationEvent && it.subEvent == MoonEvent.SubEvent.End }
        // 3 h is 0.125 d, so the first end must come less than that after the first start.
        assertTrue(end.position.jd - starts[0].position.jd in 0.0..3.0 / 24.0)
        val transit = enceladus.first { it is MoonTransitEvent && it.subEvent == MoonEvent.SubEvent.Start }
        // Half of 1.370 d is 0.685 d, so the transit starts half an orbit after the first
        // occultation.
        assertEquals(0.685, transit.position.jd - starts[0].position.jd, 0.02)
    }
}
