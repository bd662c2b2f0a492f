/*
 * Holds one component of a double star, every field nullable and defaulting to null.
 */
package com.sollazo.designsystem.component

data class DoubleStarComponentData(
    val componentName: String? = null,
    val mag1: Float? = null,
    val mag2: Float? = null,
    val magDiff: Float? = null,
    val separation: Float? = null,
    val positionAngle: Float? = null,
    val spectralType: String? = null
)
