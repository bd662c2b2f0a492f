/*
 * Groups a meteor shower's from, max and to dates, kept as strings, with its zhr.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

data class MeteorShowerData(
    val fromDate: String,
    val maxDate: String,
    val toDate: String,
    val zhr: Float
)
