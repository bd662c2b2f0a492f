package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog

// Maps a list index to the content type of the item at that index.
class ItemIndexLambda(
    private val contentTypeOf: (ObservationLog) -> Any?,
    private val items: List<ObservationLog>,
) : (Int) -> Any? {
    /**
     * As in ItemKeyLambda, an out-of-range index throws before contentTypeOf is called.
     */
    override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
