/*
 * Carries a day's formatted sun and moon rise and set times, each nullable, plus an integer moon
 * phase icon.
 */
package com.sollazo.mobileobservatorypro.data.repository

data class DayRiseSetTimes(
    val sunRise: String?,
    val sunSet: String?,
    val moonRise: String?,
    val moonSet: String?,
    val moonPhaseIcon: Int
)
