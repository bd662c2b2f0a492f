/*
 * Starts two coroutines in viewModelScope that watch the same source with different debounce
 * delays. The shorter one passes each settled value to collectBasicsChange, and the longer one
 * refreshes the moon terminator and phase while overlaysLoaded is false.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

fun observeTimeChangesForBasics() {
        // Observe changes for the basics
        viewModelScope.launch {
            // Nulls are dropped, and only a value that stays unchanged for 100 ms passes.
            // collectLatest cancels an unfinished collectBasicsChange when a newer value arrives.
            jdPositionManager.c.asFlow()
                .filterNotNull()
                .debounce(100)
                .collectLatest { position ->
                    collectBasicsChange(position)
                }
        }

        // Observe changes for the moon terminator and phase, unless the overlays are already loaded.
        viewModelScope.launch {
            jdPositionManager.c.asFlow()
                .filterNotNull()
                .debounce(400)
                .collectLatest { position ->
                    if (!overlaysLoaded) {
                        // The emitted position is not used here. The update reads v() instead and
                        // is skipped when that returns null.
                        val datePosition = jdPositionManager.v()
                        if (datePosition != null) {
                            updateMoonTerminatorAndPhase(datePosition)
                        }
                    }
                }
        }
    }
