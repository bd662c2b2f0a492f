/*
 * Handles a deferred refresh. It does everything refreshAll does except start event calculation,
 * and it sets initialized once the basics are loaded.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatory.R

import kotlinx.coroutines.flow.update

/** Loads the moon data for the current position, queues calendar recalculation and marks the model initialized. */
internal suspend fun MoonViewModel.refreshAllDeferred() {
    val context = appContext
    val position = jdPositionManager.getDatePositionCopy()
    // Without a position, this returns before initialized is set, so the flag keeps its previous
    // value.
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

    queueCalendarRecalculation(position)
    // The flag is set only after loadMoonBasics and queueCalendarRecalculation have returned for a
    // valid position.
    initialized = true
}
