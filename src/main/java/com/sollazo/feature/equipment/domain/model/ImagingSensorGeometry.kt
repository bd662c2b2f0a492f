/*
 * Holds a sensor's width and height in millimetres as a pair.
 */
package com.sollazo.feature.equipment.domain.model

data class ImagingSensorGeometry(
    val sensorWidthMm: Double,
    val sensorHeightMm: Double,
)
