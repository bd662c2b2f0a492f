/*
 * Computes the Sun's events for a date position and publishes them into uiState.eventsState. Each
 * run carries a generation number. It is compared with the view model's counter at start, in every
 * progress and snapshot callback, and before the final result is applied, so a stale run cannot
 * overwrite a newer one. Snapshots from the repository are filtered and shown while the
 * calculation continues. The final result then replaces them, limited to events within 365 days of
 * the start position and to at most 500 entries, and a failure publishes an error and clears the
 * loading flags.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.domain.model.toUiModel
import com.sollazo.mobileobservatorypro.presentation.events.groupEventsByDay
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * generation is checked against the view model's counter of the same name, and startTime is used
 * only to log the elapsed milliseconds.
 */
internal suspend fun SunViewModel.runEventCalculation(
    generation: Int,
    position: DatePosition,
    startTime: Long
) = coroutineScope {
    // Returns without touching state if a newer generation has started or the coroutine was
    // cancelled before any work.
    if (generation != this@runEventCalculation.generation.get() || !isActive) {
        Timber.tag("SunViewModel").d("Calculation generation $generation superseded before start, returning")
        return@coroutineScope
    }

    val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
        appContext,
        "ID10SolarSystem0",
        position
    )

    // No object could be built for the fixed identifier, so loading stops with the generic events
    // error.
    if (celestialObject == null) {
        uiState.update { state ->
            state.copy(
                eventsState = state.eventsState.copy(
                    isLoading = false,
                    calculationProgress = null,
                    error = appContext.getString(R.string.object_events_error)
                )
            )
        }
        return@coroutineScope
    }

    val eventsResult = eventsRepository.calculateEventsForObject(
        celestialObject = celestialObject,
        startingDate = position,
        onProgress = { progress ->
            launch(Dispatchers.Main.immediate) {
                // Progress from a stale generation is dropped.
                if (generation == this@runEventCalculation.generation.get()) {
                    uiState.update { state ->
                        val eventsState = state.eventsState
                        // Progress is applied only while isCalculating is set, so a progress
                        // update that lands after completion does not put a progress value back.
                        if (eventsState.isCalculating) {
                            state.copy(eventsState = eventsState.copy(calculationProgress = progress))
                        } else {
                            state
                        }
                    }
                }
            }
        },
        onSnapshotAvailable = { rawEvents, dayGroups, loadedYears ->
            launch(Dispatchers.Main.immediate) {
                // A snapshot applies only to the current generation with at least one loaded year
                // and some events, so an empty snapshot leaves the earlier list in place.
                if (generation == this@runEventCalculation.generation.get() &&
                    loadedYears > 0 &&
                    rawEvents.isNotEmpty()
                ) {
                    // The window is 365 days in Julian days, so a start of JD 2460000.5 keeps
                    // events up to JD 2460365.5.
                    val cutoffWindowJD = position.jd + 365.0

                    val uiEvents = rawEvents.map { event ->
                        event.toUiModel(
                            dateFormatter = ::formatInstantForCurrentLocale,
                            jdFormatter = { jd ->
                                CoordinateUtils.formatJDDate(
                                    jd,
                                    appContext
                                )
                            },
                            context = appContext
                        )
                    }.filter { it.jd <= cutoffWindowJD }

                    // Keeps the 500 earliest events, and the id set built from them trims the
                    // repository's day groups to the same selection.
                    val visibleEvents = uiEvents
                        .sortedBy { it.jd }
                        .take(500)

                    val allowedIds = visibleEvents.map { it.id }.toSet()

                    val visibleDayGroups = dayGroups
                        .mapNotNull { dayGroup ->
                            val filteredForDay = dayGroup.events.filter {
                                it.id in allowedIds && it.jd <= cutoffWindowJD
                            }

                            // Days left with no events are dropped entirely.
                            if (filteredForDay.isEmpty()) {
                                null
                            } else {
                                dayGroup.copy(events = filteredForDay)
                            }
                        }

                    // isLoading and isCalculating stay true so partial results show while the
                    // repository keeps working.
                    uiState.update { state ->
                        state.copy(
                            eventsState = state.eventsState.copy(
                                isLoading = true,
                                isCalculating = true,
                                dayGroups = visibleDayGroups,
                                legacyEvents = visibleEvents
                            )
                        )
                    }
                }
            }
        }
    )

    // The error is published only if this run is still current, and the localized string is used
    // when the throwable has no message.
    eventsResult.onFailure { error ->
        if (generation != this@runEventCalculation.generation.get() || !isActive) {
            return@coroutineScope
        }

        uiState.update { state ->
            state.copy(
                eventsState = state.eventsState.copy(
                    isLoading = false,
                    isCalculating = false,
                    calculationProgress = null,
                    error = error.message ?: appContext.getString(R.string.object_events_error)
                )
            )
        }

        return@coroutineScope
    }

    // Checked again after the suspending calculation, since another generation may have started
    // while it ran.
    if (generation != this@runEventCalculation.generation.get() || !isActive) {
        return@coroutineScope
    }

    eventsResult.onSuccess { flatEvents ->

        val cutoffWindowJD = position.jd + 365.0

        // Debug logging only: elapsed time, total count and distinct id count, then the ten most
        // frequent event types and the first twenty events.
        Timber.tag("SunEventsCalc").d(
            "Sun events calculation succeeded in %d ms: total=%d uniqueIds=%d cutoffJD=%.2f",
            System.currentTimeMillis() - startTime,
            flatEvents.size,
            flatEvents.map { it.id }.toSet().size,
            cutoffWindowJD
        )

        flatEvents
            .groupingBy { it.eventType }
            .eachCount()
            .toList()
            .sortedByDescending { it.second }
            .take(10)
            .forEach { (type, count) ->
                Timber.tag("SunEventsCalc").d(
                    "Type %s -> %d",
                    type,
                    count
                )
            }

        flatEvents.take(20).forEach { event ->
            Timber.tag("SunEventsCalc").d(
                "Event jd=%.5f type=%s title=%s id=%s visible=%s",
                event.jd,
                event.eventType,
                event.title,
                event.id,
                event.isVisible
            )
        }

        // Unlike the snapshot path, day groups here are rebuilt from the capped list by
        // groupEventsByDay instead of filtering the repository's groups.
        val uiEvents = flatEvents.map { event ->
            event.toUiModel(
                dateFormatter = ::formatInstantForCurrentLocale,
                jdFormatter = { jd -> CoordinateUtils.formatJDDate(jd, appContext) },
                context = appContext
            )
        }

        val filteredLegacyEvents = uiEvents
            .filter { it.jd <= cutoffWindowJD }

        val visibleLegacyEvents = filteredLegacyEvents
            .sortedBy { it.jd }
            .take(500)

        val visibleDayGroups = groupEventsByDay(
            visibleLegacyEvents,
            position,
            eventsRepository,
            appContext
        )

        // The final state clears progress, error and selectedEvent, and stores the list in events,
        // while snapshots store it in legacyEvents.
        uiState.update { state ->
            state.copy(
                eventsState = state.eventsState.copy(
                    isLoading = false,
                    isCalculating = false,
                    calculationProgress = null,
                    dayGroups = visibleDayGroups,
                    events = visibleLegacyEvents,
                    error = null,
                    selectedEvent = null
                )
            )
        }
    }
}
