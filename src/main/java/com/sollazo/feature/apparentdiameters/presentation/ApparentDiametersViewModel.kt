package com.sollazo.feature.apparentdiameters.presentation

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import com.sollazo.designsystem.component.GuidedTourState
import com.sollazo.feature.apparentdiameters.presentation.model.ApparentDiametersUiState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import unnamed.UiHelpers

class ApparentDiametersViewModel @Inject constructor(
    private val interactor: ApparentDiametersInteractor,
    private val preferences: SharedPreferences
) : ViewModel() {

    /**
     * The interactor's flow is exposed as is, so screen state has a single source.
     */
    val uiState: StateFlow<ApparentDiametersUiState> = interactor.state

    private val _tourState = MutableStateFlow(GuidedTourState())
    val tourState: StateFlow<GuidedTourState> = _tourState

    fun completeTour() {
        // The tour is hidden in state first, then the completion flag is written to preferences.
        _tourState.update { GuidedTourState(false) }
        UiHelpers.putBooleanPref(preferences, "v4_diameters_tour_completed", true)
    }

    /**
     * The interactor is injected rather than owned, so it is released here explicitly.
     */
    override fun onCleared() {
        interactor.clear()
    }
}
