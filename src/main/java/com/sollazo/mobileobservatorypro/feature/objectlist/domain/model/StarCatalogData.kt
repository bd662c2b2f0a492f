/*
 * Holds two catalog values, distanceLy and parallaxArcSec, and either may be null independently.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

data class StarCatalogData(
    val distanceLy: Double?,
    val parallaxArcSec: Double?,
)
