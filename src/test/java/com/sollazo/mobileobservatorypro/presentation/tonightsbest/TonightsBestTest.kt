package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Through the launcher's Hilt factory (as the tonights_best route gets its view model):
 * on the evening of 2025-09-07 in Madrid, tonight's events (noon to noon) hold the total lunar
 * eclipse and nothing of other nights; the solar-system page lists Saturn (two weeks before its
 * opposition), its objects ordered by their best time tonight, each card under the object's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h1600dp")
class TonightsBestTest {
    @Test
    fun tonightHoldsTheLunarEclipseAndSaturn() = LaunchedApp().use { launched ->
        val app = launched.activity.application as MobileObservatoryApplication
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        val evening = DatePosition(MutableDateTime(2025, 9, 7, 19, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)
        app.jdPositionManager.setDatePosition(app, evening)
        val best = ViewModelProvider(launched.activity)[TonightsBestViewModel::class.java]
        launched.activity.setContent { TonightsBestScreen(onBack = {}, viewModel = best) }
        fun waitUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 180_000
            while (System.currentTimeMillis() < end && !done()) launched.idle(200)
        }
        waitUntil { best.uiState.value.let { !it.isLoading && (it.dayGroups.isNotEmpty() || it.error != null) } }
        val night = best.uiState.value
        assertNull(night.error)
        val events = night.dayGroups.flatMap { it.events }
        // Noon of the 7th to noon of the 8th
        val noon = evening.jd - 7.0 / 24.0
        assertTrue(events.map { "${it.title} ${it.jd - noon}" }.toString(), events.all { it.jd >= noon && it.jd <= noon + 1.0 })
        val eclipse = events.firstOrNull { it.eventTypeInt == 35 || it.eclipseDetails != null }
        assertTrue(events.map { it.title }.toString(), eclipse != null)
        val shown = launched.waitFor { it == eclipse!!.title }
        assertTrue(shown.toString(), shown.contains(eclipse!!.title))

        best.selectTab(TonightsBestTab.tabs.indexOf(TonightsBestTab.SOLAR_SYSTEM))
        assertEquals(TonightsBestTab.SOLAR_SYSTEM, best.uiState.value.selectedTab)
        waitUntil { best.uiState.value.let { !it.isObjectListLoading && (it.objects.isNotEmpty() || it.objectListError != null) } }
        val objects = best.uiState.value.objects
        assertNull(best.uiState.value.objectListError)
        assertTrue(objects.map { it.name }.toString(), objects.any { it.id == "ID10SolarSystem6" })
        assertEquals(objects.sortedBy { it.bestVisibilitySortKey }, objects)
        // Each card is titled with the object's name, and its report is shown as text, not markup
        assertEquals("Saturn", objects.first { it.id == "ID10SolarSystem6" }.name)
        val cards = launched.waitFor { it == "Saturn" }
        assertTrue(cards.toString(), cards.contains("Saturn") && cards.none { it.contains("<p>") || it.contains("<br") })

        // At 4 in the morning tonight is still the night that began the evening before (as the
        // card's report counts it): Saturn's best time is before the morning, not the next night
        val morning = DatePosition(MutableDateTime(2025, 9, 8, 4, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)
        val sunAltitudes = ArrayList<Double>().also { SearchBestVisibility.collectAltitudes(evening, it) }
        val saturn = runBlocking { best.toUiModelOrNull(SaturnObject(), morning, sunAltitudes, MoonObject()) }
        assertTrue(saturn?.bestVisibilityTime.toString(), saturn!!.bestVisibilityJD!! < morning.jd)
    }
}
