/*
 * Pairs a fact's label with its value, both as strings.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

internal data class SolarSystemFact(
    val label: String,
    val value: String,
)
