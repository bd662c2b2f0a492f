/*
 * Pairs suggestedJd with whether the local horizon blocks it, plus optional context.
 */
package com.sollazo.mobileobservatorypro.data.service

data class ConjunctionEncounterObservability(
    val suggestedJd: Double,
    val isBlockedByLocalHorizonAtSuggestedTime: Boolean,
    val blockingContext: LocalHorizonBlockingContext? = null,
)
