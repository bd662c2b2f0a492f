/*
 * Describes a labelled local visibility interval as Julian days plus formatted start and end
 * times.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class EclipseLocalVisibilityWindow(
    val startJd: Double,
    val endJd: Double,
    val label: String,
    val startTime: String,
    val endTime: String
) {
    val instantaneous: Boolean = startTime == endTime
}
