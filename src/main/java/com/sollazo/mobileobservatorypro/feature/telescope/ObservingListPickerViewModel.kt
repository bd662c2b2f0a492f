package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.GotoTargetSeed
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Single responsibility: supply list data and resolve GotoTargets
 * for the Observing-List Picker bottom sheet.
 */
@HiltViewModel
class ObservingListPickerViewModel @Inject constructor(
    private val observingLists: ObservingListsRepository,
    private val favoriteLists: FavoriteListsRepository,
    private val positionManager: JDPositionManager,
    private val resolveGotoTargets: ResolveGotoTargetsUseCase,
) : ViewModel() {

    /**
     * isLoading starts true and only the observing-lists collector clears it, so a favorites
     * emission alone never ends the loading state.
     */
    data class UiState(
        val lists: List<ObservingList> = emptyList(),
        val favoriteLists: List<FavoriteList> = emptyList(),
        val isLoading: Boolean = true,
        val isLoadingTargets: Boolean = false,
    )

    /**
     * Every write goes through update, which retries until its compare-and-set succeeds, so the
     * two list collectors and the target loaders each change only their own fields without losing
     * the others'.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        /**
         * Each flow gets its own coroutine because collect suspends for as long as the flow keeps
         * emitting, so a second collect in the same coroutine would not start until the first
         * ended.
         */
        viewModelScope.launch {
            observingLists.getAllListsFlow().collect { lists ->
                _uiState.update { it.copy(lists = lists, isLoading = false) }
            }
        }
        viewModelScope.launch {
            favoriteLists.getAllListsFlow().collect { lists ->
                _uiState.update { it.copy(favoriteLists = lists) }
            }
        }
    }

    /**
     * Load a list's items, resolve them to GotoTargets on [Dispatchers.Default],
     * then invoke [onResult] with (title, targets) in [viewModelScope].
     */
    fun loadListTargets(
        listId: Long,
        onResult: (title: String, targets: List<GotoTarget>) -> Unit,
    ) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingTargets = true) }
            // Item loading and target resolution run off the caller's dispatcher. Execution
            // resumes on the viewModelScope dispatcher before the title lookup and the callback.
            val targets = withContext(Dispatchers.Default) {
                val items = observingLists.getItemsForList(listId)
                // With no current date position, nothing is resolved and an empty list is
                // returned, but the callback below still runs with that empty list.
                val pos = positionManager.getCurrentDatePosition() ?: return@withContext emptyList<GotoTarget>()
                // Each item becomes a seed from its objectId and objectName, and all seeds are
                // resolved against the same position.
                resolveGotoTargets.resolveTargets(
                    items.map { GotoTargetSeed(it.objectId, it.objectName) },
                    pos
                )
            }
            // The title is read after targets are resolved; a list that cannot be found yields an
            // empty title.
            val title = observingLists.getListById(listId)?.name ?: ""
            _uiState.update { it.copy(isLoadingTargets = false) }
            // The callback runs in viewModelScope, so it is skipped if the ViewModel is cleared
            // before loading finishes.
            onResult(title, targets)
        }
    }

    /**
     * Load a favorite list's items, resolve them to GotoTargets, and
     * invoke [onResult] with (title, targets) in [viewModelScope].
     */
    fun loadFavoriteListTargets(
        listId: Long,
        onResult: (title: String, targets: List<GotoTarget>) -> Unit,
    ) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingTargets = true) }
            val targets = withContext(Dispatchers.Default) {
                // Items come from the repository's itemDao. The steps after this match
                // loadListTargets: empty targets without a position, then the title lookup,
                // clearing the flag and the callback.
                val items = favoriteLists.itemDao.getItemsForList(listId)
                val pos = positionManager.getCurrentDatePosition() ?: return@withContext emptyList<GotoTarget>()
                resolveGotoTargets.resolveTargets(
                    items.map { GotoTargetSeed(it.objectId, it.objectName) },
                    pos
                )
            }
            val title = favoriteLists.getListById(listId)?.name ?: ""
            _uiState.update { it.copy(isLoadingTargets = false) }
            onResult(title, targets)
        }
    }
}
