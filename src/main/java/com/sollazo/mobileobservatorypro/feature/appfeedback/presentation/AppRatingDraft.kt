package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation

/** The form's unsent answers as the screen holds them: choice keys (null = unanswered) and the comment. */
data class AppRatingDraft(
    val experienceRating: String?,
    val easeOfUseRating: String?,
    val stabilityRating: String?,
    val writtenRating: String,
)
