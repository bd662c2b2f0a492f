/*
 * Looks up an event by id in the view model's current day groups and opens the system calendar's
 * insert screen prefilled with it. The event's Julian day is applied to a copy of the stored date
 * position, or of one built from the current date and position, to get the start time, time zone
 * and location. The entry always lasts one hour. A missing event is logged and skipped, and any
 * exception is logged rather than thrown.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import android.content.Intent
import android.provider.CalendarContract
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Adds a specific event to the calendar.
 *
 */
internal class AddEventToCalendarAction(
    private val viewModel: ObjectDetailViewModel,
    private val eventId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val context = viewModel.context
        try {
            val selectedEvent = viewModel.eventsState.value.dayGroups
                .flatMap { it.events }
                .find { it.eventId == eventId }
            
            if (selectedEvent == null) {
                Timber.tag("ObjectDetailViewModel").w("Unable to add to calendar. Event not found for id=$eventId")
                return
            }

            val title = selectedEvent.description
            // Falls back to the current date and position when the source has none; a null from
            // CurrentDate.getInstance throws here and ends in the catch below.
            val basePosition = viewModel.datePositionSource.getDatePosition()
                ?: DatePosition(
                    CurrentDate.getInstance(context)!!,
                    CurrentPosition.getInstance(context, true)
                )
            val targetPosition = basePosition.copy().apply {
                setJD(selectedEvent.jd)
            }
            val dateTime = targetPosition.dateTime
            val startMillis = dateTime.millis
            // End is start plus 3,600,000 ms, so a 21:00 start ends at 22:00.
            val endMillis = startMillis + (60 * 60 * 1000L)
            val description = selectedEvent.longDescription.ifBlank { title }
            // A blank location name becomes null, so no location extra is sent.
            val location = targetPosition.geoLocation.name.ifBlank { null }
            val timeZoneId = targetPosition.geoLocation.dateTimeZone.id

            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                putExtra(CalendarContract.Events.TITLE, title)
                putExtra(CalendarContract.Events.DESCRIPTION, description)
                putExtra(CalendarContract.Events.EVENT_TIMEZONE, timeZoneId)
                if (!location.isNullOrEmpty()) {
                    putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                }
                // Android requires this flag when starting an activity from a context that is not
                // an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            Timber.tag("ObjectDetailViewModel").d("Calendar intent launched for event: $eventId")
        } catch (e: Exception) {
            Timber.tag("ObjectDetailViewModel").e(e, "Failed to add event to calendar")
        }
    }
}
