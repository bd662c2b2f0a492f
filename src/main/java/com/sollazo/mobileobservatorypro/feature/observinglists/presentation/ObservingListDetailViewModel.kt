package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ObservingListDetailViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(ObservingListDetailUiState())
    val uiState: StateFlow<ObservingListDetailUiState> = _uiState.asStateFlow()

    fun addObjectToList(objectId: String, objectName: String) {
        viewModelScope.launch {
            val added = observingListsRepository.addObjectToList(listId, objectId, objectName)
            // A false result means the object is already in the list; both outcomes set a message.
            if (added) {
                Timber.tag("ObservingListDetailVM").d("Added object $objectId to list $listId")
                _uiState.update { state ->
                    state.copy(operationMessage = "$objectName added to list")
                }
            } else {
                Timber.tag("ObservingListDetailVM").d("Object $objectId already in list $listId")
                _uiState.update { state ->
                    state.copy(operationMessage = "$objectName is already in this list")
                }
            }
        }
    }

    fun applyPlanLocation(metadata: ObservingPlanMetadata) {
        viewModelScope.launch {
            // An exception from normalization or either setter ends in the time-zone error
            // message.
            try {
                val location = normalizePlanLocation(metadata, locationRepository::unwrapLocation)
                // A null location changes no state and posts no message.
                if (location != null) {
                    setCurrentLocationUseCase.setCurrentLocation(location)
                    jdPositionManager.setLocation(applicationContext, location.toGeoLocation())
                    _uiState.update { state ->
                        state.copy(
                            operationMessage = applicationContext.getString(
                                R.string.observing_plan_apply_location_done,
                                location.name
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.tag("ObservingListDetailVM").e(e, "Failed to apply observing-plan location")
                _uiState.update { state ->
                    state.copy(
                        operationMessage = applicationContext.getString(R.string.timezone_resolution_error)
                    )
                }
            }
        }
    }

    fun calculateAstronomicalData(objects: List<ObservingListItem>) {
        viewModelScope.launch {
            // The loading flag is set before the early return, so both exit paths must clear it.
            _uiState.update { state -> state.copy(isLoadingAstroData = true) }

            val datePosition = jdPositionManager.getDatePosition()
            // Without a date position the loading flag is cleared and the existing objects are
            // left unchanged.
            if (datePosition == null) {
                _uiState.update { state -> state.copy(isLoadingAstroData = false) }
                return@launch
            }

            // Enrichment runs on the Default dispatcher so per-object computation stays off the
            // main thread; sorting happens afterwards inside the state update.
            val enrichedObjects: List<ObservingListItem> = withContext(Dispatchers.Default) {
                objects.map { obj ->
                    computeAstronomicalData(obj, datePosition)
                }
            }

            // Sorting uses the sort option of the state being replaced
            _uiState.update { state ->
                state.copy(
                    objects = sortItems(enrichedObjects, state.sortOption),
                    isLoadingAstroData = false
                )
            }
        }
    }

    fun batchAddToFavorites() {
        viewModelScope.launch {
            try {
                val currentObjects = _uiState.value.objects

                Timber.tag("ObservingListDetailVM").d("Batch adding ${currentObjects.size} objects to favorites")
            } catch (e: Exception) {
                Timber.tag("ObservingListDetailVM").e(e, "Failed to batch add to favorites")
            }
        }
    }

    fun batchRemoveFromList() {
        val currentState = _uiState.value
        // The removal set is taken from the current state before launching, so selection changes
        // made after this call do not alter what gets removed.
        val objectsToRemove = currentState.objects.filter { it.getIdentifier() in currentState.selectedIds.ids }
        // An empty selection returns here without calling the repository or logging anything.
        if (objectsToRemove.isEmpty()) return
        val count = objectsToRemove.size

        viewModelScope.launch {
            try {
                observingListsRepository.removeObjectsFromList(listId, objectsToRemove)
                Timber.tag("ObservingListDetailVM").d("Batch removed $count objects from list $listId")
            } catch (e: Exception) {
                Timber.tag("ObservingListDetailVM").e(e, "Failed to batch remove from list")
            }
        }
    }

}
