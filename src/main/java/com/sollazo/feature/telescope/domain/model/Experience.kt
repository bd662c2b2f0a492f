package com.sollazo.feature.telescope.domain.model

/**
 * Overall rating of the beta telescope feedback; value is what BetaFeedbackService sends.
 */
enum class Experience(val value: String) {
    GREAT("great"),
    GOOD("good"),
    HAD_ISSUES("had_issues"),
    DIDNT_WORK("didnt_work"),
}
