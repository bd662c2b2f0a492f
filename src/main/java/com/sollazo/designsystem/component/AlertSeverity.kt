package com.sollazo.designsystem.component

/** Severity of a space-weather alert, from least to most serious. */
enum class AlertSeverity { INFO, WARNING, ALERT }
