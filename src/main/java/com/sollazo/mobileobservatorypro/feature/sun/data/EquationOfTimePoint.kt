package com.sollazo.mobileobservatorypro.feature.sun.data

/**
 * Equation of Time single data point
 */
data class EquationOfTimePoint(
    val dayOfYear: Int,
    val month: Int,
    val value: Double,
)
