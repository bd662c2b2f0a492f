/*
 * Holds three exposure values for one integer declination; being private, it is usable only within
 * this file.
 */
package com.sollazo.feature.equipment.presentation

private data class ExposureChartPoint(
    val declination: Int,
    val npf: Double,
    val rule500: Double,
    val rule300: Double
)
