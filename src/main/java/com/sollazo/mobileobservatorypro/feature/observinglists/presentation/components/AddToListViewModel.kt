package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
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

/**
 * ViewModel for the "Add to Observing List" dialog.
 *
 * Loads all lists reactively and tracks which ones already contain the target
 * object. Also provides actions to add an object to an existing list or
 * create a new list and add the object in one step.
 *
 * Supports two modes:
 * - **Single-object mode** (default): [currentObjectName] is set via [loadForObject].
 * - **Batch mode**: [objectNames] and [notesByName] are populated instead.
 *   The [addBatchToList] and [createListAndAddBatch] methods add all objects at once.
 */
@HiltViewModel
class AddToListViewModel
    @Inject
    constructor(
        private val repository: ObservingListsRepository,
    ) : ViewModel() {
        // Only this ViewModel writes state, and the UI observes the read-only uiState.
        private val _uiState = MutableStateFlow(AddToListUiState())
        val uiState: StateFlow<AddToListUiState> = _uiState.asStateFlow()

        /** The object being added (set via [loadForObject] for single-object mode). */
        private var currentObjectName: String? = null

        /** Optional session label set together with [currentObjectName]. */
        private var currentLabel: String? = null

        /** Object names to add in batch mode (set via [loadForBatch]). */
        var objectNames: List<String> = emptyList()

        /** Notes by object name for batch import. */
        var notesByName: Map<String, String?> = emptyMap()

        private var loadJob: Job? = null

        /**
         * Begin loading lists for [objectName]. Call once when the dialog opens.
         *
         * @param objectName The canonical name of the object to add.
         * @param label      An optional session label.
         */
        fun loadForObject(
            objectName: String,
            label: String? = null,
        ) {
            currentObjectName = objectName
            currentLabel = label

            // Collection runs until the next load or until viewModelScope is cancelled.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                // Observe all lists and the set of list IDs that contain this object.
                combine(
                    repository.getAllListsFlow(),
                    repository.getListsContainingObjectFlow(objectName),
                ) { lists, containingIds ->
                    Pair(lists, containingIds.toSet())
                }.collect { (lists, containingIds) ->
                    _uiState.update { state ->
                        state.copy(
                            lists = lists,
                            listsContainingObject = containingIds,
                            isLoading = false,
                        )
                    }
                }
            }
        }

        /**
         * Load lists for batch mode. Shows all lists without "already added" checks.
         * Call [addBatchToList] afterwards to add all [objectNames] to the selected list.
         */
        fun loadForBatch() {
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                // Like loadForObject, this collects until the next load. Clearing
                // listsContainingObject on every emission means no list is ever marked as already
                // containing the batch.
                repository.getAllListsFlow().collect { lists ->
                    _uiState.update { state ->
                        state.copy(
                            lists = lists,
                            listsContainingObject = emptySet(),
                            isLoading = false,
                        )
                    }
                }
            }
        }

        /**
         * Add the current object to an existing list.
         *
         * @param listId The target list ID.
         * @param notes  Optional user note.
         */
        fun addToList(
            listId: Long,
            notes: String? = null,
        ) {
            // Without a prior loadForObject there is no object name, and the call silently does
            // nothing.
            val name = currentObjectName ?: return
            viewModelScope.launch {
                Timber.tag(TAG).d("Adding $name to list $listId")
                repository.addObjectToList(listId, name, notes)
            }
        }

        /**
         * Add all [objectNames] to an existing list.
         *
         * @param listId The target list ID.
         */
        fun addBatchToList(listId: Long) {
            viewModelScope.launch {
                // objectNames and notesByName are read when the coroutine runs, not when this is
                // called. A name with no entry in notesByName gets a null note, and duplicate
                // names are passed through unchanged.
                val items = objectNames.map { name -> name to notesByName[name] }
                repository.addObjectsToList(listId, ArrayList(items))
                Timber.tag(TAG).d("Batch added ${items.size} objects to list $listId")
            }
        }

        /**
         * Create a new list with [listName] and immediately add the current
         * object to it.
         *
         * @param listName  The name for the new list.
         * @param notes     Optional user note on the item.
         * @param onCreated Called with the ID of the newly created list.
         */
        fun createListAndAdd(
            listName: String,
            notes: String? = null,
            onCreated: (Long) -> Unit,
        ) {
            val name = currentObjectName ?: return
            viewModelScope.launch {
                // The name is trimmed before creation, so surrounding spaces never reach the
                // stored list name.
                val listId = repository.createList(listName.trim())
                repository.addObjectToList(listId, name, notes)
                // onCreated runs only after both the create and the add return. If either throws,
                // neither onCreated nor resetCreateDialog is reached.
                onCreated(listId)
                resetCreateDialog()
            }
        }

        /**
         * Create a new list with [listName] and immediately add all [objectNames] to it.
         *
         * @param listName  The name for the new list.
         * @param onCreated Called with the ID of the newly created list.
         */
        fun createListAndAddBatch(
            listName: String,
            onCreated: (Long) -> Unit,
        ) {
            viewModelScope.launch {
                // The list is created before the items are read, so objectNames changed in between
                // are still included.
                val listId = repository.createList(listName.trim())
                val items = objectNames.map { name -> name to notesByName[name] }
                repository.addObjectsToList(listId, ArrayList(items))
                // This logs the untrimmed listName, which can differ from the stored name.
                Timber.tag(TAG).d("Created list '$listName' and added ${items.size} objects")
                onCreated(listId)
                resetCreateDialog()
            }
        }

        /** Reset the create-dialog state after it has been submitted or cancelled. */
        fun resetCreateDialog() {
            // Only showCreateDialog is cleared. The loaded lists and loading state are kept.
            _uiState.update {
                it.copy(
                    showCreateDialog = false,
                )
            }
        }

        private companion object {
            private const val TAG = "AddToListVM"
        }
    }
