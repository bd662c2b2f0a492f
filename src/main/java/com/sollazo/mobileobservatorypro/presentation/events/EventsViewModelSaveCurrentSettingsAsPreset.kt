/*
 * Saves the current event selection as a named user preset, refusing names that already exist. On
 * success it stores only the enabled event types and the stop-day offset, then closes the dialog
 * and marks the filter as custom with the new preset id.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.UserEventPreset
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun EventsViewModel.saveCurrentSettingsAsPreset(presetName: String) {
    // Check if preset with same name already exists
    if (presetRepository.findPresetByName(presetName, null)) {
        _uiState.update { it.copy(presetNameError = context.getString(R.string.preset_name_exists)) }
        return
    }

    // Keep only the events that are switched on
    val enabledEvents = _uiState.value.eventSettings.selection
        .filter { it.value }
        .keys

    val newPreset = UserEventPreset(
        name = presetName,
        eventTypes = enabledEvents,
        stopOffsetDays = _uiState.value.stopDays
    )
    val presetId = presetRepository.savePreset(newPreset)
    Timber.tag("EventsViewModel").d("Preset saved with ID: $presetId")

    // CUSTOM marks that this saved preset, identified by savedPresetId, is now the active filter.
    _uiState.update { state ->
        state.copy(
            showSavePresetDialog = false,
            currentPresetFilter = EventFilterPreset.CUSTOM,
            savedPresetId = presetId
        )
    }
}
