/*
 * Groups the manual and displayed Bortle class with the automatic-mode and premium-user flags as
 * one immutable value.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

internal data class SkyQualityAtmosphereState(
    val manualBortleClass: Int,
    val displayedBortleClass: Int,
    val isAutomatic: Boolean,
    val isPremiumUser: Boolean
)
