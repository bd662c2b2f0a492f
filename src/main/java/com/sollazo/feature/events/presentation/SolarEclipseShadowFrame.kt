/*
 * Sun and Moon center coordinates in three dimensions at one offset in hours.
 */
package com.sollazo.feature.events.presentation

data class SolarEclipseShadowFrame(
    val timeOffsetHours: Double,
    val sunCenterX: Float,
    val sunCenterY: Float,
    val sunCenterZ: Float,
    val moonCenterX: Float,
    val moonCenterY: Float,
    val moonCenterZ: Float
)
