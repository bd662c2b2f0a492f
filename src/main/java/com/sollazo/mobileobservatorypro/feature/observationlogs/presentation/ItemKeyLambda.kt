package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog

// Maps a list index to the key of the item at that index.
class ItemKeyLambda(
    private val keyOf: (ObservationLog) -> Any,
    private val items: List<ObservationLog>,
) : (Int) -> Any {
    /**
     * Reads items at call time; an index past its end throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = keyOf(items[index])
}
