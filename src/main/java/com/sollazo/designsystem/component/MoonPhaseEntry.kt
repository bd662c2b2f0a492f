/*
 * Value holder for one moon phase: name, date-time text, optional extras.
 */
package com.sollazo.designsystem.component

/**
 * Description and icon resource default to null when omitted.
 */
data class MoonPhaseEntry(
    val phaseName: String,
    val dateTime: String,
    val description: String? = null,
    val iconResId: Int? = null,
)
