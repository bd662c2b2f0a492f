/*
 * One labeled phase time, as display text and a JD value.
 */
package com.sollazo.feature.events.presentation

data class TimeSelectionPhaseOption(
    val label: String,
    val time: String,
    val jd: Double
)
