/*
 * Holds one feedback submission: three optional ratings, optional free text, the app version
 * string and the Android API level.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model

data class AppFeedback(
    val overallExperience: AppFeedbackExperience?,
    val easeOfUse: AppFeedbackEaseOfUse?,
    val performanceStability: AppFeedbackPerformance?,
    val writtenFeedback: String?,
    val appVersion: String,
    val androidVersion: Int,
)
