package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import java.util.Comparator

/**
 * Comparator that orders event UI models by ascending jd using compareValues. Equal jd values
 * return 0.
 */
class FavoriteEventsViewModelGroupFavoriteEventsByDaySortedBy1 : Comparator<EventUiModel> {
    override fun compare(a: EventUiModel, b: EventUiModel): Int = compareValues(a.jd, b.jd)
}
