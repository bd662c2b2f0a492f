/*
 * Pairs a label with a display value, both held as strings.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model

data class SatelliteFactRow(
    val label: String,
    val value: String,
)
