/*
 * Holds one summary row: labelRes paired with the value text shown beside it.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarEclipsePathSummaryEntry(
    val labelRes: Int,
    val value: String,
)
