package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog

/**
 * UI state for the observation logs screen.
 */
data class ObservationLogsUiState(
    val logs: List<ObservationLog> = emptyList(),
    val filteredLogs: List<ObservationLog> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,

    // Filter & sort
    val filter: LogFilter = LogFilter.ALL,
    val sort: LogSort = LogSort.DATE_NEWEST,
    val objectTypeFilter: String? = null,

    // Detail sheet
    val selectedLog: ObservationLog? = null,
    val showDetailSheet: Boolean = false,

    // Delete confirmation
    val showDeleteConfirmation: Boolean = false,
    val logToDelete: ObservationLog? = null,

    // Snackbar
    val snackbarMessage: String? = null,

    // Statistics
    val totalLogCount: Int = 0,

    // Info banner visibility
    val showInfoBanner: Boolean = true
)
