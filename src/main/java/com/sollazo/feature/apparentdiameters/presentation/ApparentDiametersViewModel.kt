/*
 * Connects the apparent-diameters screen to its interactor and runs the guided tour itself. Screen
 * state is the interactor's StateFlow, and user actions go straight to the interactor. Tour state
 * lives in a private-to-module MutableStateFlow exposed read-only. Completing or skipping hides
 * the tour and saves a completion flag, and restarting shows it again from step 0 of 3.
 */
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
    internal val preferences: SharedPreferences
) : ViewModel() {

    val uiState: StateFlow<ApparentDiametersUiState> = interactor.state

    internal val mutableTourState = MutableStateFlow(GuidedTourState())
    val tourState: StateFlow<GuidedTourState> = mutableTourState

    fun completeTour() {
        mutableTourState.update { GuidedTourState(false) }
        UiHelpers.putBooleanPref(preferences, "v4_diameters_tour_completed", true)
    }

    // The screen's actions, handed to the interactor.
    fun updateSliderValue(position: Float) = interactor.setScalePosition(position)

    fun onObjectClicked(objectId: Int) = interactor.selectObject(objectId)

    /**
     * Dismissing the banner calls reset, not clear; clear is used only when the ViewModel is
     * cleared.
     */
    fun dismissInfoBanner() = interactor.reset()

    fun reload() = interactor.refresh()

    // The guided tour's steps; the last step's "next" completes it.
    fun advanceTourStep() {
        val tour = mutableTourState.value
        // With 3 steps, "next" on step 2 gives 3 >= 3, so the tour completes instead of moving to
        // a step that does not exist.
        if (tour.currentStep + 1 >= tour.totalSteps) completeTour()
        else mutableTourState.update { it.copy(currentStep = it.currentStep + 1) }
    }

    fun goBackTourStep() {
        mutableTourState.update { it.copy(currentStep = (it.currentStep - 1).coerceAtLeast(0)) }
    }

    fun skipTour() = completeTour()

    fun restartTour() {
        mutableTourState.update { GuidedTourState(isVisible = true, currentStep = 0, totalSteps = 3) }
    }

    override fun onCleared() {
        interactor.clear()
    }
}
