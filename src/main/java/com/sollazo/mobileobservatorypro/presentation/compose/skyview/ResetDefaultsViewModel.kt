/*
 * Resets sky view preferences on a coroutine and reports progress through a state flow.
 * resetAllToDefaults marks isResetting and closes the dialog. It then removes two asterism keys
 * from the injected SharedPreferences and calls clearStylePreferences on a PreferenceScope built
 * from those same preferences. Only after both steps succeed does it set resetComplete.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ResetDefaultsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val preferences: SharedPreferences = defaultPreferences
    private val preferenceScope = PreferenceScope(
        defaultPreferences,
        SkyViewStylePreferences.wrapPreferences(defaultPreferences))

    /**
     * Public so the composable can set flags directly, while uiState is a read-only view of the
     * same flow.
     */
    val mutableUiState = MutableStateFlow(ResetDefaultsUiState())
    val uiState: StateFlow<ResetDefaultsUiState> = mutableUiState.asStateFlow()

    fun resetAllToDefaults() {
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isResetting = true, showConfirmationDialog = false)

            try {
                // The core-ktx edit block applies both removals together when the lambda returns.
                preferences.edit {
                    remove("AsterismLineColor")
                    remove("AsterismLinesAlpha")
                }

                preferenceScope.clearStylePreferences()

                mutableUiState.value = mutableUiState.value.copy(isResetting = false, resetComplete = true)
            } catch (e: Exception) {
                mutableUiState.value = mutableUiState.value.copy(isResetting = false)
            }
        }
    }
}
