/*
 * Pairs a value with its display label for one selectable option.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation

data class AppFeedbackChoice(
    val value: String,
    val label: String,
)
