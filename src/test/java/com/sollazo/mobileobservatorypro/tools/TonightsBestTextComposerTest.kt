/*
 * Checks the evening summary text for London at the two solstices. In June, civil twilight ends
 * but the night never gets fully dark. In December, astronomical twilight ends. A helper builds
 * the text for noon local time on a given 2024 date, and each test asserts on fixed phrases with
 * the hour only.
 */
package com.sollazo.mobileobservatorypro.tools

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The evening summary that the events widget and the daily notification show (tonight's best):
 * sunset, the end of twilight or how dark the night gets, local midnight and the Moon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TonightsBestTextComposerTest {
    /**
     * The Robolectric application context, used both to initialise the VSOP series and to build
     * the composer.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The VSOP series are initialised on every call, before the composer computes any positions.
     */
    private fun londonText(month: Int, day: Int): String {
        VSOPReader.initialize(app)
        val london = GeoLocation(1, "London", "Europe/London", -0.1276f, 51.5072f)
        val time = MutableDateTime(2024, month, day, 12, 0, 0, 0, DateTimeZone.forID("Europe/London"))
        val composer = TonightsBestTextComposer(app)
        composer.position = DatePosition(time, london)
        return composer.composeDetailedText().toString()
    }

    @Test
    fun midsummerNightStaysInTwilightWinterNightGetsDark() {
        val june = londonText(6, 21)
        // Only the hour is fixed in each expected phrase, so a change of a few minutes in the
        // computed times still passes.
        assertTrue(june, june.contains("The Sun sets at 21:"))
        assertTrue(june, june.contains("Civil twilight ends at 22:"))
        // At latitude 51.5 in late June, the Sun's lowest point is about 90 − 51.5 − 23.4 ≈ 15
        // degrees below the horizon. That is short of the 18 degrees needed to end astronomical
        // twilight.
        assertTrue(june, june.contains("the sky does not get fully dark tonight"))
        assertFalse(june, june.contains("Astronomical twilight ends"))
        assertTrue(june, june.contains("The Moon is"))

        val december = londonText(12, 21)
        // In late December the London Sun sets in the 15:00 hour, and astronomical twilight ends
        // in the 17:00 hour.
        assertTrue(december, december.contains("The Sun sets at 15:"))
        assertTrue(december, december.contains("Astronomical twilight ends at 17:"))
        assertFalse(december, december.contains("does not get fully dark"))
    }
}
