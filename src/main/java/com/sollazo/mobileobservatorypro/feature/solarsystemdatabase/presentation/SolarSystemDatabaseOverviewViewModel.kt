/*
 * Loads the solar system overview from the repository and publishes the outcome as read-only
 * screen state. Construction starts the first load, and each later loadOverview call launches
 * another coroutine in the view model scope. That coroutine marks the state as loading, then
 * stores either the overview or an error flag.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.repository.SolarSystemDatabaseOverviewRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class SolarSystemDatabaseOverviewViewModel @Inject constructor(
    private val repository: SolarSystemDatabaseOverviewRepository,
) : ViewModel() {

    /**
     * Each change goes through update, which repeats its copy if another coroutine changed the
     * value in between.
     */
    internal val mutableState = MutableStateFlow(SolarSystemDatabaseOverviewUiState())
    val uiState: StateFlow<SolarSystemDatabaseOverviewUiState> = mutableState.asStateFlow()

    init {
        loadOverview()
    }

    fun loadOverview() {
        viewModelScope.launch {
            // Clears any earlier error but keeps the previous overview until this load finishes.
            mutableState.update { it.copy(isLoading = true, hasError = false) }
            repository.loadOverview()
                .onSuccess { overview ->
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            overview = overview,
                            hasError = false,
                        )
                    }
                }
                .onFailure { throwable ->
                    Timber.tag("SolarSystemDatabaseVM").e(throwable, "Unable to load Solar System overview")
                    mutableState.update {
                        // Failure drops the previous overview, so after a failed load overview is
                        // null and hasError is true.
                        it.copy(isLoading = false, overview = null, hasError = true)
                    }
                }
        }
    }

    companion object
}
