/*
 * Holds the planisphere's star display settings. It reads four values from the injected
 * SharedPreferences once, at construction, and exposes them as a read-only StateFlow. Each update
 * method first replaces its field in the in-memory state, so collectors see the change, and then
 * writes the same value back through its preference item. The two Float settings fall back to
 * fixed defaults when no key is stored and are clamped to fixed ranges when one is.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlanisphereStarsSettingsViewModel @Inject constructor(
    private val preferences: SharedPreferences
) : ViewModel() {

    /**
     * The initial state is built synchronously from preferences, so uiState already holds a value
     * before any update call.
     */
    private val _uiState = MutableStateFlow(
        PlanisphereStarsSettingsUiState(
            showStars = PreferenceItemCheckBox.ShowStars.getCurrentValue(preferences),
            showStarLabels = PreferenceItemCheckBox.ShowStarsLabels.getCurrentValue(preferences),
            magnitudeLimit = if (preferences.contains(SkyViewPreferenceValueItem.StarsMagnitudeLimit.preferenceKey)) {
                SkyViewPreferenceValueItem.StarsMagnitudeLimit
                    .getCurrentValue(preferences)
                    .coerceIn(2f, 7f)
            } else {
                7f
            },
            absoluteStarSize = if (preferences.contains(SkyViewPreferenceValueItem.AbsoluteStarSize.preferenceKey)) {
                SkyViewPreferenceValueItem.AbsoluteStarSize
                    .getCurrentValue(preferences)
                    .coerceIn(0.1f, 2.0f)
            } else {
                0.6f
            }
        )
    )

    val uiState: StateFlow<PlanisphereStarsSettingsUiState> = _uiState.asStateFlow()

    fun updateShowStars(showStars: Boolean) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(showStars = showStars)
            }
            PreferenceItemCheckBox.ShowStars.setCurrentValue(preferences, showStars)
        }
    }

    fun updateShowStarLabels(showStarLabels: Boolean) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(showStarLabels = showStarLabels)
            }
            PreferenceItemCheckBox.ShowStarsLabels.setCurrentValue(preferences, showStarLabels)
        }
    }

    /**
     * The value is stored as passed in, and the 2 to 7 clamp applies only when a later instance
     * reads it at construction.
     */
    fun updateMagnitudeLimit(magnitudeLimit: Float) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(magnitudeLimit = magnitudeLimit)
            }
            SkyViewPreferenceValueItem.StarsMagnitudeLimit.setCurrentValue(preferences, magnitudeLimit)
        }
    }

    fun updateAbsoluteStarSize(absoluteStarSize: Float) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(absoluteStarSize = absoluteStarSize)
            }
            SkyViewPreferenceValueItem.AbsoluteStarSize.setCurrentValue(preferences, absoluteStarSize)
        }
    }
}
