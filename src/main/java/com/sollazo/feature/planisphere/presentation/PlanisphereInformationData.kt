/*
 * Carries display strings for the planisphere information readout; each text defaults to empty,
 * twilight to null and isVisible to true.
 */
package com.sollazo.feature.planisphere.presentation

data class PlanisphereInformationData(
    val siderealTime: String = "",
    val raDecCenter: String = "",
    val azAltCenter: String = "",
    val fieldOfView: String = "",
    val sunAzAlt: String = "",
    val twilight: String? = null,
    val isVisible: Boolean = true
)
