/*
 * Loads the VSOP series and asks SunObject for its event list starting at noon on 2026 January 1,
 * Madrid time. The test passes if an annular solar eclipse event in that list falls within 0.05
 * day (72 minutes) of JD 2461089.01.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.SolarEclipseAnnularEvent
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Sun page's events (the Sun's own event series) hold the year's solar eclipses (SolarEclipse's search, as the series calls it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SunEventsEclipsesTest {
    @Test
    fun theSunsEventsOf2026HoldItsFirstSolarEclipse() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The series are loaded before any Sun position is computed.
        VSOPReader.initialize(context)
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        val start = DatePosition(MutableDateTime(2026, 1, 1, 12, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)

        // The TextProgressBar is built from the context only because getEvents takes a progress
        // view. The events list holds the computed events.
        val events = SunObject().getEvents(context, start, false, TextProgressBar(context)).events
        // the annular eclipse of 2026-02-17, 12:12 UT (JD 2461089.01)
        assertTrue(events.any { it is SolarEclipseAnnularEvent && kotlin.math.abs(it.jd - 2461089.01) < 0.05 })
    }
}
