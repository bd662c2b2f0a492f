package com.sollazo.mobileobservatorypro.feature.moon.presentation

/**
 * Persists the visibility flag for the **Moon Features** section.
 */
internal suspend fun MoonViewModel.applyMoonFeaturesToggle(visible: Boolean) {
    // Only stores the flag; UI state is not touched here.
    preferences.setShowMoonFeatures(visible)
}
