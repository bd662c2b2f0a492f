/*
 * Holds a locale and produces localized number strings for buildPropertyRows.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

import java.text.NumberFormat
import java.util.Locale

internal class SolarSystemPhysicalValueFormatter(
    val locale: Locale,
    val units: SolarSystemPhysicalUnitFormatter,
) {
    /**
     * Rounds to whole numbers and is reused for every call on this formatter. formatNumber instead
     * creates a fresh NumberFormat each call.
     */
    val numberFormat: NumberFormat = NumberFormat.getIntegerInstance(locale)

    /**
     * Formats a value for the locale with at most [maxFractionDigits] fraction digits.
     */
    fun formatNumber(value: Double, maxFractionDigits: Int): String =
        NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = maxFractionDigits
        }.format(value)
}
