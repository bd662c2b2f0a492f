/*
 * Pairs a display label with the URL it links to.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model

data class SatelliteSourceLink(
    val label: String,
    val url: String,
)
