package com.sollazo.mobileobservatorypro.database

import java.util.Locale

/**
 * SQL pieces for DataBaseDeepSkyHelper.queryFiltered: one filter of the search is a right-ascension
 * range in radians (the sky-area search hands its RA ranges), compared with the RA column.
 */
object DataDeepSkyHelpers {
    fun whereTextForFilter(filter: Any?): String {
        val range = filter as ClosedFloatingPointRange<*>
        return String.format(
            Locale.US,
            "(RA >= %.12f AND RA <= %.12f)",
            (range.start as Number).toDouble(),
            (range.endInclusive as Number).toDouble()
        )
    }
}
