package com.sollazo.mobileobservatorypro.data.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.domain.model.resolveEventType
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.preferences.MobileObservatoryPreferences
import java.io.File
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The eclipse search the events list and the favourites refresh rest on (EventsRepository.findEclipseEvent):
 * it finds the eclipses published for known dates, seen from Madrid, and nothing on a day without one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class EclipseSearchTest {
    private val userDir = System.getProperty("user.dir")
    private val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
    private val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
    private lateinit var repository: EventsRepository

    @Before
    fun setUp() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(app)
        val preferences = MobileObservatoryPreferences(
            PreferenceDataStoreFactory.create { File(app.filesDir, "eclipse-search.preferences_pb") }
        )
        repository = EventsRepository(app, DateFormats(app), app.horizonCoordinator, preferences)
    }

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    private fun at(year: Int, month: Int, day: Int, hour: Int) =
        DatePosition(MutableDateTime(year, month, day, hour, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)

    @Test
    fun findsThePublishedEclipsesOfTheirDays() = runBlocking {
        // Total lunar eclipse 2025 September 7, greatest at 18:12 UT (JD 2460926.258)
        val lunar = repository.findEclipseEvent(EclipseCategory.LUNAR, at(2025, 9, 7, 20))!!
        assertEquals(35, resolveEventType(lunar))
        assertEquals(2460926.258, lunar.jd, 0.02)
        // Total solar eclipse 2026 August 12, greatest at 17:46 UT (JD 2461265.240); partial to total in Spain
        val solar = repository.findEclipseEvent(EclipseCategory.SOLAR, at(2026, 8, 12, 19))!!
        assertEquals(2461265.240, solar.jd, 0.02)
        // No lunar eclipse within a day of 2025 September 20
        assertNull(repository.findEclipseEvent(EclipseCategory.LUNAR, at(2025, 9, 20, 20)))
    }
}
