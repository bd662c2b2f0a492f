/*
 * Builds a collector that copies each emitted restore progress value into the view model's UI
 * state, replacing the previous value.
 */
package com.sollazo.feature.settings.presentation

import com.sollazo.backup.domain.model.RestoreProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

@Suppress("FunctionName")
internal fun RestoreProgressCollector(
    viewModel: SettingsViewModel
) = FlowCollector<RestoreProgress> { p ->
        viewModel.mutableUiState.update { it.copy(restoreProgress = p) }
    }
