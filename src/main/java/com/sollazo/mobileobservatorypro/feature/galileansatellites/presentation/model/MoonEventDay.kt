package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model

import com.sollazo.mobileobservatorypro.tools.MoonEvent

/**
 * Groups Galilean moon events that occur on the same calendar day.
 */
data class MoonEventDay(
    val date: String,       // formatted date string for display
    val events: List<MoonEvent>,
    val jd: Double          // Julian Date of the first event (for sorting)
)
