package com.sollazo.designsystem.component

/**
 * Data class representing a single orbital element.
 * @param label The label of the orbital element (e.g., "Semi-major axis", "Eccentricity")
 * @param value The formatted value string with units (e.g., "149,598,261 km", "0.0167")
 * @param secondaryValue Optional secondary value (e.g., "1.00 AU" for distance, "29.78 km/s" for velocity)
 * @param description Optional description or context
 */
data class OrbitalElement(
    val label: String,
    val value: String,
    val secondaryValue: String? = null,
    val description: String? = null
)
