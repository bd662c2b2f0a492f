package com.sollazo.domain.model

/**
 * Abstraction for adjusting date and time.
 */
interface TimeAdjuster {
    /**
     * Implementations receive observer position and resolution through these setters.
     */
    fun setLatitude(latit: Double)
    fun setLongitude(longit: Double)
    fun setElevation(elevation: Double)
    fun setResolution(resolution: Int)
}
