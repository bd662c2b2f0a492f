/*
 * Screen state for the feedback form: an in-flight flag, a sent flag and optional error text.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation

data class AppFeedbackUiState(
    val isSubmitting: Boolean = false,
    val hasSubmitted: Boolean = false,
    val errorMessage: String? = null,
)
