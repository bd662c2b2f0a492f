package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.models.EventFilterPreset
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Deletes a user preset by id.
 *
 * If the active preset was deleted, the selection will reset to CUSTOM.
 * The related dialog state is also cleared.
 */
internal class DeletePresetJob(
    private val viewModel: EventsViewModel,
    private val presetId: Long
) {
    suspend fun run() {
        val uiFlow = viewModel.uiStateFlow
        // Deletion runs first; if it throws, the UI state is left unchanged, including
        // presetToDelete.
        viewModel.presetRepository.deletePreset(presetId)
        Timber.tag("EventsViewModel").d("Preset deleted successfully")

        // If the deleted preset was active, reset to CUSTOM
        val currentActive = uiFlow.value.activeUserPresetId
        // Only deleting the active preset resets the selection; deleting any other preset keeps
        // activePreset as is.
        if (currentActive != null && currentActive == presetId) {
            uiFlow.update {
                it.copy(activeUserPresetId = null, activePreset = EventFilterPreset.CUSTOM)
            }
        }

        // Clear the related dialog state
        uiFlow.update { it.copy(presetToDelete = null) }
    }
}
