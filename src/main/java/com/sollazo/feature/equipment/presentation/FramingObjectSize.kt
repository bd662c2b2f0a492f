/*
 * Gives an object's angular width and height in arcminutes.
 */
package com.sollazo.feature.equipment.presentation

data class FramingObjectSize(
    val widthArcmin: Double,
    val heightArcmin: Double
)
