package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun EventsViewModel.renamePreset(presetName: String, presetId: Long) {
    // Check if a preset with the new name already exists (but is not the preset being renamed)
    if (presetRepository.findPresetByName(presetName, presetId)) {
        // Show error
        _uiState.update { curr ->
            curr.copy(error = context.getString(R.string.preset_name_exists))
        }
        // presetToRename stays set, so the rename state is kept.
        return
    }

    presetRepository.renamePreset(
        presetId = presetId, 
        newName = presetName
    )

    Timber.tag("EventsViewModel").d("Preset renamed successfully")
    
    // Also clears any earlier error, including a name-exists error.
    _uiState.update { it.copy(presetToRename = null, error = null) }
}
