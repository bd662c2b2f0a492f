/*
 * Four states for a feedback submission; only Error carries data, its message.
 */
package com.sollazo.feature.telescope.presentation.control

sealed interface FeedbackState {
    data object Idle : FeedbackState

    data object Submitting : FeedbackState

    data object Success : FeedbackState

    data class Error(val message: String) : FeedbackState
}
