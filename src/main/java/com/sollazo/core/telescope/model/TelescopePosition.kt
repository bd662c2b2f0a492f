/*
 * Holds mount coordinates, with timestamp defaulting to wall-clock milliseconds at construction.
 */
package com.sollazo.core.telescope.model

data class TelescopePosition(
    val raHours: Double,
    val decDegrees: Double,
    val azDegrees: Double? = null,
    val altDegrees: Double? = null,
    val isSlewing: Boolean = false,
    val timestamp: Long = System.currentTimeMillis()
)
