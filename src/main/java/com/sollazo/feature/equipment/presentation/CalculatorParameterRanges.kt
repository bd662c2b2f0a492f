/*
 * Holds inclusive Double ranges for calculator inputs, and maps each input name through a getter
 * onto one numbered range.
 */
package com.sollazo.feature.equipment.presentation

internal object CalculatorParameterRanges {
    /**
     * Closed ranges, so both ends pass a contains check: 4.0 and 5000.0 are inside.
     */
    val rangeFrom4To5000 = 4.0..5000.0
    val rangeFrom25To500 = 25.0..500.0
    val rangeFrom3To50 = 3.0..50.0
    val rangeFrom2To35 = 2.0..35.0
    val rangeFrom1To10 = 1.0..10.0
    val rangeFrom0_3To5 = 0.3..5.0

    // The names the calculators read the ranges under.
    val focalLength get() = rangeFrom4To5000
    val aperture get() = rangeFrom25To500
    val sensorWidth get() = rangeFrom3To50
    val sensorHeight get() = rangeFrom2To35
    val pixelSize get() = rangeFrom1To10
    val barlowFactor get() = rangeFrom0_3To5
}
