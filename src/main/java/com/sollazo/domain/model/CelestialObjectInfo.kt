package com.sollazo.domain.model

/**
 * Additional info for display
 */
data class CelestialObjectInfo(
    val riseTime: String,
    val setTime: String,
    val altitude: String,
    val direction: String
)
