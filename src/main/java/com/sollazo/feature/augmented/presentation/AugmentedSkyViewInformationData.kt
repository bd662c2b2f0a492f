package com.sollazo.feature.augmented.presentation

/**
 * Data class to hold information from the AugmentedSkyView for display.
 */
data class AugmentedSkyViewInformationData(
    val siderealTime: String = "",
    val raDecCenter: String = "",
    val azAltCenter: String = "",
    val fieldOfView: String = "",
    val sunAzAlt: String = "",
    val twilight: String? = null,
    val isVisible: Boolean = true
)
