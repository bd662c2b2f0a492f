/*
 * Keeps the state of the planisphere's reset-to-defaults dialog in a StateFlow and runs the reset.
 * Callers show the confirmation dialog, then either hide it or call performReset. performReset
 * hides the dialog and then lets ResetAllToDefaultsLambda clear the stored keys and write its
 * status into the same mutableUiState.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Both preference stores and mutableUiState are internal so that ResetAllToDefaultsLambda can edit
 * them; the UI sees only the read-only uiState.
 */
class PlanisphereResetDefaultsViewModel @Inject constructor(@PlanispherePreferences internal val preferences: SharedPreferences, internal val defaultPreferences: SharedPreferences) : ViewModel() {
    internal val mutableUiState: MutableStateFlow<PlanisphereResetDefaultsUiState>
    val uiState: StateFlow<PlanisphereResetDefaultsUiState>

    init {
        val value = MutableStateFlow(PlanisphereResetDefaultsUiState())
        mutableUiState = value
        uiState = value.asStateFlow()
    }

    fun showConfirmationDialog() {
        mutableUiState.update { it.copy(showConfirmationDialog = true) }
    }

    fun hideConfirmationDialog() {
        mutableUiState.update { it.copy(showConfirmationDialog = false) }
    }

    /** Confirmed in the dialog: closes it and removes the planisphere settings (ResetAllToDefaultsLambda). */
    fun performReset() {
        hideConfirmationDialog()
        ResetAllToDefaultsLambda(this).resetAll()
    }
}
