/*
 * Mirrors the stored landscape flag in a state flow for the settings screen. The store is picked
 * through AugmentedPreferenceScope, the flag is loaded once at construction, and setShowLandscape
 * updates the flow and then the stored key.
 */
package com.sollazo.feature.augmented.presentation.settings

import kotlinx.coroutines.flow.update
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AugmentedLandscapeSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val preferenceScope: AugmentedPreferenceScope
    private val preferences: SharedPreferences
    private val mutableUiState =
        MutableStateFlow(AugmentedLandscapeSettingsUiState())
    val uiState: StateFlow<AugmentedLandscapeSettingsUiState> =
        mutableUiState.asStateFlow()

    /**
     * Must precede the loading block, since init blocks run in declaration order and the coroutine
     * reads preferences.
     */
    init {
        preferenceScope = AugmentedPreferenceScope(defaultPreferences)
        preferences = preferenceScope.activePreferences
    }

    init {
        viewModelScope.launch {
            while (true) {
                val current = mutableUiState.value
                val updated = AugmentedLandscapeSettingsUiState(
                    showLandscape = preferences.getBoolean(
                        "v4_preferenceShowLandscapeAugmented",
                        false
                    )
                )
                // A missing key reads as false, matching the UiState default. If setShowLandscape
                // changed the state after the snapshot, the swap fails and the key is read again.
                if (mutableUiState.compareAndSet(current, updated)) break
            }
        }
    }

    /**
     * The state changes first so the screen updates at once; apply() stores the key in memory
     * immediately and writes it to disk in the background.
     */
    fun setShowLandscape(value: Boolean) {
        mutableUiState.update { it.copy(showLandscape = value) }
        preferences.edit().putBoolean("v4_preferenceShowLandscapeAugmented", value).apply()
    }
}
