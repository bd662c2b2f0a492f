package com.sollazo.mobileobservatorypro.presentation.events

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 13 through the app's graph (the view model from the launcher's Hilt factory, as the events
 * route gets it): the events of the next two weeks are listed by the observer's day, the total
 * lunar eclipse of 2025-09-07 under the 7th, and opening it selects it for the detail. The
 * minor-planet catalogue is not downloaded here (as on a first start): those bodies give no events
 * instead of ending the search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class EventsListTest {
    private val activity = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
    private val app = activity.application as MobileObservatoryApplication

    private fun EventsViewModel.await(done: (EventsUiState) -> Boolean): EventsUiState {
        val end = System.currentTimeMillis() + 180_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(50)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun theNextTwoWeeksAreListedByDayWithTheLunarEclipseOnItsDay() {
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        app.jdPositionManager.setDatePosition(
            app, DatePosition(MutableDateTime(2025, 9, 1, 12, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)
        )
        val events = ViewModelProvider(activity)[EventsViewModel::class.java]
        events.setEventsTabActive(true)
        val listed = events.await { !it.isLoading && (it.dayGroups.isNotEmpty() || it.error != null) }
        assertNull(listed.error)
        // Days in order, each event under its own day
        assertEquals(listed.dayGroups.sortedBy { it.jd }, listed.dayGroups)
        assertTrue(listed.dayGroups.all { g -> g.events.all { it.jd >= g.jd && it.jd < g.jd + 1.0 } })
        // 2025-09-07 18:11 UT: total lunar eclipse (maximum 20:11 in Madrid)
        val eclipse = listed.events.first { it.eclipseDetails != null || it.eventType.contains("Eclipse") || it.eventTypeInt == 35 }
        val day = listed.dayGroups.single { g -> g.events.any { it.id == eclipse.id } }
        assertTrue(day.date, day.date.contains("7"))

        events.selectEventById(eclipse.id)
        assertEquals(eclipse.id, events.uiState.value.selectedEvent?.id)
        events.hideEventDetailSheet()
        assertNull(events.uiState.value.selectedEvent)
    }
}
