/*
 * Holds the satellite database overview screen's state and turns UI events into repository calls
 * and one-off navigation effects. Construction starts the overview load, and load and search
 * results land in one immutable UI state exposed as a StateFlow. Detail navigation goes out
 * through a buffered channel read as a flow. Search keeps at most one request running by
 * cancelling the previous job before launching the next.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.repository.SatelliteDatabaseOverviewRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SatelliteDatabaseOverviewViewModel @Inject constructor(
    private val repository: SatelliteDatabaseOverviewRepository,
) : ViewModel() {

    /**
     * Changes go through update, which applies the copy atomically to the latest state, so
     * concurrent coroutines don't overwrite each other's fields.
     */
    private val mutableUiState = MutableStateFlow(SatelliteDatabaseOverviewUiState())
    val uiState: StateFlow<SatelliteDatabaseOverviewUiState> = mutableUiState.asStateFlow()

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills;
     * receiveAsFlow hands each effect to a single collector, so a navigation request is consumed
     * once.
     */
    private val effectChannel = Channel<SatelliteDatabaseOverviewEffect>(Channel.BUFFERED)
    val effects: Flow<SatelliteDatabaseOverviewEffect> = effectChannel.receiveAsFlow()

    private var searchJob: Job? = null

    init {
        loadOverview()
    }

    private fun loadOverview() {
        viewModelScope.launch {
            // Clears any earlier error so a Retry shows loading instead of the old failure
            // message.
            mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
            repository.loadOverview()
                .onSuccess { overview ->
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            overview = overview,
                            errorMessage = null,
                        )
                    }
                }
                .onFailure { throwable ->
                    Timber.tag(TAG).e(throwable, "Unable to load satellite overview")
                    // On failure the overview is dropped, so the screen shows the error rather
                    // than stale data; a null message falls back to fixed text.
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            overview = null,
                            errorMessage = throwable.message ?: "Unable to load satellite database",
                        )
                    }
                }
        }
    }

    /**
     * Featured-satellite events map to fixed numbers from the companion, and search selections use
     * the result's own number, so both paths open details the same way.
     */
    fun onEvent(event: SatelliteDatabaseOverviewEvent) {
        when (event) {
            SatelliteDatabaseOverviewEvent.Retry -> loadOverview()
            SatelliteDatabaseOverviewEvent.IssDetailsSelected -> openSatelliteDetails(ISS_NORAD_ID)
            SatelliteDatabaseOverviewEvent.HubbleDetailsSelected -> openSatelliteDetails(HUBBLE_NORAD_ID)
            SatelliteDatabaseOverviewEvent.TiangongDetailsSelected -> openSatelliteDetails(TIANGONG_NORAD_ID)
            is SatelliteDatabaseOverviewEvent.SearchQueryChanged -> updateSearchQuery(event.query)
            is SatelliteDatabaseOverviewEvent.SearchResultSelected -> openSatelliteDetails(event.result.norad)
        }
    }

    fun updateSearchQuery(query: String) {
        // Only the most recent search is kept running.
        searchJob?.cancel()
        // The query and searching flag are set before the request starts, so the field reflects
        // typing even if this search is later cancelled.
        mutableUiState.update { it.copy(searchQuery = query, isSearching = true) }
        searchJob = viewModelScope.launch {
            repository.searchSatellites(SEARCH_LIMIT, query)
                .onSuccess { results ->
                    mutableUiState.update {
                        it.copy(
                            isSearching = false,
                            searchResults = results.take(SEARCH_LIMIT),
                            searchErrorMessage = null,
                        )
                    }
                }
                .onFailure { throwable ->
                    Timber.tag(TAG).e(throwable, "Unable to search satellite metadata")
                    mutableUiState.update {
                        it.copy(
                            isSearching = false,
                            searchResults = emptyList(),
                            searchErrorMessage = throwable.message ?: "Unable to search satellites",
                        )
                    }
                }
        }
    }

    /**
     * Builds the object id by appending the number to a fixed prefix, e.g. 25544 gives
     * "ID90ArtificialSatellite25544". Sending runs in a coroutine because send can suspend when
     * the buffer is full.
     */
    fun openSatelliteDetails(noradId: Int) {
        viewModelScope.launch {
            effectChannel.send(
                SatelliteDatabaseOverviewEffect.OpenSatelliteDetails(
                    objectId = "ID90ArtificialSatellite$noradId",
                    objectType = "ArtificialSatellite",
                ),
            )
        }
    }

    companion object {
        private const val TAG = "SatelliteDatabaseViewModel"
        /**
         * Passed to the repository as the search limit and also used to trim its results.
         */
        private const val SEARCH_LIMIT = 24
        private const val ISS_NORAD_ID = 25544
        private const val HUBBLE_NORAD_ID = 20580
        private const val TIANGONG_NORAD_ID = 48274
    }
}
