package com.sollazo.domain.model

/**
 * Domain model for celestial objects
 */
data class CelestialObject(
    val id: String,
    val name: String,
    val type: CelestialObjectType,
    val coordinates: CelestialCoordinates,
    val magnitude: Double? = null,
    val description: String? = null,
    val constellation: String? = null
)
