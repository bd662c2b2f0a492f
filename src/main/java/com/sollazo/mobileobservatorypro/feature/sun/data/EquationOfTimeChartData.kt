package com.sollazo.mobileobservatorypro.feature.sun.data

/**
 * Equation of Time chart data for a full year
 */
data class EquationOfTimeChartData(
    val yearlyValues: List<EquationOfTimePoint>,
    val currentDayOfYear: Int,
    val currentValue: Double,
)
