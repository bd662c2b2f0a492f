package com.sollazo.designsystem.component

/**
 * Data model for displaying a space weather alert within a component.
 *
 * Encapsulates the presentation-specific details of a space weather alert,
 * such as its title, message body, and the date/time it was issued.
 *
 * @property title The primary title of the alert.
 * @property subtitle An optional subtitle providing additional context.
 * @property message The detailed description or body text of the alert.
 * @property issueDateTime A pre-formatted string representing when the alert was issued.
 * @property severity The [AlertSeverity] of the alert.
 */
data class SpaceWeatherAlertUi(
    val title: String,
    val subtitle: String? = null,
    val message: String,
    val issueDateTime: String,
    val severity: AlertSeverity,
)
