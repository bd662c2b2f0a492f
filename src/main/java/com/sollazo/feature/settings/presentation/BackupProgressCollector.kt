/*
 * Builds a collector that copies each emitted backup progress value into the view model's UI
 * state, replacing the previous value.
 */
package com.sollazo.feature.settings.presentation

import com.sollazo.backup.domain.model.BackupProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

@Suppress("FunctionName")
internal fun BackupProgressCollector(
    viewModel: SettingsViewModel
) = FlowCollector<BackupProgress> { p ->
        viewModel.mutableUiState.update { it.copy(backupProgress = p) }
    }
