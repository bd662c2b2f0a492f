/*
 * Checks that CelestialObjectAltitudeComparator puts the higher object first at a given instant,
 * seen from Greenwich. The helper builds a DatePosition for a UTC hour, sorts the given objects
 * with the comparator and returns their class names. The test compares those names with the
 * expected order at noon and at midnight.
 */
package com.sollazo.mobileobservatorypro.mylistview

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An object list sorted by altitude (highest first) changes its order with the time of day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CelestialObjectAltitudeComparatorTest {

    /**
     * Runs before every test, so VSOPReader is set up with the application context before any
     * comparison computes a position.
     */
    @Before
    fun loadSeries() = VSOPReader.initialize(ApplicationProvider.getApplicationContext())

    private fun highestFirst(hourUtc: Int, vararg objects: CelestialObject): List<String> {
        val greenwich = GeoLocation("Greenwich", "UTC", 0f, 51.48f)
        // 2024 June 21/22: the Sun near the solstice, the Moon full (22 June 01:08 UT), opposite it.
        val time = if (hourUtc >= 12) MutableDateTime(2024, 6, 21, hourUtc, 0, 0, 0, DateTimeZone.UTC)
        else MutableDateTime(2024, 6, 22, hourUtc, 0, 0, 0, DateTimeZone.UTC)
        // The hour picks the day: hour 12 gives noon of the first day and hour 0 the midnight that
        // follows it, so the two calls in the test are twelve hours apart.
        val at = DatePosition(time, greenwich)
        val comparator = CelestialObjectAltitudeComparator(ApplicationProvider.getApplicationContext(), 0, at)
        // sortedWith returns a new sorted list and leaves the vararg array as it was; the class's
        // simple name is enough to tell the objects apart in the assertions.
        return objects.sortedWith(comparator).map { it.javaClass.simpleName }
    }

    @Test
    fun sunLeadsAtNoonAndTheFullMoonAtMidnight() {
        // Each call passes the objects in the reverse of the expected order, so a comparator that
        // left the input order alone would fail both assertions.
        assertEquals(listOf("SunObject", "MoonObject"), highestFirst(12, MoonObject(), SunObject()))
        assertEquals(listOf("MoonObject", "SunObject"), highestFirst(0, SunObject(), MoonObject()))
    }
}
