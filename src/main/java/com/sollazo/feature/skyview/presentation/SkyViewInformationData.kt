/*
 * Text readouts for the sky view information display; only twilight may be null, and isVisible
 * defaults to true.
 */
package com.sollazo.feature.skyview.presentation

data class SkyViewInformationData(
    val siderealTime: String = "",
    val raDecCenter: String = "",
    val azAltCenter: String = "",
    val fieldOfView: String = "",
    val sunAzAlt: String = "",
    val twilight: String? = null,
    val isVisible: Boolean = true,
)
