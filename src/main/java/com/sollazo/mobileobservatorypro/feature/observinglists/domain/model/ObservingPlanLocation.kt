/*
 * Describes an observing site as a named coordinate pair plus a time-zone identifier and mode.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

/**
 * Only timeZoneMode has a default, "AUTOMATIC".
 */
data class ObservingPlanLocation(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val timezoneId: String,
    val timeZoneMode: String = "AUTOMATIC"
)
