/*
 * Works out the Moon's events for one date position and writes them into the events part of the UI
 * state, giving up whenever a newer request generation exists or the coroutine is no longer
 * active. It builds the Moon object, asks eventsRepository for its events with progress and
 * partial-result callbacks tied to this generation, then turns the result into UI models, keeps
 * the earliest ones inside a 90-day window, groups them by day and publishes them. Generation
 * checks run before the work starts and again after the repository returns, so a result from an
 * old request never overwrites state from a newer one.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.domain.model.toUiModel
import com.sollazo.mobileobservatorypro.presentation.events.groupEventsByDay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

import timber.log.Timber

import unnamed.AlarmClickAction
import unnamed.PartialResultCallback
import unnamed.ProgressCallback
import unnamed.SkyViewClickAction

import kotlin.coroutines.coroutineContext

internal suspend fun MoonViewModel.performEventCalculation(
    generation: Int,
    position: DatePosition,
    startTime: Long,
) {
    val context = appContext
    // This scope shares the current coroutine's Job, so anything the callbacks start in it is
    // cancelled along with this calculation.
    val scope = CoroutineScope(coroutineContext)
    // A generation that differs from requestGeneration means a newer request has replaced this
    // one, so the work stops without touching state.
    if (generation != requestGeneration.get() || !coroutineContext.isActive) {
        Timber.tag("MoonViewModel")
            .d("Calculation generation %d superseded before start", generation)
        return
    }

    val moon =
        CelestialObjectFactory.createCelestialObjectAtDate(
            context,
            "ID10SolarSystem1",
            position,
        )

    // When no object can be built, a generic error is shown and loading and progress are cleared,
    // so the UI does not keep spinning.
    if (moon == null) {
        _uiState.update { state ->
            state.copy(
                eventsState =
                    state.eventsState.copy(
                        isLoading = false,
                        progress = null,
                        error =
                            context.getString(
                                R.string.object_events_error,
                            ),
                    ),
            )
        }
        return
    }

    val result =
        eventsRepository.calculateEventsForObject(
            celestialObject = moon,
            startDate = position,
            onProgress =
                ProgressCallback(
                    generation,
                    this,
                    scope,
                    3,
                ),
            onPartialResult =
                PartialResultCallback(
                    generation,
                    this,
                    scope,
                    6,
                ),
        )

    val failure = result.exceptionOrNull()
    // A failure is reported only while this request is still current. A failure from a stale
    // request falls through to the next check, which returns without any state change.
    if (failure != null && generation == requestGeneration.get() && coroutineContext.isActive) {
        _uiState.update { state ->
            state.copy(
                eventsState =
                    state.eventsState.copy(
                        isLoading = false,
                        progress = null,
                        error =
                            failure.message ?: context.getString(
                                R.string.object_events_error,
                            ),
                    ),
            )
        }
        return
    }

    // This check catches a success that arrived after the request was replaced or cancelled.
    if (generation != requestGeneration.get() ||
        !coroutineContext.isActive
    ) {
        return
    }

    // Every failure has already returned by this point, so getOrThrow yields the events and does
    // not throw.
    val events = result.getOrThrow()
    // For example, a start jd of 2460000.5 gives a maxJd of 2460090.5. Events after that are
    // dropped.
    val maxJd = position.jd + 90.0
    Timber.tag("MoonViewModel")
        .d(
            "Moon events calculation succeeded in %d ms: total=%d",
            System.currentTimeMillis() - startTime,
            events.size,
        )
    // Filtering happens before sorting, and take(100) comes after sorting, so the cap keeps the
    // 100 earliest events inside the window. If 150 qualify, the last 50 are dropped.
    val limitedEvents =
        events
            .map { event ->
                event.toUiModel(
                    onAlarmClick = AlarmClickAction(this, 2),
                    onShowSkyViewClick = SkyViewClickAction(16, this, position),
                    context = context,
                )
            }.filter { event -> event.jd <= maxJd }
            .sortedBy { event -> event.jd }
            .take(100)
    val groupedEvents = groupEventsByDay(limitedEvents, position, eventsRepository, context)

    // Clearing partialEvents here lets the final list replace any partial results shown during the
    // calculation.
    _uiState.update { state ->
        state.copy(
            eventsState =
                state.eventsState.copy(
                    isLoading = false,
                    progress = null,
                    events = limitedEvents,
                    groupedEvents = groupedEvents,
                    error = null,
                    partialEvents = null,
                ),
        )
    }
}
