/*
 * Writes the augmented-sky-view toggle to shared preferences, then starts or stops the sky view's
 * auto popup manager to match it, and clears the auto popup selection when the toggle is off.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.SharedPreferences
import androidx.compose.runtime.State
import androidx.core.content.edit
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

internal class AugmentedSkyViewPreferenceSaver(
    private val sharedPreferences: SharedPreferences,
    private val popupViewModel: CelestialObjectPopupViewModel,
    private val skyViewState: State<SkyViewOpenGL?>,
    private val showAugmentedSkyView: State<Boolean>,
) {
    fun save() {
        val skyView = skyViewState.value
        // This is null while no sky view is attached, and then start and stop are skipped. The
        // preference write and the selection clearing still run.
        val autoPopupManager = skyView?.autoPopupManager

        sharedPreferences.edit {
            putBoolean("v4_preferenceShowQuickPopupSkyMapAugmented", showAugmentedSkyView.value)
        }

        if (showAugmentedSkyView.value) {
            autoPopupManager?.start()
        } else {
            autoPopupManager?.stop()
            popupViewModel.clearAutoPopupSelection()
        }
    }
}
