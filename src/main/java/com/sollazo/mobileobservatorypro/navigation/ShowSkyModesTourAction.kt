/*
 * Starts the sky modes guided tour on the sky view model when the stored flags and mode settings
 * call for it. It reads completion, pending and mode keys from the model's shared preferences and
 * leaves everything unchanged unless all conditions hold. When they hold, it writes the tour kind
 * and then a visible tour state at step zero.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.designsystem.component.GuidedTourState
import com.sollazo.feature.skyview.SkyViewTourKind
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import kotlinx.coroutines.flow.update

class ShowSkyModesTourAction(
    private val model: SkyViewViewModel
) {
    suspend operator fun invoke() {
        val sharedPrefs = model.sharedPreferences
        val currentTourState = model.mutableTourState
        // Both flags default to false, so when the keys are absent the tour counts as not
        // completed and no update tour is pending.
        val tourCompleted = sharedPrefs.getBoolean("v4_skyview_sky_mode_tour_completed", false)
        val pendingUpdateTour = sharedPrefs.getBoolean("v4_skyview_sky_mode_update_tour_pending", false)
        val hasExplicitModePreference = sharedPrefs.contains("v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE")
        val hasLegacyModePreference = sharedPrefs.contains("v4_PREFERENCE_NATURALVIEW") ||
            SkyViewPresentationMode.isLegacyPresentationMode(sharedPrefs)
        // Show the tour when an update tour is pending, or when only a legacy mode setting exists
        val shouldStartFirstRunTour = !tourCompleted &&
            !currentTourState.value.isVisible &&
            (pendingUpdateTour || (!hasExplicitModePreference && hasLegacyModePreference))
        // For example, not completed, no visible tour, no pending flag, no explicit mode key but
        // the naturalview key present gives true. Adding the explicit key makes it false. A tour
        // already visible is never restarted.
        if (shouldStartFirstRunTour) {
            // The kind is set before the state turns visible, so it is already in place when
            // visibility changes.
            model.mutableTourKind.value = SkyViewTourKind.SKY_MODES
            // The state is replaced, not merged, so any earlier step is dropped and the tour
            // begins at step 0.
            currentTourState.update {
                GuidedTourState(isVisible = true, currentStep = 0)
            }
        }
    }
}
