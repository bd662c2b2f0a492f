/*
 * Result of suggesting a conjunction viewing time: the chosen and exact Julian days, plus
 * horizon-blocking details.
 */
package com.sollazo.mobileobservatorypro.data.service

data class ConjunctionObservationSuggestion(
    val suggestedJd: Double,
    val exactEventJd: Double,
    val usesScenicSelection: Boolean,
    val isBlockedByLocalHorizonAtSuggestedTime: Boolean,
    val blockingContext: LocalHorizonBlockingContext? = null
)
