/*
 * Renders one observation log as a card. Viewing details writes the log into the view model's
 * shared UI state and opens the detail sheet. Edit passes the log's id, which may be null, upward.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogCard
import kotlinx.coroutines.flow.update

@Composable
private fun LazyItemScope.ObservationLogItem(
    logs: List<ObservationLog>,
    index: Int,
    viewModel: ObservationLogsViewModel,
    onEdit: (Long?) -> Unit,
) {
    // An index outside logs throws, so callers must pass a valid one.
    val log = logs[index]
    ObservationLogCard(
        log = log,
        onViewDetails = { viewModel.mutableUiState.update { it.copy(selectedLog = log, showDetailSheet = true) } },
        onEdit = { onEdit(log.id) },
        onDelete = { viewModel.requestDelete(log) },
    )
}
