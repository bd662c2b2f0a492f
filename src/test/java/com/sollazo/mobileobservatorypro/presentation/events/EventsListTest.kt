package com.sollazo.mobileobservatorypro.presentation.events

import androidx.activity.compose.setContent
import androidx.compose.runtime.MonotonicFrameClock
import androidx.lifecycle.ViewModelProvider
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsScreen
import com.sollazo.feature.events.presentation.EventsScreenViewModel
import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.feature.events.presentation.selectEventAfterFrame
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject
import com.sollazo.mobileobservatorypro.events.SmallSeparationEvent
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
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
import org.robolectric.RuntimeEnvironment

/**
 * Through the app's graph: the events screen over the view model from the launcher's Hilt
 * factory (as the events route gets it) lists the events of the next two weeks by the observer's
 * day, the total lunar eclipse of 2025-09-07 under the 7th, and opening it selects it for the
 * detail. The minor-planet catalogue is not downloaded here (as on a first start): those bodies
 * give no events instead of ending the search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class EventsListTest {
    @Test
    fun theNextTwoWeeksAreListedByDayWithTheLunarEclipseOnItsDay() = LaunchedApp().use { launched ->
        val app = launched.activity.application as MobileObservatoryApplication
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        app.jdPositionManager.setDatePosition(
            app, DatePosition(MutableDateTime(2025, 9, 1, 12, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)
        )
        val events = ViewModelProvider(launched.activity)[EventsViewModel::class.java]
        // The screen marks the list as on screen, which starts the search
        launched.activity.setContent { EventsScreen(onBack = {}, vm = events) }
        val end = System.currentTimeMillis() + 180_000
        while (System.currentTimeMillis() < end && (events.uiState.value.isLoading || events.uiState.value.dayGroups.isEmpty()) &&
            events.uiState.value.error == null
        ) {
            launched.idle(200)
        }
        val listed = events.uiState.value
        assertNull(listed.error)
        // Days in order, each event under its own day
        assertEquals(listed.dayGroups.sortedBy { it.jd }, listed.dayGroups)
        assertTrue(listed.dayGroups.all { g -> g.events.all { it.jd >= g.jd && it.jd < g.jd + 1.0 } })
        // Each event once (a close approach is not repeated as its conjunction), the Moon's phases named
        assertEquals(listed.events.map { "${it.id} ${it.title}" }.toString(), listed.events.size, listed.events.map { it.id }.distinct().size)
        val phases = listed.events.filter { it.eventTypeInt == 21 }
        assertTrue(phases.map { it.title }.toString(), phases.isNotEmpty() && phases.all { it.title.isNotBlank() })
        // 2025-09-07 18:11 UT: total lunar eclipse (maximum 20:11 in Madrid)
        val eclipse = listed.events.first { it.eclipseDetails != null || it.eventType.contains("Eclipse") || it.eventTypeInt == 35 }
        val day = listed.dayGroups.single { g -> g.events.any { it.id == eclipse.id } }
        assertTrue(day.date, day.date.contains("7"))
        // The screen shows the days (the first one at the top) with their events
        val first = listed.dayGroups.first()
        val shown = launched.waitFor { it == first.date }
        assertTrue(shown.toString(), shown.contains(first.events.first().title))

        events.selectEventById(eclipse.id)
        assertEquals(eclipse.id, events.uiState.value.selectedEvent?.id)
        events.hideEventDetailSheet()
        assertNull(events.uiState.value.selectedEvent)
    }

    /** A detail closed during the selection delay is not selected again when the delay ends. */
    @Test
    fun aDetailClosedDuringTheSelectionDelayIsNotSelectedAgain() = runBlocking(object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R = onFrame(0L)
    }) {
        val event = EventUiModel(
            id = "conj", title = "Conjunction Moon - Jupiter", description = "", longDescription = "", dateTime = "",
            jd = 2463091.4375, celestialObject1 = "Moon", celestialObject1Id = null, celestialObject2 = "Jupiter",
            eventType = "Conjunction", isVisible = true, iconRes = 0
        )
        val shown = EventsUiState(selectedEvent = event)
        val state = MutableStateFlow(shown)
        val selected = mutableListOf<Any?>()
        val vm = Proxy.newProxyInstance(EventsScreenViewModel::class.java.classLoader, arrayOf(EventsScreenViewModel::class.java)) { _, method, args ->
            when (method.name) {
                "getUiState" -> state
                "selectEventById" -> { selected += args!![0]; null }
                else -> null
            }
        } as EventsScreenViewModel
        launch { delay(100); state.value = EventsUiState() }
        selectEventAfterFrame(shown, event, vm)
        assertEquals(emptyList<Any?>(), selected)
    }

    /** A close approach that happens below the horizon tells when the pair is seen together instead. */
    @Test
    fun aCloseApproachBelowTheHorizonTellsWhenThePairIsSeen() {
        val here = GeoLocation("Equator", "UTC", 0f, 0f)
        val approach = DatePosition(MutableDateTime(2026, 12, 18, 6, 27, 0, 0, DateTimeZone.UTC), here)
        val event = SmallSeparationEvent(RuntimeEnvironment.getApplication(), approach, 6.2, MoonObject(), SaturnObject(), true)
        val text = event.textDescriptionShare
        assertTrue(text, text.contains("the objects are not visible; they are seen together on "))
    }
}
