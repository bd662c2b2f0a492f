/*
 * Holds the Julian-date range and the bright and faint magnitude limits of a chart.
 */
package com.sollazo.designsystem.component.variablestar

internal data class ObservedChartBounds(
    val jdMin: Double,
    val jdMax: Double,
    val magBright: Float,
    val magFaint: Float,
)
