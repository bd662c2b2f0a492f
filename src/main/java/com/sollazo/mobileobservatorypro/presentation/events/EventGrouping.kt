package com.sollazo.mobileobservatorypro.presentation.events

import android.content.Context
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.domain.model.toUiModel
import com.sollazo.mobileobservatorypro.format.DateFormats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.MutableDateTime

/**
 * Groups a list of Astronomy events by their calendar day relative to the current DatePosition.
 * Also calculates Sun/Moon rise and set times for each unique day.
 */
suspend fun groupEventsByDay(
    events: List<EventUiModel>,
    position: DatePosition,
    repository: EventsRepository,
    context: Context
): List<DayEventsGroup> {
    // Empty input returns at once, without formatting or repository calls.
    if (events.isEmpty()) return emptyList()

    // Keyed by the year, month and day of the date-time that JulianDate builds for the event's jd,
    // so one calendar day gives one group.
    val eventsByDay = events.groupBy { event ->
        val eventJulianDate = JulianDate.withJulianDate(position, event.jd)
        val dt = eventJulianDate.dateTime
        Triple(dt.year, dt.monthOfYear, dt.dayOfMonth)
    }

    val dateFormats = DateFormats(context)
    return eventsByDay.map { (datePart, dayList) ->
        val (year, month, day) = datePart
        
        // Midnight of the grouped day in the location's time zone is the reference for that day's
        // rise and set times.
        val midnightTime = MutableDateTime(
            year, month, day,
            0, 0, 0, 0,
            position.geoLocation.dateTimeZone
        )
        
        val midnightPosition = DatePosition(midnightTime, position.geoLocation)
        // Suspends once per distinct day, not per event.
        val riseSetTimes = repository.calculateDayRiseSetTimes(midnightPosition)
        
        DayEventsGroup(
            date = DateFormats.formatDate(midnightTime),
            sunRise = riseSetTimes.sunRise,
            sunSet = riseSetTimes.sunSet,
            moonRise = riseSetTimes.moonRise,
            moonSet = riseSetTimes.moonSet,
            moonPhaseIcon = riseSetTimes.moonPhaseIcon,
            events = dayList.sortedBy { it.jd },
            jd = midnightPosition.jd
        )
    }.sortedBy { it.jd }
}

/**
 * Calculates the events of the body [objectId] from [position] on (off the main thread) and hands
 * each change of its events state to [updateEvents]: the progress while it runs, then at most 500
 * events of the coming 365 days in time order, grouped by day, with the error text when the
 * calculation failed. Once [superseded] answers true nothing more is handed on; the result tells
 * whether the events were handed on.
 */
suspend fun loadEventsOfYear(
    objectId: String,
    position: DatePosition,
    repository: EventsRepository,
    context: Context,
    superseded: () -> Boolean,
    updateEvents: ((ObjectEventsUiState) -> ObjectEventsUiState) -> Unit
): Boolean = withContext(Dispatchers.Default) {
    val body = CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, position)
    val result = repository.calculateEventsForObject(
        body,
        position,
        { progress -> if (!superseded()) updateEvents { it.copy(progress = progress) } },
        superseded
    )
    // Results of a superseded request are dropped
    if (superseded()) return@withContext false
    val events = result.getOrNull().orEmpty()
        .map { it.toUiModel(context) }
        .filter { it.jd <= position.jd + 365.0 }
        .sortedBy { it.jd }
        .take(500)
    val dayGroups = groupEventsByDay(events, position, repository, context)
    val errorMessage = result.exceptionOrNull()?.let {
        it.message ?: context.getString(R.string.object_events_error)
    }
    updateEvents {
        it.copy(isLoading = false, progress = null, events = events, dayGroups = dayGroups, errorMessage = errorMessage)
    }
    true
}
