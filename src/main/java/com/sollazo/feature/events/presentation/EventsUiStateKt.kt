@file:JvmName("EventsUiStateKt")

package com.sollazo.feature.events.presentation

import kotlin.math.abs

/**
 * True if [selectedJd] matches any of bestObservingTimeJD, earlierObservableTimeJD,
 * laterObservableTimeJD or phaseOptions[*].jd. Otherwise, if it matches eventTimeJD,
 * the result is isVisible; in all remaining cases it is true.
 * Matching uses a 1-minute tolerance (converted from JD fraction).
 */
fun TimeSelectionOptions.matchesSelectedTime(selectedJd: Double): Boolean {
    val candidates = buildList {
        bestObservingTimeJD?.let { add(it) }
        earlierObservableTimeJD?.let { add(it) }
        laterObservableTimeJD?.let { add(it) }
        phaseOptions.mapTo(this) { it.jd }
    }
    // Days times 1440 gives minutes: 0.0005 days is 0.72 min, a match.
    if (candidates.any { abs(it - selectedJd) * 24.0 * 60.0 < 1.0 }) {
        return true
    }
    // Checked after candidates, so a candidate match wins over isVisible.
    if (abs(eventTimeJD - selectedJd) * 24.0 * 60.0 < 1.0) {
        return isVisible
    }
    return true
}
