package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.events.presentation.models.DayEventsGroup
import java.util.Comparator

/**
 * Comparator that orders day event groups by ascending jd using compareValues, the group-level
 * match for the per-event jd comparator.
 */
class FavoriteEventsViewModelGroupFavoriteEventsByDaySortedBy2 : Comparator<DayEventsGroup> {
    override fun compare(a: DayEventsGroup, b: DayEventsGroup): Int = compareValues(a.jd, b.jd)
}
