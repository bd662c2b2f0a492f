/*
 * Pairs a title with its detail text for showing one orbit family.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

internal data class OrbitFamilyDisplay(
    val title: String,
    val detail: String,
)
