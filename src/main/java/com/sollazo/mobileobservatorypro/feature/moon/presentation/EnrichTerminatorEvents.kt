/*
 * Computes, after a 150 ms pause, when each lunar feature next crosses the terminator, and writes
 * those times into the UI state's terminator list. The caller passes a request id, and the shared
 * terminatorGeneration counter decides whether this run still owns the list: a newer request makes
 * this run drop its result. The loading flag is cleared only by a run whose id still matches.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.LunarFeature
import com.sollazo.mobileobservatorypro.astronomy.LunarTerminatorComputer
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import com.sollazo.mobileobservatorypro.format.DateFormats
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import timber.log.Timber

internal suspend fun MoonViewModel.enrichTerminatorEvents(
    scope: CoroutineScope,
    illuminations: List<LunarFeatureIllumination>,
    position: JDPosition,
    requestId: Int,
) {
    delay(150)
    // Stops here if the scope was cancelled during the pause, so no crossing computation runs.
    if (!scope.isActive) return
    try {
        val catalog = LunarFeature.catalog
        // Keyed by feature name, with the Sun altitude converted from degrees to radians; for
        // example, 30° becomes about 0.524.
        val illuminationMap: LinkedHashMap<String, Double> =
            illuminations.associateTo(LinkedHashMap()) { it.name to Math.toRadians(it.sunAltitudeDeg) }
        val nextEvents = LunarTerminatorComputer.findTerminatorCrossings(
            position, catalog, illuminationMap,
        )
        // A separate copy is needed because its jd is changed for each event, and the caller's
        // position must stay untouched.
        val workPos = position.copy()
        val enriched = illuminations.map { turn ->
            val evt = nextEvents[turn.name]
            if (evt != null) {
                // For example, jd 2460000.0 plus 2.5 days gives the instant that is formatted for
                // display.
                workPos.jd = position.jd + evt.daysFromNow
                LunarFeatureIllumination.withNextEvent(
                    feature = turn,
                    nextEventDays = evt.daysFromNow,
                    nextEventIsSunrise = evt.isSunrise,
                    nextEventDateFormatted = dateFormats.geMedDateTime().print(workPos.toMutableDateTime()),
                )
            } else if (turn.nextEventDays != null || turn.nextEventDateFormatted != null) {
                LunarFeatureIllumination.withNextEvent(
                    feature = turn,
                    nextEventDays = null,
                    nextEventIsSunrise = false,
                    nextEventDateFormatted = null,
                )
            } else {
                turn
            }
        }
        // A newer request or a cancelled scope discards this result, so an older run cannot
        // overwrite newer data.
        if (!scope.isActive || terminatorGeneration.get() != requestId) return
        _uiState.update { it.copy(terminatorFeatures = enriched, isTerminatorNextEventsLoading = false) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not logged as a failure.
        throw e
    } catch (e: Exception) {
        Timber.tag("MoonViewModel").e(e, "Failed to enrich terminator next events")
        if (terminatorGeneration.get() == requestId) {
            _uiState.update { it.copy(isTerminatorNextEventsLoading = false) }
        }
    }
}
