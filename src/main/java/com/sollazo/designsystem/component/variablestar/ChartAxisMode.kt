/*
 * Picks a chart axis: Time carries start and end dates, current phase, period in days and cycle
 * count, while Phase carries no data.
 */
package com.sollazo.designsystem.component.variablestar

sealed interface ChartAxisMode {
    data class Time(
        val startJD: Double,
        val endJD: Double,
        val currentPhase: Double,
        val periodDays: Float,
        val displayCycles: Int,
    ) : ChartAxisMode

    data object Phase : ChartAxisMode
}
