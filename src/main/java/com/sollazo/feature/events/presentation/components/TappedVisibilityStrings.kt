/*
 * Gathers twenty-four strings into one value that can be passed as a unit; data-class equality
 * compares every one of them.
 */
package com.sollazo.feature.events.presentation.components

/**
 * Being private, it is visible only within this file; every field is a non-null String with no
 * default, so all twenty-four must be supplied at construction.
 */
private data class TappedVisibilityStrings(
    val fullSummary: String,
    val moonriseSummary: String,
    val moonsetSummary: String,
    val noneSummary: String,
    val visibilityWindowSentence: String,
    val visibilitySingleTimeSentence: String,
    val startsAtBeginning: String,
    val visibleUntilEnd: String,
    val moonriseDuring: String,
    val moonsetDuring: String,
    val totalityFull: String,
    val totalityPartial: String,
    val partialOnly: String,
    val umbralVisible: String,
    val penumbralOnly: String,
    val initialPenumbralPhase: String,
    val partialBeforeTotalityPhase: String,
    val totalityBeforeMaximumPhase: String,
    val greatestEclipsePhase: String,
    val totalityAfterMaximumPhase: String,
    val partialAfterTotalityPhase: String,
    val umbralBeforeMaximumPhase: String,
    val umbralAfterMaximumPhase: String,
    val finalPenumbralPhase: String,
)
