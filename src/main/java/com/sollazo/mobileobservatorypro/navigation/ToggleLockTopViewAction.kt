/*
 * Flips the top-view lock in the solar-system view model's UI state, saves the new value under its
 * preference key and logs it.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ToggleLockTopViewAction(
    private val receiver: SolarSystem3DViewModel
) : () -> Unit {
    override fun invoke() {
        val uiState = receiver.mutableUiState
        // Any exception is logged rather than thrown; if it occurs after the state update, the new
        // flag stays in the UI but is not saved.
        try {
            val newValue = !uiState.value.isLockTopView
            uiState.update { state -> state.copy(isLockTopView = newValue) }
            val editor = receiver.preferences.edit()
            editor.putBoolean("LockTopDownViewNewSolarSystemOpenGLView", newValue)
            editor.apply()
            Timber.tag("SolarSystem3DViewModel").d("Lock top view: $newValue")
        } catch (e: Exception) {
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle lock top view")
        }
    }
}
