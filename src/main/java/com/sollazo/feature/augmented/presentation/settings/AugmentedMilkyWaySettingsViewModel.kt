/*
 * Loads and saves the Milky Way toggle and brightness the same way as the marker-line settings,
 * but keeps its two keys private in this class.
 */
package com.sollazo.feature.augmented.presentation.settings

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AugmentedMilkyWaySettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)
    private val preferences = preferenceScope.activePreferences

    private val mutableUiState = MutableStateFlow(AugmentedMilkyWaySettingsUiState())
    val uiState: StateFlow<AugmentedMilkyWaySettingsUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Brightness is stored as a Float but held as an Int; toInt truncates, so a stored
            // 49.9 shows as 49.
            mutableUiState.update {
                AugmentedMilkyWaySettingsUiState(
                    showMilkyWay = preferences.getBoolean(PREFERENCE_SHOW_MILKY_WAY, true),
                    brightness = preferences.getFloat(PREFERENCE_MILKY_WAY_BRIGHTNESS, 50F).toInt(),
                )
            }
        }
    }

    /**
     * Unlike the marker-line keys, these are private, so only this class reads or writes them.
     */
    companion object {
        private const val PREFERENCE_SHOW_MILKY_WAY = "v4_preferenceShowMilkywayAugmented"
        private const val PREFERENCE_MILKY_WAY_BRIGHTNESS = "MilkyWayBrightnessAugmented"
    }


    fun setShowMilkyWay(value: Boolean) {
        mutableUiState.update { it.copy(showMilkyWay = value) }
        preferences.edit().putBoolean(PREFERENCE_SHOW_MILKY_WAY, value).apply()
    }

    /**
     * The flow gets the truncated value while the preference keeps the full Float: 72.6 shows as
     * 72, but 72.6 is what is saved and reloaded.
     */
    fun setMilkyWayBrightness(value: Float) {
        mutableUiState.update { it.copy(brightness = value.toInt()) }
        preferences.edit().putFloat(PREFERENCE_MILKY_WAY_BRIGHTNESS, value).apply()
    }
}
