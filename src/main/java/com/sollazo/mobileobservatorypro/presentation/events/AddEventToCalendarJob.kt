package com.sollazo.mobileobservatorypro.presentation.events

import android.content.Intent
import android.provider.CalendarContract
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import timber.log.Timber
import java.util.Objects

/**
 * Prepares an Intent to add the specified event to the user's calendar.
 *
 * Steps:
 * 1) Resolve event by id
 * 2) Build/derive a DatePosition for the event instant and location
 * 3) Compute start/end times in epoch millis, including location and description
 * 4) Emit NavigationEvent.AddEventToCalendar via the navigation channel
 *
 * This is best-effort; on failure it logs and returns silently to avoid disrupting the UI.
 */
internal class AddEventToCalendarJob(
    private val viewModel: EventsViewModel,
    private val eventId: String
) {
    suspend fun run() {
        val context = viewModel.context
        try {
            val event = viewModel.findEventById(eventId)
            // A missing event is logged as a warning and no intent is sent.
            if (event == null) {
                Timber.tag("EventsViewModel").w("Unable to add to calendar. Event not found for id=$eventId")
                return
            }

            val title = event.title
            // Build position at event time and location
            val basePosition = viewModel.positionManager.currentDatePosition()
                ?: DatePosition(
                    Objects.requireNonNull(CurrentDate.getInstance(context)),
                    CurrentPosition.getInstance(context, true)
                )
            // setJD is called on a copy rather than on basePosition, which may come from the
            // position manager.
            val position = basePosition.copy().apply { setJD(event.jd) }

            val startMillis = position.dateTime.millis
            // End is start plus 3,600,000 ms; a start of 1,000,000 gives an end of 3,601,000.
            val endMillis = startMillis + 60 * 60 * 1000L // 1 hour default
            // Falls back to the short description when the long one is blank; if both are blank,
            // DESCRIPTION is left out below.
            val description = event.longDescription.ifBlank { event.description }
            // A blank location name becomes null so EVENT_LOCATION is omitted rather than sent
            // empty.
            val location = position.geoLocation.name.ifBlank { null }
            val timeZoneId = position.geoLocation.dateTimeZone.id

            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                putExtra(CalendarContract.Events.EVENT_TIMEZONE, timeZoneId)
                putExtra(CalendarContract.Events.TITLE, title)
                putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                putExtra(CalendarContract.Events.ALL_DAY, false)
                if (description.isNotBlank()) {
                    putExtra(CalendarContract.Events.DESCRIPTION, description)
                }
                if (location != null) {
                    putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                }
            }

            Timber.tag("EventsViewModel").d("Calendar intent prepared for event '$title' at $startMillis")
            // send may suspend until the channel can accept the event.
            viewModel.pendingEventsChannel.send(NavigationEvent.AddEventToCalendar(intent))
        } catch (e: Exception) {
            Timber.tag("EventsViewModel").e(e, "Error preparing calendar intent for eventId=$eventId")
        }
    }
}
