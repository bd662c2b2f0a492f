/*
 * Groups one date's events with its sun and moon rise/set times, moon phase icon and jd.
 */
package com.sollazo.feature.events.presentation.models

import com.sollazo.feature.events.presentation.EventUiModel

data class DayEventsGroup(
    val date: String,
    val sunRise: String?,
    val sunSet: String?,
    val moonRise: String?,
    val moonSet: String?,
    val moonPhaseIcon: Int,
    val events: List<EventUiModel>,
    val jd: Double,
)
