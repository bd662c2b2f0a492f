/*
 * Recalculates Moon data when the JD changes. Null positions are dropped and repeats of the same
 * jd are ignored. Processing waits for 300 ms without changes: changes at 0, 100 and 250 ms lead
 * to one run, after about 550 ms, for the last value. collectLatest cancels a running block when a
 * newer JD arrives.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapNotNull
import timber.log.Timber

private suspend fun MoonViewModel.observeDateChanges() {
    jdPositionManager.jdPositionView.asFlow()
        .mapNotNull { it }
        .distinctUntilChangedBy { it.jd }
        .debounce(300)
        .collectLatest {
            // Skip JD changes during time restoration.
            if (overlaysLoaded) {
                // navigateToSkyView sets overlaysLoaded just before its setJD, and every change
                // seen while the flag is true is skipped.
                Timber.tag("MoonViewModel").d("Ignoring JD change during time restoration")
                return@collectLatest
            }

            // Cancel the running computation before recalculating.
            refreshJob?.cancel()

            Timber.tag("MoonViewModel").d("Date or location changed, triggering full recalculation")

            // With no position copy, nothing is recalculated and eventsStale keeps its old value.
            val position = jdPositionManager.getDatePositionCopy() ?: return@collectLatest

            // Recalculate basics.
            loadMoonBasics(position, forceRecalculation = false)

            queueCalendarRecalculation(null)

            // Tab index 1 is the events tab
            if (selectedTabIndex == 1) {
                Timber.tag("MoonViewModel").d("Triggering event recalculation")
                eventsStale = false
                recalculateEvents(null)
                return@collectLatest
            }

            Timber.tag("MoonViewModel").d("Events tab not active, marking events as stale")
            // The events are left unrecomputed for this JD, and the flag records that.
            eventsStale = true
        }
}
