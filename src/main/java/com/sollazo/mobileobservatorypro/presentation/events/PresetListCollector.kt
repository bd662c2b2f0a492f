/*
 * Stores each emitted list of user presets in the UI state and leaves every other field of that
 * state unchanged.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.models.UserEventPreset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class PresetListCollector(
    private val viewModel: EventsViewModel
) : FlowCollector<List<UserEventPreset>> {

    override suspend fun emit(value: List<UserEventPreset>) {
        Timber.tag("EventsViewModel").d("User presets updated: ${value.size} presets")
        // update retries the copy if another writer changed the state in the meantime, so that
        // change is not lost.
        viewModel.uiStateFlow.update {
            it.copy(userPresets = value)
        }
    }
}
