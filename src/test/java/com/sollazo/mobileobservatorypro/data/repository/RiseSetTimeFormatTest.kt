/*
 * Computes the Sun's rise with SunObject.calculateRise and passes it, the day and a DateFormats to
 * formatRiseSetTime, checking an ordinary New York winter sunrise and a Tromsø polar night. Each
 * test first points user.dir at an empty temporary directory and clears VSOPReader.instance so
 * initialize loads the series anew, and the after-hook puts both back.
 */
package com.sollazo.mobileobservatorypro.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.format.DateFormats
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The day headers of the events and eclipse lists: sunrise/sunset clock times (EventsRepository's formatRiseSetTime). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RiseSetTimeFormatTest {
    private val userDir = System.getProperty("user.dir")
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun loadSeries() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(context)
    }

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        // Clearing the instance again keeps later tests from reusing series loaded under the
        // temporary directory.
        VSOPReader.instance = null
    }

    @Test
    fun sunriseIsShownAsLocalClockTimeAndPolarNightAsNoTime() {
        val zone = DateTimeZone.forID("America/New_York")
        val newYork = GeoLocation("New York", "America/New_York", -74.006f, 40.7128f)
        val day = MutableDateTime(2024, 12, 21, 12, 0, 0, 0, zone)
        val position = DatePosition(day, newYork)
        val formats = DateFormats(context)

        // Sunrise 07:17 EST on the winter solstice (almanac), within the minute rounding of the engine.
        val rise = SunObject().calculateRise(position)
        val shown = formatRiseSetTime(rise, day, formats)
        // Accepted answers are 07:15 to 07:19 formatted by the same DateFormats, so the check
        // holds in whichever clock format it uses and allows two minutes either side of 07:17.
        val candidates = (15..19).map { formats.formatTime(MutableDateTime(2024, 12, 21, 7, it, 0, 0, zone)) }
        assertTrue("$shown", shown in candidates)

        val tromso = GeoLocation("Tromsø", "Europe/Oslo", 18.96f, 69.65f)
        val winter = MutableDateTime(2024, 12, 21, 12, 0, 0, 0, DateTimeZone.forID("Europe/Oslo"))
        // At 69.65° N the Sun does not rise on the winter solstice, and the formatter gives null
        // instead of a clock time.
        assertNull(formatRiseSetTime(SunObject().calculateRise(DatePosition(winter, tromso)), winter, formats))
    }
}
