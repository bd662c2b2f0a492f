package com.sollazo.feature.telescope.domain.model

/**
 * Whether control of the mount worked, in the beta feedback; value is what BetaFeedbackService sends.
 */
enum class WorkingStatus(val value: String) {
    YES_FULLY("yes_fully"),
    PARTIALLY("partially"),
    NO("no"),
}
