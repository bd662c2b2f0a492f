/*
 * Checks the telescope GoTo picker against the live wall clock by placing an observer on the
 * equator at the longitude where the local solar hour is noon or midnight right now. Each test
 * builds a JDPositionManager for that place and a VisibleObjectsViewModel over a
 * SearchRepositoryImpl. It then polls uiState until loading ends, idling Robolectric's main looper
 * so work posted there can run. The @Before and @After pair swaps user.dir and resets the shared
 * VSOPReader instance around every test, so no test reuses another's loaded series.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.feature.search.data.repository.SearchRepositoryImpl
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.Dispatchers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The telescope's GoTo picker lists what stands above the horizon now; by day only the Sun, Moon and Venus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisibleObjectsViewModelTest {
    /**
     * Captured when the test instance is created, so restore() can put back the working directory
     * that loadSeries() replaces.
     */
    private val userDir = System.getProperty("user.dir")
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun loadSeries() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        // The shared instance is cleared before initialize, so initialize starts with no reader
        // left over from an earlier test.
        VSOPReader.instance = null
        VSOPReader.initialize(context)
    }

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        // Cleared again so the next test starts without this test's reader.
        VSOPReader.instance = null
    }

    @Test
    fun byDayOnlyTheSunMoonAndVenusAreOffered() {
        // The picker computes for the wall clock: stand on the equator where it is local noon now.
        val utcHours = DateTime.now(DateTimeZone.UTC).millisOfDay / 3_600_000.0
        // (12 − utcHours) × 15 is the longitude offset to noon; adding 540 keeps the value
        // positive before %, and subtracting 180 maps it into [−180, 180). Example: at 09:00 UT,
        // (3 × 15 + 540) % 360 − 180 = 45°, and 9 + 45/15 = 12 local.
        val noonLongitude = (((12.0 - utcHours) * 15.0 + 540.0) % 360.0 - 180.0).toFloat()
        val positions = JDPositionManager(DateFormats(context))
        // Latitude 0 puts the observer on the equator; MutableDateTime(UTC) is the current
        // instant.
        positions.setDatePosition(context, DatePosition(MutableDateTime(DateTimeZone.UTC), GeoLocation("Noon", "UTC", noonLongitude, 0f)))

        val viewModel = VisibleObjectsViewModel(positions, SearchRepositoryImpl(context, positions, Dispatchers.IO), context)
        // This is a 20 s deadline: if loading never finishes, the loop stops and the assertions
        // fail rather than the test hanging.
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Robolectric holds main-looper tasks until the looper is idled, so the view model's
            // state updates only land here.
            shadowOf(Looper.getMainLooper()).idle()
        }

        val state = viewModel.uiState.value
        val ids = state.planets.map { it.objectId }
        assertTrue(ids.toString(), "ID10SolarSystem0" in ids)
        // Passing the id list as the message shows any unexpected entry when the assertion fails.
        assertTrue(ids.toString(), ids.all { it in setOf("ID10SolarSystem0", "ID10SolarSystem1", "ID10SolarSystem3") })
        // Every body offered must stand at least 5° above the horizon.
        assertTrue(state.planets.all { it.altDegrees >= 5.0 })
        assertEquals(emptyList<Any>(), state.deepSky + state.stars)
    }

    @Test
    fun byNightTheBrightStarsAreOfferedUnderTheirOwnNames() {
        // Local midnight on the equator: half of the twelve bright stars (listed by HD number) stand above the horizon.
        val utcHours = DateTime.now(DateTimeZone.UTC).millisOfDay / 3_600_000.0
        // This is the same wrap as for noon but aimed at hour 24. Example: at 09:00 UT, (15 × 15 +
        // 540) % 360 − 180 = −135°, and 9 − 135/15 = 0 local.
        val midnightLongitude = (((24.0 - utcHours) * 15.0 + 540.0) % 360.0 - 180.0).toFloat()
        val positions = JDPositionManager(DateFormats(context))
        positions.setDatePosition(context, DatePosition(MutableDateTime(DateTimeZone.UTC), GeoLocation("Midnight", "UTC", midnightLongitude, 0f)))

        val viewModel = VisibleObjectsViewModel(positions, SearchRepositoryImpl(context, positions, Dispatchers.IO), context)
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val stars = viewModel.uiState.value.stars
        val bright = setOf("Sirius", "Canopus", "Arcturus", "Vega", "Capella", "Betelgeuse", "Procyon", "Aldebaran", "Antares", "Spica", "Regulus", "Deneb")
        // At least three stars must be offered, and every name must be one of the twelve.
        assertTrue(stars.map { it.name }.toString(), stars.size >= 3 && stars.all { it.name in bright })
        // Each target's id opens that star (Sirius is ID40Star32349 in the stars database, HD 48915).
        stars.forEach { assertEquals(it.name, com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory.createStarObject(context, it.objectId!!, null)?.getDisplayName(context)) }
    }
}
