/*
 * Carries the fields shown for one satellite found by a search, identified by its NORAD number.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model

data class SatelliteSearchResult(
    val norad: Int,
    val name: String,
    val orbitClass: String,
    val operator: String,
    val purpose: String
)
