/*
 * Deletes a preset by id, clears any UI-state references to it and always closes the pending
 * delete.
 */
package com.sollazo.mobileobservatorypro.feature.search

import kotlinx.coroutines.flow.update

internal suspend fun SearchViewModelImpl.deleteAreaPreset(id: Long) {
    userPresetRepository.deletePresetById(id)
    // The edit backup is discarded only if the preset being edited is the one deleted.
    if (_uiState.value.presetToEdit?.id == id) {
        editBackup = null
    }
    _uiState.update {
        it.copy(
            activeUserPresetId = when {
                it.activeUserPresetId == id -> null
                else -> it.activeUserPresetId
            },
            presetToDelete = null,
            presetToEdit = when {
                it.presetToEdit != null && it.presetToEdit.id == id -> null
                else -> it.presetToEdit
            }
        )
    }
}
