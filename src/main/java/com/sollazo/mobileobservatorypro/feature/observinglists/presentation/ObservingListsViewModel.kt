/*
 * Backs the observing lists screen with one UI state flow that is changed only through copy
 * updates, both from a repository collector started in init and from user actions. Each emitted
 * list gets icon resource ids for its preview objects, computed at the shared date on the default
 * dispatcher before the cards are published. Edit mode, the create/edit dialog and delete
 * confirmation are each opened by one call and closed by a matching clear call. The time controls
 * move the shared date in the position manager and flip a visibility flag.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeResult
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeUseCase
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class ObservingListsViewModel @Inject constructor(
    private val repository: ObservingListsRepository,
    private val sendToTelescopeUseCase: SendObservingListToTelescopeUseCase,
    private val jdPositionManager: JDPositionManager,
    private val preferences: SharedPreferences,
    @ApplicationContext private val context: Context
) : ViewModel() {

    companion object {
        private const val TAG = "ObservingListsVM"
        private const val PREF_INFO_BANNER_DISMISSED = "observing_lists_info_banner_dismissed"
    }

    /** The screen writes a drag reorder into it directly (reorderedLists). */
    val mutableUiState = MutableStateFlow(ObservingListsUiState())
    /**
     * Read-only view of the same state, for observers.
     */
    val uiState: StateFlow<ObservingListsUiState> = mutableUiState.asStateFlow()

    /**
     * Starts at days and is only stored here by setTimeStep; nothing else in this class reads it.
     */
    private val _timeStep = MutableStateFlow(TimeStep.DAYS)
    val timeStep: StateFlow<TimeStep> = _timeStep.asStateFlow()

    /**
     * True while the date is "now": adjustTime sets it false and resetTime sets it true again.
     */
    private val _visible = MutableStateFlow(true)
    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    init {
        Timber.tag(TAG).d("Initialized")

        // A missing key reads as false, so the banner shows until it is first dismissed.
        val dismissed = preferences.getBoolean(PREF_INFO_BANNER_DISMISSED, false)
        mutableUiState.update { it.copy(showInfoBanner = !dismissed) }

        viewModelScope.launch {
            repository.getAllListsFlow().collect { lists ->
                Timber.tag(TAG).d("Received ${lists.size} observing lists")

                // Icon lookup runs off the main thread for every list on every emission, so each
                // database change rebuilds all cards.
                val listCards: List<ObservingList> = withContext(Dispatchers.Default) {
                    lists.map { list ->
                        val icons: List<Int> = if (list.previewObjectIds.isEmpty()) {
                            emptyList()
                        } else {
                            // The date is read only for lists that have preview ids; if it is
                            // null, that list gets no icons rather than an error.
                            val date = jdPositionManager.getDatePositionCopy()
                            if (date == null) {
                                emptyList()
                            } else {
                                list.previewObjectIds.mapNotNull { objectId ->
                                    try {
                                        // Null results and zero icon ids are dropped, and an
                                        // exception only skips that object: preview ids [a, b, c]
                                        // where b throws give two icons.
                                        CelestialObjectFactory
                                            .createCelestialObjectAtDate(context, objectId, date)
                                            ?.getIconResId(context)
                                            ?.takeIf { it != 0 }
                                    } catch (e: Exception) {
                                        Timber.tag(TAG).e(e, "Failed to resolve icon for $objectId")
                                        null
                                    }
                                }
                            }
                        }
                        // Copies every field unchanged except previewIconResIds.
                        ObservingList(
                            id = list.id,
                            name = list.name,
                            description = list.description,
                            itemCount = list.itemCount,
                            createdAt = list.createdAt,
                            updatedAt = list.updatedAt,
                            sortOrder = list.sortOrder,
                            metadata = list.metadata,
                            previewObjectIds = list.previewObjectIds,
                            previewIconResIds = icons
                        )
                    }
                }

                // Each emission clears loading and any error, so the first result ends the loading
                // state.
                mutableUiState.update { state ->
                    state.copy(
                        lists = listCards,
                        isLoading = false,
                        error = null,
                        // In edit mode a pending reorder is kept; otherwise it is dropped
                        reorderedLists = if (state.isEditMode) {
                            // If edit mode has no pending order yet, the fresh cards become the
                            // starting order.
                            state.reorderedLists ?: listCards
                        } else null
                    )
                }
            }
        }
    }

    /** Edit (reorder) mode starts from the order on screen. */
    fun enterEditMode() {
        mutableUiState.update { it.copy(isEditMode = true, reorderedLists = it.displayLists) }
    }

    /** Opens the create/edit dialog for [list]. */
    fun startEdit(list: ObservingList) {
        mutableUiState.update { it.copy(showCreateDialog = true, editingList = list) }
    }

    /** The banner stays hidden once dismissed (stored flag read in init). */
    fun dismissInfoBanner() {
        // apply() writes to disk in the background; the state update below hides the banner at
        // once.
        preferences.edit().putBoolean(PREF_INFO_BANNER_DISMISSED, true).apply()
        mutableUiState.update { it.copy(showInfoBanner = false) }
    }

    fun setTimeStep(step: TimeStep) {
        _timeStep.value = step
    }

    /** Moves the shared date (the list icons follow it); the time controls then leave "now". */
    fun adjustTime(adjustment: TimeAdjustment) {
        // The adjustment acts directly on the shared position manager, so every reader of that
        // date sees the change.
        adjustment.adjustment(jdPositionManager)
        _visible.value = false
    }

    fun resetTime() {
        jdPositionManager.goToNow()
        _visible.value = true
    }

    fun dismissDialog() {
        // Leaves edit mode and drops the pending reorder, so the stored order is shown again.
        mutableUiState.update { it.copy(isEditMode = false, reorderedLists = null) }
    }

    fun clearSaveState() {
        mutableUiState.update { it.copy(showCreateDialog = false, editingList = null) }
    }

    fun clearDeleteState() {
        mutableUiState.update { it.copy(showDeleteConfirmation = false, listToDelete = null) }
    }

    fun saveListOrder() {
        viewModelScope.launch {
            // The displayed order is read when the coroutine runs; each list's index becomes its
            // sort order, so the third card gets 2.
            val lists = mutableUiState.value.displayLists
            lists.forEachIndexed { index, list ->
                repository.listDao.updateSortOrder(list.id, index)
            }
            // Setting lists here shows the new order at once instead of waiting for the repository
            // flow to emit.
            mutableUiState.update { it.copy(lists = lists, isEditMode = false, reorderedLists = null) }
            Timber.tag(TAG).d("Saved sort order for ${lists.size} lists")
        }
    }

    fun requestDelete(list: ObservingList) {
        mutableUiState.update { it.copy(showDeleteConfirmation = true, listToDelete = list) }
    }

    fun confirmDelete(list: ObservingList) {
        viewModelScope.launch {
            val listId = list.id
            Timber.tag(TAG).d("Deleting list $listId: ${list.name}")
            // The deleted list leaves the screen when the collector in init receives the next
            // emission; the dialog closes only after the delete returns.
            repository.listDao.deleteList(listId)
            clearDeleteState()
        }
    }

    fun saveList(name: String, description: String?) {
        viewModelScope.launch {
            val trimmedName = name.trim()
            // A blank description is stored as null: "  " becomes null. The name is trimmed but
            // not checked for being empty.
            val trimmedDesc = description?.trim()?.ifEmpty { null }

            // editingList, set by startEdit and cleared by clearSaveState, decides whether this
            // updates an existing list or creates a new one.
            val editing = mutableUiState.value.editingList
            if (editing != null) {
                Timber.tag(TAG).d("Updating list ${editing.id}: $trimmedName")
                repository.listDao.updateListDetails(
                    listId = editing.id,
                    name = trimmedName,
                    description = trimmedDesc,
                    updatedAt = System.currentTimeMillis()
                )
            } else {
                Timber.tag(TAG).d("Creating new list: $trimmedName")
                repository.createList(trimmedName, trimmedDesc)
            }
            // The dialog closes only after the write returns, so a failing write leaves it open.
            clearSaveState()
        }
    }

    fun sendListToTelescope(
        listId: Long,
        onResult: (SendObservingListToTelescopeResult) -> Unit
    ) {
        viewModelScope.launch {
            // The result is passed to the callback from viewModelScope, which runs on the main
            // thread, so the callback can touch the UI.
            val result = sendToTelescopeUseCase(listId)
            Timber.tag(TAG).d("Send list to telescope result: $result")
            onResult(result)
        }
    }
}
