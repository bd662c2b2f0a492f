/*
 * Groups eclipse metrics under a section title and subtitle.
 */
package com.sollazo.feature.events.presentation.components

internal data class EclipseMetricSection(
    val title: String,
    val subtitle: String,
    val metrics: List<EclipseMetricItem>,
)
