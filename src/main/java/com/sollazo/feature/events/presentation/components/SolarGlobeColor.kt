/*
 * An RGBA color with each channel stored as a separate Float.
 */
package com.sollazo.feature.events.presentation.components

data class SolarGlobeColor(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float,
)
