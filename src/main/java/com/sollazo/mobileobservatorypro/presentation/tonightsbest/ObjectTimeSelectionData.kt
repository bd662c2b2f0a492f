package com.sollazo.mobileobservatorypro.presentation.tonightsbest

/**
 * Current and best observing time of a celestial object
 */
data class ObjectTimeSelectionData(
    val currentTime: String,
    val currentTimeJD: Double,
    val bestObservingTime: String?,
    val bestObservingTimeJD: Double?,
    val celestialObjectId: String,
    val enableLiveMode: Boolean = false
)
