package com.sollazo.mobileobservatorypro.satellites

/**
 * An instant in the shape the satellite and VSOP87 code expects: [julianDate] is the Julian date
 * (UT) minus 2450000, [julianDayOffset] the difference TT - UT in days, so
 * julianDayOffset + julianDayBase() is the dynamical time the series take.
 */
open class Times {
    /** Julian date (UT) - 2450000. */
    @JvmField
    var julianDate: Double = 1545.0

    /** TT - UT, in days. */
    @JvmField
    var julianDayOffset: Double = 0.0

    open fun reset() {
        julianDate = 1545.0
        julianDayOffset = 0.0
    }

    /** The UT Julian date - 2450000. */
    fun julianDayBase(): Double = julianDate

    /** The date as a year with fraction (Julian years from J2000.0, dynamical time). */
    fun decimalYear(): Double = 2000.0 + (julianDate + julianDayOffset - 1545.0) / 365.25

    /** Equinox the positions are referred to: the equinox of the date. */
    fun getEpochYear(): Double = decimalYear()
}
