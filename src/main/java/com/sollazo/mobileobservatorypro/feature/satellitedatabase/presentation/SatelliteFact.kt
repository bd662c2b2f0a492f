/*
 * Holds one display label and its value, both as plain strings.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

private data class SatelliteFact(
    val label: String,
    val value: String,
)
