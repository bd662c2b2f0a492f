/*
 * A year and month, with optional day, hour and minute plus a precision.
 */
package com.sollazo.mobileobservatorypro.feature.help.model

data class HelpDateSpec(
    val year: Int,
    val month: Int,
    val day: Int? = null,
    val hour: Int? = null,
    val minute: Int? = null,
    val precision: HelpDatePrecision,
)
