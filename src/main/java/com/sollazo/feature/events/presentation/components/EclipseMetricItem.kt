/*
 * Holds the label, value and description of one eclipse metric.
 */
package com.sollazo.feature.events.presentation.components

internal data class EclipseMetricItem(
    val label: String,
    val value: String,
    val description: String,
)
