/*
 * Carries manual and displayed Bortle classes plus automatic and premium flags.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class SkyQualityAtmosphereState(
    val manualBortleClass: Int,
    val displayedBortleClass: Int,
    val isAutomatic: Boolean,
    val isPremiumUser: Boolean
)
