package com.sollazo.designsystem.component

/**
 * Immutable holder for general data values, each already formatted as a string.
 *
 * @property julianDate Julian date
 * @property localSiderealTime Local sidereal time
 * @property equationOfTime Equation of time
 * @property deltaT ΔT value
 * @property obliquity Obliquity
 */
data class GeneralData(
    val julianDate: String,
    val localSiderealTime: String,
    val equationOfTime: String,
    val deltaT: String,
    val obliquity: String
)
