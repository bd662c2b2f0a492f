/*
 * Formats a fixed evening instant through the date formats while flipping the 24-hour preference
 * between calls. MyDateFormats.getInstance returns a new object after the setting changes, yet an
 * instance built earlier also switches its output. The static DateFormats helpers format with
 * whatever formats were built last. A separate test changes the app language and restores English
 * in a finally block.
 */
package com.sollazo.mobileobservatorypro.format

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Times follow the app's 24-hour setting (preference24Hour), read at each use, so formats built
 * before a change (the injected ones) follow it too; MyDateFormats rebuilds its shared formats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateFormatsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * 21:07:09 UTC, which is past noon so the 12-hour form shows PM.
     */
    private val evening = MutableDateTime(2026, 3, 5, 21, 7, 9, 0, DateTimeZone.UTC)

    private fun set24Hour(value: Boolean) {
        // commit() is synchronous, so the very next format call sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("preference24Hour", value).commit()
    }

    @Test
    fun timesFollowThe24HourSetting() {
        set24Hour(true)
        val formats24 = MyDateFormats.getInstance(context)
        assertEquals("21:07", formats24.dateFormats.formatTime(evening))
        assertEquals("21:07:09", formats24.dateFormats.formatTimeWithSeconds(evening))
        // Fractional hours become minutes: 21.5 h → 21:30.
        assertEquals("21:30", formats24.dateFormats.formatHours(21.5))

        set24Hour(false)
        val formats12 = MyDateFormats.getInstance(context)
        assertNotSame(formats24, formats12)
        // formats24 was built under the 24-hour setting but now prints 12-hour time, because it
        // reads the preference at each call.
        assertEquals("9:07 PM", formats24.dateFormats.formatTime(evening))
        assertEquals("9:07 PM", formats12.dateFormats.formatTime(evening))
        assertEquals("9:30 PM", formats12.dateFormats.formatHours(21.5))
        // 0.25 h is 00:15, which the 12-hour form shows as 12:15 AM.
        assertEquals("12:15 AM", formats12.dateFormats.formatHours(0.25))
        // the static date-and-time text uses the formats built last
        assertEquals(DateFormats.formatDate(evening) + " 9:07 PM", DateFormats.formatDateTime(evening))
    }

    @Test
    fun datesFollowTheChosenLanguage() {
        try {
            LanguageSetting.setCurrentLanguage(context, "es")
            assertTrue(DateFormats.formatDate(evening), DateFormats.formatDate(evening).contains("marzo"))
        } finally {
            // English is restored even if the assertion fails, so later tests keep their language.
            LanguageSetting.setCurrentLanguage(context, "en")
        }
    }
}
