package com.sollazo.mobileobservatorypro.feature.notifications.presentation

/**
 * How ISS pass reminders are scheduled: for every visible pass ahead, or only for the next one.
 * Stored by name.
 */
enum class IssNotificationMode {
    CONTINUOUS,
    NEXT_PASS_ONLY,
}
