/*
 * Scrolls the list to the first day whose jd is within 0.5 of currentJd and puts it at the top; a
 * null currentJd or an empty list does nothing.
 */
package com.sollazo.feature.events.presentation

import androidx.compose.foundation.lazy.LazyListState
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import kotlin.math.abs
import timber.log.Timber

/**
 * Scrolls to current day in events list.
 */
internal suspend fun scrollToCurrentDay(
    currentJd: Double?,
    days: List<DayEventsGroup>,
    listState: LazyListState
) {
    val target = currentJd ?: return
    if (days.isEmpty()) return
    // With a target of 100.3, a day at 100.0 matches because the difference is 0.3, while a day at
    // 101.0 does not.
    val index = days.indexOfFirst { abs(it.jd - target) < 0.5 }
    if (index >= 0) {
        Timber.tag("EventsList").d("Scrolling to current day at index $index (JD=$target)")
        listState.scrollToItem(index = index, scrollOffset = 0)
    } else {
        Timber.tag("EventsList").w("Current day not found in list (JD=$target)")
    }
}
