package com.sollazo.mobileobservatorypro.presentation.eclipses

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Through the launcher's Hilt factory (as the solar_eclipses route gets its view model):
 * from Madrid on 2026-01-01 the list starts with the annular eclipse of 2026-02-17 and holds the
 * total eclipse of 2026-08-12 (maximum about 17:46 UT), seen from there (the Sun ~10 deg up at the
 * local maximum); its detail carries the contacts and the Sun's semi-diameter, and selecting it
 * opens it; the featured eclipse (featured_solar_eclipse_2026) opens by itself. From Sydney (night then) the same eclipse is not visible. The lunar list (lunar_eclipses)
 * holds the total lunar eclipse of 2025-09-07.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SolarEclipsesListTest {
    @Test
    fun theTotalEclipseOf2026IsListedWithItsContacts() = LaunchedApp().use { launched ->
        val app = launched.activity.application as MobileObservatoryApplication
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        app.jdPositionManager.setDatePosition(
            app, DatePosition(MutableDateTime(2026, 1, 1, 12, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)
        )
        val eclipses = ViewModelProvider(launched.activity)[SolarEclipsesViewModel::class.java]
        val listed = listedBy(eclipses, launched)
        assertNull(listed.error)
        val events = listed.events.sortedBy { it.jd }
        // 2026-02-17 12:12 UT annular (JD 2461089.0)
        assertEquals(2461089.0, events.first().jd, 0.5)
        // 2026-08-12 17:46 UT total (JD 2461265.24)
        val total = events.first { kotlin.math.abs(it.jd - 2461265.24) < 0.05 }
        assertNotNull(total.eclipseDetails)
        assertTrue(total.eclipseDetails!!.contacts.isNotEmpty())
        assertTrue(total.isVisible)
        // In the place's zone: the maximum (17:46 UT) reads 19:46 CEST
        assertTrue(total.description, Regex("(^|[^0-9])(19:4\\d|7:4\\d\\s?PM)").containsMatchIn(total.description))
        // The Sun's semi-diameter that day is 15'47" (947")
        val sunSd = total.eclipseDetails!!.extraFacts.first { it.label == app.getString(R.string.solar_eclipse_sun_geocentric_sd_label) }
        assertEquals(947.0, sunSd.value.filter { it.isDigit() || it == '.' }.toDouble(), 2.0)

        eclipses.selectEventById(total.id)
        assertEquals(total.id, eclipses.uiState.value.selectedEvent?.id)
        eclipses.hideEventDetailSheet()
        assertNull(eclipses.uiState.value.selectedEvent)

        // featured_solar_eclipse_2026: the featured eclipse opens by itself once its month is listed
        eclipses.openFeaturedEclipseDetail()
        val end = System.currentTimeMillis() + 180_000
        while (System.currentTimeMillis() < end && eclipses.uiState.value.selectedEvent == null) launched.idle(200)
        assertEquals(2461265.24, eclipses.uiState.value.selectedEvent!!.jd, 0.05)
    }

    /** The lunar_eclipses route's view model: from Madrid the total lunar eclipse of 2025-09-07 is listed and opens. */
    @Test
    fun theTotalLunarEclipseOf2025IsListed() = LaunchedApp().use { launched ->
        val app = launched.activity.application as MobileObservatoryApplication
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        app.jdPositionManager.setDatePosition(
            app, DatePosition(MutableDateTime(2025, 9, 1, 12, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)
        )
        val eclipses = ViewModelProvider(launched.activity)[LunarEclipsesViewModel::class.java]
        val listed = listedBy(eclipses, launched)
        assertNull(listed.error)
        // 2025-09-07 18:12 UT total (JD 2460926.258)
        val total = listed.events.first { kotlin.math.abs(it.jd - 2460926.258) < 0.05 }
        assertTrue(total.eclipseDetails!!.contacts.isNotEmpty())
        eclipses.selectEventById(total.id)
        assertEquals(total.id, eclipses.uiState.value.selectedEvent?.id)
    }

    private fun listedBy(eclipses: com.sollazo.feature.events.presentation.EventsScreenViewModel, launched: LaunchedApp): com.sollazo.feature.events.presentation.EventsUiState {
        eclipses.triggerRecalc(false)
        val end = System.currentTimeMillis() + 180_000
        while (System.currentTimeMillis() < end && (eclipses.uiState.value.isLoading || eclipses.uiState.value.events.isEmpty()) &&
            eclipses.uiState.value.error == null
        ) {
            launched.idle(200)
        }
        return eclipses.uiState.value
    }

    @Test
    fun theTotalEclipseOf2026IsNotVisibleFromSydney() {
        val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        val sydney = GeoLocation("Sydney", "Australia/Sydney", 151.21f, -33.87f)
        app.jdPositionManager.setDatePosition(
            app, DatePosition(MutableDateTime(2026, 8, 1, 12, 0, 0, 0, DateTimeZone.forID("Australia/Sydney")), sydney)
        )
        val eclipses = runBlocking {
            CalculateEclipsesUseCaseImpl(app, app.jdPositionManager).calculateEclipses(EclipseCategory.SOLAR, 1, 2461254.0, false).first()
        }
        val total = eclipses.first { kotlin.math.abs(it.dateMaximumJd - 2461265.24) < 0.05 }
        assertFalse(total.isVisible)
    }
}
