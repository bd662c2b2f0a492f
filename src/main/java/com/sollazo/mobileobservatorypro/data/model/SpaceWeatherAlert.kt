package com.sollazo.mobileobservatorypro.data.model

/**
 * One space-weather message of the alerts feed (message text, issue time, product id).
 * The product id's last letter tells its kind: ...A an alert, ...W a warning, ...F a watch;
 * anything else is a summary.
 */
data class SpaceWeatherAlert(
    val message: String,
    val issueDatetime: String,
    val productId: String
) {
    enum class Severity { ALERT, WARNING, WATCH, SUMMARY }

    val severity: Severity
        get() = when (productId.lastOrNull()?.uppercaseChar()) {
            'A' -> Severity.ALERT
            'W' -> Severity.WARNING
            'F' -> Severity.WATCH
            else -> Severity.SUMMARY
        }
}
