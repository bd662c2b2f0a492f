/*
 * Pairs a category label with how many satellites fall under it.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model

data class SatelliteCount(
    val label: String,
    val count: Int
)
