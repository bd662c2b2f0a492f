/*
 * Saves an edited preset using the view model's current event settings instead of the preset's own
 * types and days. It then closes the editor, marks that preset as the active custom filter and
 * refreshes the events.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.UserEventPreset
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun EventsViewModel.runSaveEditedPreset(preset: UserEventPreset) {
    val currentSettings = uiStateFlow.value.eventSettings
    // Keeps only the types whose toggle is true, so {A=true, B=false} becomes {A}.
    val enabledTypes = currentSettings.enabledEventTypes
        .filterValues { it }
        .keys
    val updatedPreset = UserEventPreset(
        id = preset.id,
        name = preset.name,
        enabledEventTypes = enabledTypes,
        daysAhead = currentSettings.daysAhead,
    )
    presetRepository.updatePreset(updatedPreset)
    Timber
        .tag("EventsViewModel")
        .d("Preset updated successfully")
    // This runs only after updatePreset returns; if that call throws, the editor stays open and
    // the UI state is left unchanged.
    uiStateFlow.update {
        it.copy(
            daysAhead = updatedPreset.daysAhead,
            isPresetEditorVisible = false,
            activeFilterPreset = EventFilterPreset.CUSTOM,
            activePresetId = preset.id,
            editingPreset = null,
        )
    }
    repository.refresh()
    setFilterEnabled(false)
}
