/*
 * Refreshes all Moon data from a copy of the current date position. Without a position, it sets
 * the location error and stops. Otherwise it loads the basics and then starts calendar and event
 * recalculation from that same copy.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatory.R

import kotlinx.coroutines.flow.update

/** Reloads the moon data for the current position and queues calendar and event recalculation. */
internal suspend fun MoonViewModel.refreshAll() {
    val context = appContext
    val position = jdPositionManager.getDatePositionCopy()
    // The same location error goes to both the main state and the events state, and both loading
    // flags are cleared.
    if (position == null) {
        _uiState.update { state ->
            state.copy(
                isLoading = false,
                error =
                    context.getString(
                        R.string.location_not_initialized,
                    ),
                eventsState =
                    state.eventsState.copy(
                        isLoading = false,
                        progress = null,
                        error =
                            context.getString(
                                R.string.location_not_initialized,
                            ),
                    ),
            )
        }
        return
    }

    loadMoonBasics(position, forceObservers = true)

    // Both recalculations receive the same position copy that loadMoonBasics used, so all three
    // work from one moment.
    queueCalendarRecalculation(position)
    requestEventCalculation(position)
}
