/*
 * Holds the augmented overlay brightness as a Float in the 0 to 100 range, loading it once from
 * preferences and saving each change. The saved value is clamped to that range only when it is
 * loaded; the setter stores and shows whatever value it is given.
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

class AugmentedOverlaySettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The default of 100 equals the upper bound, so the overlay starts there until the stored
     * value is loaded.
     */
    data class AugmentedOverlaySettingsUiState(
        val overlayBrightness: Float = OVERLAY_BRIGHTNESS_DEFAULT,
    )

    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)
    private val preferences = preferenceScope.activePreferences

    private val mutableUiState = MutableStateFlow(AugmentedOverlaySettingsUiState())
    val uiState: StateFlow<AugmentedOverlaySettingsUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            val savedBrightness = preferences.getFloat(
                PREFERENCE_OVERLAY_BRIGHTNESS,
                OVERLAY_BRIGHTNESS_DEFAULT,
            )
            // coerceIn moves an out-of-range stored value to the nearest bound: 130 becomes 100,
            // -5 becomes 0, and 40 stays 40.
            mutableUiState.update {
                it.copy(
                    overlayBrightness = savedBrightness.coerceIn(
                        OVERLAY_BRIGHTNESS_MIN,
                        OVERLAY_BRIGHTNESS_MAX,
                    ),
                )
            }
        }
    }

    companion object {
        private const val PREFERENCE_OVERLAY_BRIGHTNESS = "OverlayBrightnessAugmented"
        private const val OVERLAY_BRIGHTNESS_DEFAULT = 100F
        private const val OVERLAY_BRIGHTNESS_MIN = 0F
        private const val OVERLAY_BRIGHTNESS_MAX = 100F
    }


    /**
     * copy keeps any other fields; the value goes to both the flow and the preferences unchanged.
     */
    fun setOverlayBrightness(value: Float) {
        mutableUiState.update { it.copy(overlayBrightness = value) }
        preferences.edit().putFloat(PREFERENCE_OVERLAY_BRIGHTNESS, value).apply()
    }
}
