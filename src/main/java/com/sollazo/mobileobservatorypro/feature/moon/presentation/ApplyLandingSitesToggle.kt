/*
 * Saves the user's choice to show or hide Moon landing sites in preferences.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

internal suspend fun MoonViewModel.applyLandingSitesToggle(visible: Boolean) {
    preferences.setShowMoonLandingSites(visible)
}
