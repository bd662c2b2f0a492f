/*
 * Backs a screen for adding one object or a batch of selected objects to favorite lists, and
 * exposes the repository's lists through a StateFlow. Each load call (loadForObject or
 * loadForBatch) starts one collection job that replaces any earlier job and keeps uiState current.
 * Add and create calls launch their own coroutines on viewModelScope. The batch paths read
 * selectedIds and selectedNames when they run, so these must be set (by loadForBatch or by direct
 * assignment) before addBatchToList or createListAndAddBatch. The create-dialog flag lives in the
 * same state and is cleared after a create succeeds.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AddToFavoriteListViewModel @Inject constructor(
    private val repository: FavoriteListsRepository
) : ViewModel() {

    /**
     * Holds the lists, the membership set, and the loading and dialog flags. Changes go through
     * update, which applies each copy atomically, so concurrent coroutines do not overwrite each
     * other's changes.
     */
    private val _uiState = MutableStateFlow(AddToFavoriteListUiState())
    val uiState: StateFlow<AddToFavoriteListUiState> = _uiState.asStateFlow()

    var searchQuery: String? = null
    var newListName: String? = null

    /**
     * Ids chosen for a batch add; selectedNames may give display names for only some of them.
     */
    var selectedIds: List<String> = emptyList()
    var selectedNames: Map<String, String> = emptyMap()

    private var loadJob: Job? = null

    /**
     * objectName defaults to the current newListName, so a call that omits it keeps the previous
     * value.
     */
    fun loadForObject(objectId: String, objectName: String? = newListName) {
        searchQuery = objectId
        newListName = objectName
        // combine emits only after both repository flows have emitted once, so isLoading is
        // cleared only then. Collection stays active until the next load or until viewModelScope is cancelled.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // All lists together with the ids of the lists that already contain this object
            combine(
                repository.getAllListsFlow(),
                repository.getListsContainingObjectFlow(objectId)
            ) { lists, containing ->
                lists to containing.toSet()
            }.collect { (lists, containing) ->
                _uiState.update {
                    it.copy(lists = lists, listsContainingObject = containing, isLoading = false)
                }
            }
        }
    }

    /**
     * The defaults reuse the stored selection, so a call with no arguments reloads the lists for
     * the same batch.
     */
    fun loadForBatch(selectedIds: List<String> = this.selectedIds, selectedNames: Map<String, String> = this.selectedNames) {
        this.selectedIds = selectedIds
        this.selectedNames = selectedNames
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            repository.getAllListsFlow().collect { lists ->
                _uiState.update {
                    // A batch has no single object, so no list is marked as already containing it.
                    it.copy(lists = lists, listsContainingObject = emptySet(), isLoading = false)
                }
            }
        }
    }

    fun addToList(objectId: String, listId: Long, objectName: String?) {
        viewModelScope.launch {
            Timber.tag(TAG).d("Adding $objectId to list $listId")
            repository.addObjectToList(listId, objectId, objectName)
        }
    }

    fun addBatchToList(listId: Long) {
        viewModelScope.launch {
            // Each id is paired with its name, or with null when selectedNames lacks that id. For
            // example, ids [a, b] with names {a=M31} give [(a, M31), (b, null)].
            val items = selectedIds.map { it to selectedNames[it] }
            repository.addObjectsToList(listId, items)
            Timber.tag(TAG).d("Batch added ${items.size} objects to list $listId")
        }
    }

    fun createListAndAdd(name: String, objectId: String, objectName: String?, onSuccess: (Long) -> Unit) {
        viewModelScope.launch {
            val listId = repository.createList(name.trim(), null)
            repository.addObjectToList(listId, objectId, objectName)
            // onSuccess runs before the dialog flag clears. If createList or the add throws,
            // neither of them runs.
            onSuccess(listId)
            dismissCreateDialog()
        }
    }

    fun createListAndAddBatch(listName: String, onSuccess: (Long) -> Unit) {
        viewModelScope.launch {
            // The name is trimmed before it is saved, while the log below prints it as given.
            val listId = repository.createList(listName.trim(), null)
            val items = selectedIds.map { it to selectedNames[it] }
            repository.addObjectsToList(listId, items)
            Timber.tag(TAG).d("Created list '$listName' and added ${items.size} objects")
            onSuccess(listId)
            dismissCreateDialog()
        }
    }

    fun showCreateDialog() {
        _uiState.update { it.copy(showCreateDialog = true) }
    }

    fun dismissCreateDialog() {
        _uiState.update { it.copy(showCreateDialog = false) }
    }

    companion object {
        private const val TAG = "AddToListVM"
    }
}
