package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.feature.events.presentation.EventUiModel

/**
 * A comparator for sorting events by their Julian Day value.
 */
internal class ObjectDetailViewModelPerformEventCalculationComparator : Comparator<EventUiModel> {
    /**
     * Sorts by julianDay in ascending order, so the earliest event comes first.
     */
    override fun compare(a: EventUiModel, b: EventUiModel): Int = compareValues(a.julianDay, b.julianDay)
}
