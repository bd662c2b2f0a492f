/*
 * Pairs an object id with a distance that defaults to zero.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class CelestialObjectClickInfo(
    val id: String,
    val distance: Float = 0f,
)
