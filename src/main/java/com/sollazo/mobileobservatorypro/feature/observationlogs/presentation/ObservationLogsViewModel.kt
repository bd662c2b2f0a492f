/*
 * Holds the observation log screen state in one StateFlow and derives the visible list from it. On
 * creation it reads a saved banner flag and starts collecting the repository's log stream. Each
 * emission replaces the raw logs and reruns filtering and sorting. The filter and sort setters
 * store their choice before recomputing, so `filteredLogs` is rebuilt from the updated state.
 * Deletion takes two steps: `requestDelete` opens a confirmation, and `confirmDelete` removes the
 * record, then its photos, and posts a snackbar text on success or failure.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository.ObservationLogsRepository
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage.ObservationPhotoStorage
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ObservationLogsViewModel @Inject constructor(
    private val repository: ObservationLogsRepository,
    private val photoStorage: ObservationPhotoStorage,
    private val prefs: SharedPreferences
) : ViewModel() {

    /**
     * Single mutable state; every method changes it through `update` with a copy.
     */
    private val _uiState = MutableStateFlow(ObservationLogsUiState())
    val uiState: StateFlow<ObservationLogsUiState> = _uiState.asStateFlow()

    init {
        Timber.tag("ObservationLogsVM").d("Initialized")
        val bannerDismissed = prefs.getBoolean(
            "observation_logs_info_banner_dismissed",
            false
        )
        // The stored flag defaults to false, so the banner shows until it has been dismissed once.
        _uiState.update { it.copy(showInfoBanner = !bannerDismissed) }

        // Collection lasts as long as `viewModelScope`, ending when the ViewModel is cleared.
        viewModelScope.launch {
            repository.getAllLogsFlow()
                .collect { logs ->
                    Timber.tag("ObservationLogsVM").d("Received ${logs.size} observation logs")
                    _uiState.update {
                        // `totalLogCount` counts every log before any filter. Each emission also
                        // clears loading and error.
                        it.copy(logs = logs, isLoading = false, error = null, totalLogCount = logs.size)
                    }
                    // Runs after the update so the filters read the freshly stored logs.
                    applyFiltersAndSort()
                }
        }
    }

    /**
     * Works on one snapshot of the state: time filter first, then object type, then sort. Only
     * `filteredLogs` is written back.
     */
    fun applyFiltersAndSort() {
        val state = _uiState.value
        var result = state.logs

        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance()

        when (state.filter) {
            LogFilter.ALL -> {}
            // Rolls the current time back to the first of the month at midnight in the device's
            // default time zone. A log from late last month falls below this bound and is dropped.
            LogFilter.THIS_MONTH -> {
                cal.timeInMillis = now
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                val startOfMonth = cal.timeInMillis
                result = result.filter { it.observationDate >= startOfMonth }
            }
            LogFilter.THIS_YEAR -> {
                cal.timeInMillis = now
                // `Calendar` months are zero-based, so 0 is January.
                cal.set(Calendar.MONTH, 0)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                val startOfYear = cal.timeInMillis
                result = result.filter { it.observationDate >= startOfYear }
            }
        }

        // A null filter keeps every object type.
        state.objectTypeFilter?.let { otf ->
            result = result.filter { it.objectType == otf }
        }

        result = when (state.sort) {
            LogSort.DATE_NEWEST -> result.sortedByDescending { it.observationDate }
            LogSort.DATE_OLDEST -> result.sortedBy { it.observationDate }
            // A null rating ranks as 0, below any rated log. Equal ratings show the newest first.
            LogSort.RATING -> result.sortedWith(
                compareByDescending<ObservationLog> { it.rating ?: 0 }
                    .thenByDescending { it.observationDate }
            )
            // Logs with the same name are ordered newest first.
            LogSort.OBJECT_NAME -> result.sortedWith(
                compareBy<ObservationLog> { it.objectName }
                    .thenByDescending { it.observationDate }
            )
        }

        _uiState.update { it.copy(filteredLogs = result) }
    }

    fun setFilter(filter: LogFilter) {
        // The state must hold the new filter before recomputing, since `applyFiltersAndSort` reads
        // it from the state.
        _uiState.update { it.copy(filter = filter) }
        applyFiltersAndSort()
    }

    fun setSort(sort: LogSort) {
        _uiState.update { it.copy(sort = sort) }
        applyFiltersAndSort()
    }

    /** Opens the details view of [log]. */
    fun selectLog(log: ObservationLog) {
        _uiState.update { it.copy(selectedLog = log, showDetailSheet = true) }
    }

    fun dismissDetail() {
        _uiState.update { it.copy(selectedLog = null, showDetailSheet = false) }
    }

    /** Clears the shown snackbar message (the screen calls it once the snackbar is done). */
    fun dismissMessage() {
        _uiState.update { it.copy(snackbarMessage = null) }
    }

    /** Hides the info banner for good (the key init reads). */
    fun dismissInfoBanner() {
        prefs.edit().putBoolean("observation_logs_info_banner_dismissed", true).apply()
        _uiState.update { it.copy(showInfoBanner = false) }
    }

    /**
     * Only opens the dialog; nothing is removed until `confirmDelete`.
     */
    fun requestDelete(log: ObservationLog) {
        _uiState.update {
            it.copy(showDeleteConfirmation = true, logToDelete = log)
        }
    }

    fun dismissDeleteDialog() {
        _uiState.update {
            it.copy(showDeleteConfirmation = false, logToDelete = null)
        }
    }

    /**
     * Deletes the passed log, not the stored `logToDelete`.
     */
    fun confirmDelete(log: ObservationLog) {
        viewModelScope.launch {
            val logId = log.id
            try {
                Timber.tag("ObservationLogsVM").d("Deleting log $logId")
                // Photos are removed only after the repository delete returns their paths. If it
                // throws, the files stay.
                val photoPaths = repository.deleteLog(logId)
                photoStorage.deletePhotos(photoPaths)
                // The list itself is not touched here. It changes only through the repository flow
                // collected in `init`.
                _uiState.update { it.copy(snackbarMessage = "Observation deleted") }
            } catch (e: Exception) {
                Timber.tag("ObservationLogsVM").e(e, "Failed to delete log $logId")
                _uiState.update { it.copy(snackbarMessage = "Failed to delete observation") }
            } finally {
                // Runs on both success and failure, so the dialog and detail sheet close either
                // way.
                dismissDeleteDialog()
                dismissDetail()
            }
        }
    }
}
