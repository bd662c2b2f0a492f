/*
 * Exercises favourite events through the real application. A fresh ComposeNavigationActivity is
 * created for each test instance, and its ViewModelProvider supplies the view models. The first
 * test sets the observer's date and place and marks an event as favourite through
 * EventActionsViewModel. It then follows FavoriteEventsViewModel through day grouping, reminder,
 * delete and undo, waiting on uiStateFlow after each step because writes land asynchronously. The
 * second test hands a stored eclipse entity straight to showEventDetail. The third launches the
 * app and taps the favourite control on a composed detail screen.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.sollazo.feature.events.presentation.EclipseDetailsUiModel
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.EclipseDetailsSerializer
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.EventActionsViewModel
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.StatefulEventDetailScreen
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Through the app's graph (view models from the launcher's Hilt factory, as hiltViewModel() gets them):
 * an event marked as favourite from an event detail is listed under its day with the observer's place, its reminder
 * turns on, and a removed favourite comes back with undo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class FavoriteEventsTest {
    private val activity = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
    private val app = activity.application as MobileObservatoryApplication

    /**
     * Polls every 20 ms for up to 15 s, idling the main looper on each round. It returns the first
     * state that satisfies done; otherwise it fails and prints the last state to show where the
     * flow stopped.
     */
    private fun FavoriteEventsViewModel.await(done: (FavoriteEventsUiState) -> Boolean): FavoriteEventsUiState {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiStateFlow.value)) return uiStateFlow.value
            Thread.sleep(20)
        }
        error("state not reached: ${uiStateFlow.value}")
    }

    @Test
    fun aFavouriteIsListedUnderItsDayGetsItsReminderAndComesBackAfterUndo() {
        val madrid = GeoLocation("Madrid", "Europe/Madrid", -3.70f, 40.42f)
        // The favourite takes its location from this date position, which is why the place name
        // and latitude checked below are Madrid's.
        app.jdPositionManager.setDatePosition(
            app, DatePosition(MutableDateTime(2031, 8, 1, 20, 0, 0, 0, DateTimeZone.forID("Europe/Madrid")), madrid)
        )
        // 2031 August 12, 22:30 UT = 00:30 on the 13th in Madrid (CEST): the day is the place's, not UTC's
        val conjunction = EventUiModel(
            id = "conj", title = "Conjunction Moon - Jupiter", description = "Moon 3° from Jupiter", longDescription = "",
            dateTime = "13.08.2031 00:30", jd = 2463091.4375, celestialObject1 = "Moon",
            celestialObject1Id = "ID10SolarSystem1", celestialObject2 = "Jupiter", celestialObject2Id = "ID10SolarSystem5",
            eventType = "Conjunction", eventTypeInt = 17, isVisible = true, iconRes = R.drawable.icon_events
        )
        // Both view models are taken from the same activity's store.
        val actions = ViewModelProvider(activity)[EventActionsViewModel::class.java]
        val favourites = ViewModelProvider(activity)[FavoriteEventsViewModel::class.java]

        actions.toggleFavorite(conjunction)
        val listed = favourites.await { it.dayGroups.isNotEmpty() }
        val stored = listed.events.single()
        assertEquals("Madrid", stored.locationName)
        // The stored latitude is in radians, so 40.42 degrees must match its radian value within
        // 1e-4.
        assertEquals(Math.toRadians(40.42), stored.locationLatitude, 1e-4)
        val group = listed.dayGroups.single()
        // The day label must name the 13th, Madrid's day; the label itself is the failure message.
        assertTrue(group.date, group.date.contains("13"))
        // A day group's entries carry the stored eventKey as their id, which is how toggleReminder
        // and the list refer to the event.
        assertEquals(stored.eventKey, group.events.single().id)

        favourites.toggleReminder(group.events.single())
        val reminded = favourites.await { it.events.singleOrNull()?.notificationEnabled == true }.events.single()

        // Deleting empties the list and keeps the removed event in deletedEvent. Undo must bring
        // it back with the same key, with deletedEvent cleared and the reminder still on.
        favourites.deleteEvent(reminded)
        favourites.await { it.events.isEmpty() && it.deletedEvent != null }
        favourites.undoDelete()
        val restored = favourites.await { it.events.size == 1 && it.deletedEvent == null }
        assertEquals(stored.eventKey, restored.events.single().eventKey)
        assertTrue(restored.events.single().notificationEnabled)
    }

    /** A favourite total solar eclipse seen with a local magnitude above 1 keeps the total type when selected. */
    @Test
    fun aTotalSolarEclipseFavouriteWithLocalMagnitudeAboveOneStaysTotal() {
        val path = SolarEclipsePathMapData(
            "TOTAL", 69.0, 18.0, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
            0.0, 0.0, -3.0, 3.0, 2461265.24, 17.8, 65.2f, -25.2f, 40.42f, -3.70f
        )
        // The details are written into eclipseDetailsJson through EclipseDetailsSerializer's Gson,
        // which is the form the entity stores them in.
        val details = EclipseDetailsUiModel(
            "1.039", "1.02", null, null, null, null, null, "", "", null, "19:32 - 21:28", emptyList(), solarPathMap = path
        )
        val eclipse = FavoriteEventEntity(
            eventKey = "eclipse", eventType = "SolarEclipse", celestialObject1 = "Sun", celestialObject1Id = "ID10SolarSystem0",
            celestialObject2 = "Moon", celestialObject2Id = "ID10SolarSystem1", title = "Total solar eclipse", description = "",
            longDescription = "", dateTimeFormatted = "12.08.2026 20:28", jd = 2461265.3, eventTypeInt = 37, iconResName = "icon_events",
            iconRes2Name = null, angularDistance = null, eclipseDetailsJson = EclipseDetailsSerializer.gson.toJson(details),
            locationLatitude = Math.toRadians(40.42), locationLongitude = Math.toRadians(-3.70), locationName = "Madrid",
            locationTimezone = "Europe/Madrid", isVisible = true, isVisibleAtEventTime = true
        )
        val favourites = ViewModelProvider(activity)[FavoriteEventsViewModel::class.java]
        // The state is read right after the call without polling, so the selected event must
        // already be set when showEventDetail returns.
        favourites.showEventDetail(eclipse)
        assertEquals("TOTAL", favourites.uiStateFlow.value.selectedEvent!!.eclipseDetails!!.solarPathMap!!.observerTypeName)
    }

    /** An event's detail shows the favourite at once: its reminder bell appears with the star's tap. */
    @Test
    fun theDetailShowsAFavouriteAtOnce() = LaunchedApp().use { launched ->
        val event = EventUiModel(
            id = "conj2", title = "Conjunction Moon - Saturn", description = "Moon 2° from Saturn", longDescription = "",
            dateTime = "13.08.2031 00:30", jd = 2463095.5, celestialObject1 = "Moon",
            celestialObject1Id = "ID10SolarSystem1", celestialObject2 = "Saturn", celestialObject2Id = "ID10SolarSystem6",
            eventType = "Conjunction", eventTypeInt = 17, isVisible = true, iconRes = R.drawable.icon_events
        )
        val actions = ViewModelProvider(launched.activity)[EventActionsViewModel::class.java]
        // The screen gets the same actions view model, so the favourite tap goes through it.
        launched.activity.setContent { StatefulEventDetailScreen(event, {}, {}, {}, {}, viewModel = actions) }
        val bell = launched.activity.getString(R.string.Notifications)
        // Waiting for the title first ensures the screen has composed before the bell's absence is
        // checked.
        launched.waitFor { it == event.title }
        assertFalse(bell in launched.texts())
        launched.click(launched.activity.getString(R.string.favorite))
        // waitFor returns the texts it saw; they become the failure message if the bell is
        // missing.
        val shown = launched.waitFor { it == bell }
        assertTrue(shown.toString(), bell in shown)
    }
}
