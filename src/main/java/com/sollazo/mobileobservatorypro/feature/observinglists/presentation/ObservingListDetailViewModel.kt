/*
 * Keeps the detail screen's state in one StateFlow, which two collectors started in init fill from
 * the repository: one supplies the list and the other its items, sorted as they arrive. User
 * actions either change only the state (sort menu, dialogs, selection, snackbar) or launch
 * repository and location writes in viewModelScope. Removals do not edit the item list held in the
 * state; that list changes only when the items flow emits or the sort option changes. Because the
 * sort option is stored in the state, both the items collector and setSortOption sort with the
 * option set at that moment.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.usecase.SetCurrentLocationUseCase
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The observing-list detail page: the list (route argument listId) with its plan data and items,
 * in the chosen order; items can be removed one by one or as a selection, the list deleted and a
 * plan's stored place made the current location.
 */
@HiltViewModel
class ObservingListDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val observingListsRepository: ObservingListsRepository,
    internal val jdPositionManager: JDPositionManager,
    private val setCurrentLocationUseCase: SetCurrentLocationUseCase,
    private val locationRepository: LocationRepository,
    @ApplicationContext internal val context: Context,
) : ViewModel() {

    /** The list shown; a missing or non-positive id shows nothing. */
    val listId: Long = savedStateHandle.get<Long>("listId") ?: -1L

    /**
     * The only writable copy of the state; every method changes it through update so that
     * concurrent changes are not lost.
     */
    internal val _uiState = MutableStateFlow(ObservingListDetailUiState())
    val uiState: StateFlow<ObservingListDetailUiState> = _uiState.asStateFlow()

    init {
        // The two flows are collected in separate coroutines, so whichever emits first clears
        // isLoading; the other part of the state may still be empty at that point.
        viewModelScope.launch {
            observingListsRepository.getListByIdFlow(listId).collect { list ->
                _uiState.update { it.copy(list = list, isLoading = false) }
            }
        }
        viewModelScope.launch {
            // Items are sorted with the sortOption found in the state at update time, so a sort
            // chosen before the data arrives still applies.
            observingListsRepository.getItemsForListFlow(listId).collect { items ->
                _uiState.update { state -> state.copy(items = sortItems(items, state.sortOption), isLoading = false) }
            }
        }
    }

    fun addObjectToList(objectId: String, objectName: String) {
        viewModelScope.launch {
            val added = observingListsRepository.addObjectToList(listId, objectId, objectName)
            // A false result selects the "already in this list" message instead of the "added"
            // message.
            if (added) {
                Timber.tag("ObservingListDetailVM").d("Added object $objectId to list $listId")
                _uiState.update { state ->
                    state.copy(snackbarMessage = "$objectName added to list")
                }
            } else {
                Timber.tag("ObservingListDetailVM").d("Object $objectId already in list $listId")
                _uiState.update { state ->
                    state.copy(snackbarMessage = "$objectName is already in this list")
                }
            }
        }
    }

    fun applyPlanLocation(metadata: ObservingPlanMetadata) {
        viewModelScope.launch {
            try {
                // A null location (the metadata gives no place) skips everything below, and no
                // snackbar is shown.
                val location = metadata.toUserLocation(locationRepository::unwrapLocation)
                if (location != null) {
                    setCurrentLocationUseCase.setCurrentLocation(location)
                    // The position manager keeps its own copy of the location, so it is set here
                    // as well; latitude and longitude are narrowed from Double to Float on the
                    // way.
                    jdPositionManager.setPosition(context, GeoLocation().apply {
                        name = location.name
                        latitudeDeg = location.latitude.toFloat()
                        longitudeDeg = location.longitude.toFloat()
                        timezoneID = location.timezone
                        timeZoneMode = location.timeZoneMode
                    })
                    _uiState.update { state ->
                        state.copy(
                            snackbarMessage = context.getString(
                                R.string.observing_plan_apply_location_done,
                                location.name
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the screen stops the coroutine instead
                // of showing the error snackbar.
                throw e
            } catch (e: Exception) {
                // Any other failure, from building the location or from either store, ends with
                // the same error snackbar.
                Timber.tag("ObservingListDetailVM").e(e, "Failed to apply observing-plan location")
                _uiState.update { state ->
                    state.copy(
                        snackbarMessage = context.getString(R.string.timezone_resolution_error)
                    )
                }
            }
        }
    }

    fun setSortOption(option: ObservingListSortOption) {
        // The items already held are re-sorted right away, and the menu closes in the same state
        // change.
        _uiState.update { it.copy(sortOption = option, showSortMenu = false, items = sortItems(it.items, option)) }
    }

    fun showSortMenu(show: Boolean) {
        _uiState.update { it.copy(showSortMenu = show) }
    }

    /** Only shows the delete dialog for the item; [confirmDeleteItem] removes it. */
    fun showDeleteItemDialog(item: ObservingListItem) {
        _uiState.update { it.copy(showDeleteConfirmation = true, itemToDelete = item) }
    }

    fun dismissDeleteDialog() {
        _uiState.update { it.copy(showDeleteConfirmation = false, itemToDelete = null) }
    }

    fun confirmDeleteItem() {
        // itemToDelete must be read first, because dismissDeleteDialog clears it.
        val item = _uiState.value.itemToDelete ?: return
        dismissDeleteDialog()
        // The item's id and the list id are passed together to removeItem.
        viewModelScope.launch { observingListsRepository.removeItem(item.id, listId) }
    }

    fun toggleSelection(objectId: String) {
        _uiState.update { state ->
            val selected = if (objectId in state.selectedObjectIds) state.selectedObjectIds - objectId else state.selectedObjectIds + objectId
            // Selection mode follows the set: toggling the only selected id, for example {"M31"}
            // toggled on "M31", gives an empty set and turns selection mode off.
            state.copy(selectedObjectIds = selected, isSelectionMode = selected.isNotEmpty())
        }
    }

    fun batchRemoveFromList() {
        val currentState = _uiState.value
        // Only selected ids that still match an item in the state are removed; any others are
        // dropped.
        val objectsToRemove = currentState.items.filter { it.objectId in currentState.selectedObjectIds }.map { it.objectId }
        if (objectsToRemove.isEmpty()) return
        val count = objectsToRemove.size
        // The selection is cleared before the write starts, so the screen leaves selection mode
        // even if the removal later fails.
        _uiState.update { it.copy(selectedObjectIds = emptySet(), isSelectionMode = false) }

        viewModelScope.launch {
            try {
                observingListsRepository.removeObjectsFromList(listId, objectsToRemove)
                Timber.tag("ObservingListDetailVM").d("Batch removed $count objects from list $listId")
            } catch (e: Exception) {
                // Failures are only logged; the user sees no message.
                Timber.tag("ObservingListDetailVM").e(e, "Failed to batch remove from list")
            }
        }
    }

    /** Deletes the list and its items; [onDeleted] runs once both are gone. */
    fun deleteList(onDeleted: () -> Unit) {
        viewModelScope.launch {
            observingListsRepository.listDao.deleteList(listId)
            // The callback runs inside the coroutine after deleteList returns, so it is skipped if
            // that call throws or the scope is cancelled.
            onDeleted()
        }
    }

    /** Opens the notes and priority editor for [item]. */
    fun selectItemForEdit(item: ObservingListItem) {
        _uiState.update { it.copy(editingItem = item, showEditNotesDialog = true) }
    }

    fun closeItemEditor() {
        _uiState.update { it.copy(editingItem = null, showEditNotesDialog = false, showEditPriorityDialog = false) }
    }

    /** Stores the edited notes and priority of [item], then closes the editor. */
    fun saveItemEdit(item: ObservingListItem, notes: String?, priority: ObservingListItem.Priority) {
        viewModelScope.launch {
            // setPriority is called only when the priority has changed, and always before the
            // notes are saved.
            if (priority != item.priority) setPriority(item, priority)
            // The notes are saved through SaveNotesAction, which is given this view model and
            // invoked at once.
            SaveNotesAction(item, this@ObservingListDetailViewModel, notes)()
        }
    }

    fun consumeSnackbarMessage() {
        // Setting the message to null here stops the same snackbar from being shown again.
        _uiState.update { it.copy(snackbarMessage = null) }
    }

    private fun sortItems(items: List<ObservingListItem>, option: ObservingListSortOption): List<ObservingListItem> =
        when (option) {
            // Lowercasing makes the name sort ignore case, so "m31" and "M31" compare as equal.
            ObservingListSortOption.NAME -> items.sortedBy { it.objectName.lowercase() }
            // Must-see first, then high, then normal; the list order decides within a priority.
            ObservingListSortOption.PRIORITY -> items.sortedWith(compareByDescending<ObservingListItem> { it.priority.value }.thenBy { it.sortOrder })
            // Magnitude, altitude and rise time need ephemerides the stored items do not carry:
            // they keep the list order, as MANUAL does.
            else -> items.sortedBy { it.sortOrder }
        }
}
