/*
 * Start and end of a session, in hours from session-date midnight.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase

internal data class SessionTimeWindow(
    val startHour: Double,
    val endHour: Double,
)
