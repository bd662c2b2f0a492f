/*
 * Finds an object's upcoming key dates and returns them sorted by Julian date. The object name
 * selects numeric event codes, either from the integer after the solar system prefix or from the
 * comet and minor planet markers. Names that match none of these give an empty list. Each code
 * rebuilds the object at the given date and asks the events calculator for the event. Index 0 also
 * adds Sun events. A failure for one code is logged and skipped, but cancellation ends the search.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.format.DateFormats
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber

internal suspend fun ObjectDetailViewModel.calculateNextKeyDatesResults(
    scope: CoroutineScope,
    objectName: String,
    jd: DatePosition,
): List<NextKeyDateEntry> {
    // For example "ID10SolarSystem4" gives 4, while a non-numeric suffix gives null, which leaves
    // only the comet and minor planet checks.
    val planetIndex = if (objectName.startsWith("ID10SolarSystem")) {
        objectName.substringAfter("ID10SolarSystem").toIntOrNull()
    } else {
        null
    }
    val isComet = objectName.contains("ID30Comet")
    val isAsteroid = objectName.contains("ID20MinorPlanet")
    // Event types to look up, chosen by solar system index or object kind
    val eventsToCalculate: List<Int> = when {
        planetIndex == 0 -> listOf(0, 1)

        planetIndex == 1 -> listOf(2, 3)

        planetIndex == 2 || planetIndex == 3 -> listOf(10, 9, 5, 6, 4)

        planetIndex == 4 -> listOf(8, 0, 4)

        planetIndex in setOf(5, 6, 7, 8) -> listOf(8, 0)

        planetIndex == 9 -> listOf(8, 0)

        isComet -> listOf(0, 2)

        isAsteroid -> listOf(8, 0, 2)

        else -> emptyList()
    }
    // Names with no matching branch return here, before any object is built.
    if (eventsToCalculate.isEmpty()) return emptyList()
    val sunEventTypes = if (planetIndex == 0) {
        listOf(13, 14, 15, 16)
    } else {
        emptyList()
    }
    // Search window in days for the calculator: five times longer for comets.
    val maxDaysForEvents = if (isComet) 3650.0 else 730.0
    val resultsList = ArrayList<NextKeyDateEntry>()
    for (eventType in eventsToCalculate) {
        scope.ensureActive()
        try {
            // Each call gets its own copy of jd, and a null object skips only this code.
            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
                context,
                objectName,
                jd.copy(),
            ) ?: continue
            val event = CelestialObjectEventsCalculator.calculateEvent(
                eventType,
                0,
                context,
                celestialObject,
                null,
                jd.copy(),
                maxDaysForEvents,
            ) ?: continue
            val eventJd = event.datePosition
            val dateStr = DateFormats.formatDateTime(eventJd.dateTime)
            // requireNonNull throws on a missing description, and the generic catch below logs it
            // and drops this entry.
            resultsList.add(
                NextKeyDateEntry(
                    eventLabel = Objects.requireNonNull(event.description),
                    dateFormatted = dateStr,
                    detailText = "",
                    sortJd = event.jd,
                ),
            )
        } catch (e: CancellationException) {
            // Rethrown before the generic catch, so cancellation is not logged and swallowed as an
            // ordinary failure.
            throw e
        } catch (e: Exception) {
            Timber.tag("ObjectDetailViewModel").e(e, "Failed to find event type " + eventType + " for " + objectName)
        }
    }
    // Empty unless the index is 0. The four Sun codes use the fixed 730-day window and the same
    // per-code error handling.
    for (eventNum in sunEventTypes) {
        scope.ensureActive()
        try {
            val sunEvent = CelestialObjectEventsCalculator.calculateSunEvent(context, eventNum, 0, jd.copy(), 730.0)
                ?: continue
            val dateStr =
                DateFormats.formatDateTime(sunEvent.datePosition.dateTime)
            resultsList.add(
                NextKeyDateEntry(
                    eventLabel = Objects.requireNonNull(sunEvent.description),
                    dateFormatted = dateStr,
                    detailText = "",
                    sortJd = sunEvent.jd,
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("ObjectDetailViewModel").e(e, "Failed to find sun event type ".plus(eventNum))
        }
    }
    if (resultsList.size > 1) {
        // sortBy is stable and ascending, so the earliest event comes first and equal dates keep
        // the order they were added in.
        resultsList.sortBy { it.sortJd }
    }
    return resultsList
}
