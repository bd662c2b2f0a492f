/*
 * Holds the favorite-lists screen state in one StateFlow that the UI reads. In init the view model
 * collects the repository's lists flow, resolves each list's preview icons off the main thread for
 * the date held by jdPositionManager, and publishes the result. The same pass may raise a one-time
 * migration dialog when legacy favorite or seen-it rows exist. Edit mode keeps a separate
 * reorderedLists copy, which saveListOrder writes back as sort orders. Time controls move the
 * shared date and re-resolve the icons, and two SharedPreferences flags keep the banner and
 * migration choices across launches.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.UiHelpers

@HiltViewModel
class FavoriteListsViewModel @Inject constructor(
    val repository: FavoriteListsRepository,
    val jdPositionManager: JDPositionManager,
    val sharedPreferences: SharedPreferences,
    @ApplicationContext val context: Context,
    val favoriteObjectDao: FavoriteObjectDao,
    val seenItObjectDao: SeenItObjectDao
) : ViewModel() {

    /**
     * Every change goes through update, which applies each change atomically to the latest value,
     * so coroutines that finish in any order don't lose each other's fields.
     */
    val _uiState = MutableStateFlow(FavoriteListsUiState())
    val uiState: StateFlow<FavoriteListsUiState> = _uiState.asStateFlow()

    /**
     * Step size for the time controls. It starts at DAYS and is only stored here for the UI to
     * read.
     */
    private val _timeStep = MutableStateFlow(TimeStep.DAYS)
    val timeStep: StateFlow<TimeStep> = _timeStep.asStateFlow()

    /**
     * Is true while the date is at "now". adjustTime clears it and resetTime sets it again.
     */
    val _isReady = MutableStateFlow(true)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    /**
     * Stops repeated DAO queries on later emissions once a decision is made. It stays false while
     * the two migrated lists are missing, so the next emission checks again.
     */
    var migrationChecked = false

    /**
     * The latest icon refresh. Each new refresh cancels it, so a slower result for an earlier date
     * cannot overwrite a newer one.
     */
    private var iconRefreshJob: Job? = null

    init {
        val bannerDismissed = sharedPreferences.getBoolean(KEY_FAVORITE_LISTS_BANNER_DISMISSED, false)
        _uiState.update { it.copy(showInfoBanner = !bannerDismissed) }

        // Observe favorite lists
        viewModelScope.launch {
            repository.getAllListsFlow().collect { lists ->
                Timber.tag("FavoriteListsVM").d("Received ${lists.size} favorite lists")
                // Building celestial objects for every preview id is CPU work, so it runs on
                // Default and not on the collector's main-thread context.
                val listsWithPreviewIcons = withContext(Dispatchers.Default) {
                    lists.map { list ->
                        list.copy(previewIconResIds = resolvePreviewIcons(list.previewObjectIds))
                    }
                }
                _uiState.update {
                    it.copy(
                        lists = listsWithPreviewIcons,
                        isLoading = false,
                        error = null,
                        reorderedLists = if (it.isEditMode) {
                            it.reorderedLists ?: listsWithPreviewIcons
                        } else {
                            null
                        }
                    )
                }
                // Runs inside the collector, so its suspend DAO calls delay handling of the next
                // emission until they return.
                evaluateMigrationDialog(listsWithPreviewIcons)
            }
        }
        
    }

    /**
     * Returns icons in id order and drops any id whose object is null, whose icon is 0, or whose
     * creation throws. For example, ids [a, b, c] where b throws give two icons.
     */
    private fun resolvePreviewIcons(previewObjectIds: List<String>): List<Int> {
        if (previewObjectIds.isEmpty()) return emptyList()
        // Without a date position, no id gets an icon.
        val jd = jdPositionManager.getDatePositionCopy() ?: return emptyList()
        return previewObjectIds.mapNotNull { objectId ->
            try {
                CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, jd)
                    ?.getIconResId(context)
                    ?.takeIf { it != 0 }
            } catch (e: Exception) {
                Timber.tag("FavoriteListsVM").e(e, "Failed to resolve icon for $objectId")
                null
            }
        }
    }

    /**
     * Shows the rename dialog only when the dialog has not been handled, legacy rows exist, and
     * the lists with sort orders 0 and 1 exist and at least one of them has items.
     */
    suspend fun evaluateMigrationDialog(lists: List<FavoriteList>) {
        if (migrationChecked) return
        val handled = sharedPreferences.getBoolean(KEY_MIGRATION_DIALOG_HANDLED, false)
        if (handled) {
            migrationChecked = true
            return
        }

        val hasOldFavorites = favoriteObjectDao.getAllFavorites().isNotEmpty()
        val hasOldSeenIt = seenItObjectDao.getAllSeenIt().isNotEmpty()
        if (!hasOldFavorites && !hasOldSeenIt) {
            migrationChecked = true
            return
        }

        // Migrated lists are identified by position alone: sort order 0 is the primary list and 1
        // is the seen-it list.
        val primary = lists.firstOrNull { it.sortOrder == 0 }
        val seenIt = lists.firstOrNull { it.sortOrder == 1 }
        // Returns without setting migrationChecked, so a later emission that contains both lists
        // is evaluated again.
        if (primary == null || seenIt == null) return
        // Only offer renaming when the migrated lists actually contain items
        val migratedLooksUseable = primary.itemCount > 0 || seenIt.itemCount > 0
        if (!migratedLooksUseable) return

        _uiState.update {
            it.copy(
                showMigrationDialog = true,
                migrationPrimaryListId = primary.id,
                migrationSeenListId = seenIt.id,
                migrationPrimaryName = primary.name,
                migrationSeenName = seenIt.name
            )
        }
        migrationChecked = true
    }

    fun saveListOrder() {
        viewModelScope.launch {
            // Position on screen becomes the stored sort order: the third list shown gets 2.
            val orderedLists = _uiState.value.displayLists
            orderedLists.forEachIndexed { index, list ->
                repository.listDao.updateSortOrder(list.id, index)
            }
            // Sets lists locally so the new order shows before the repository flow emits again.
            _uiState.update { it.copy(lists = orderedLists, isEditMode = false, reorderedLists = null) }
        }
    }

    fun saveList(name: String, description: String?) {
        viewModelScope.launch {
            val trimmedName = name.trim()
            // A blank description is stored as null, so "  " becomes null.
            val trimmedDescription = description?.trim().takeIf { !it.isNullOrEmpty() }
            // A blank name returns without closing the dialog.
            if (trimmedName.isEmpty()) return@launch

            val editingList = _uiState.value.editingList
            // A non-null editingList means the dialog is editing, so details are updated in place;
            // otherwise a new list is created.
            if (editingList != null) {
                repository.listDao.updateListDetails(
                    listId = editingList.id,
                    name = trimmedName,
                    description = trimmedDescription,
                    updatedAt = System.currentTimeMillis()
                )
            } else {
                repository.createList(trimmedName, trimmedDescription)
            }
            clearSaveState()
        }
    }

    fun requestDelete(list: FavoriteList) {
        _uiState.update {
            it.copy(showDeleteConfirmation = true, listToDelete = list)
        }
    }

    /**
     * Deletes the list passed in and closes the dialog only after the delete returns.
     */
    fun confirmDelete(list: FavoriteList) {
        viewModelScope.launch {
            repository.listDao.deleteList(list.id)
            dismissDeleteDialog()
        }
    }

    /** Enters reorder mode from the order on screen; leaving it stores the new order. */
    fun toggleEditMode() {
        if (_uiState.value.isEditMode) {
            // saveListOrder runs in a coroutine, so isEditMode stays true until the sort orders
            // are written.
            saveListOrder()
        } else {
            _uiState.update { it.copy(isEditMode = true, reorderedLists = it.displayLists) }
        }
    }

    /** Opens the create/edit dialog for [list]. */
    fun startEdit(list: FavoriteList) {
        _uiState.update { it.copy(showCreateDialog = true, editingList = list) }
    }

    /** The banner stays hidden once dismissed (stored flag read in init). */
    fun dismissInfoBanner() {
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_LISTS_BANNER_DISMISSED, true).apply()
        _uiState.update { it.copy(showInfoBanner = false) }
    }

    fun setTimeStep(step: TimeStep) {
        _timeStep.value = step
    }

    /** Moves the shared date (the list icons follow it); the time controls then leave "now". */
    fun adjustTime(adjustment: TimeAdjustment) {
        // The adjustment acts on the shared manager directly; this view model keeps no date of its
        // own.
        adjustment.adjustment(jdPositionManager)
        _isReady.value = false
        refreshPreviewIcons()
    }

    private fun refreshPreviewIcons() {
        iconRefreshJob?.cancel()
        iconRefreshJob = viewModelScope.launch {
            val lists = _uiState.value.lists
            val icons = withContext(Dispatchers.Default) {
                // Icons are computed from a snapshot of lists, keyed by list id.
                lists.associate { it.id to resolvePreviewIcons(it.previewObjectIds) }
            }
            // A list that is not in the snapshot, for example one added meanwhile, keeps its old
            // icons.
            fun refresh(l: FavoriteList) = icons[l.id]?.let { l.copy(previewIconResIds = it) } ?: l
            // Applied to the current state rather than the snapshot, so edits made while icons
            // were computing are kept.
            _uiState.update { current ->
                current.copy(
                    lists = current.lists.map { refresh(it) },
                    reorderedLists = current.reorderedLists?.map { refresh(it) }
                )
            }
        }
    }

    fun resetTime() {
        // Returning to now also needs new icons, because they depend on the date.
        jdPositionManager.goToNow()
        _isReady.value = true
        refreshPreviewIcons()
    }

    fun updateMigrationPrimaryName(name: String) {
        _uiState.update { it.copy(migrationPrimaryName = name) }
    }

    fun updateMigrationSeenName(name: String) {
        _uiState.update { it.copy(migrationSeenName = name) }
    }

    fun showEditDialog() {
        _uiState.update { it.copy(showCreateDialog = true, editingList = null) }
    }

    fun clearSaveState() {
        _uiState.update { it.copy(showCreateDialog = false, editingList = null) }
    }

    fun dismissDeleteDialog() {
        _uiState.update { it.copy(showDeleteConfirmation = false, listToDelete = null) }
    }

    fun confirmMigrationNaming() {
        viewModelScope.launch {
            val state = _uiState.value
            val primaryId = state.migrationPrimaryListId
            val seenId = state.migrationSeenListId
            if (primaryId != null) {
                // A blank name falls back to a default. The description is always cleared.
                val trimmedPrimary = state.migrationPrimaryName.trim().ifEmpty { "My Favorites" }
                repository.listDao.updateListDetails(
                    listId = primaryId,
                    name = trimmedPrimary,
                    description = null,
                    updatedAt = System.currentTimeMillis()
                )
            }

            if (seenId != null) {
                val trimmedSeenIt = state.migrationSeenName.trim().ifEmpty { "Schon gesehen" }
                repository.listDao.updateListDetails(
                    listId = seenId,
                    name = trimmedSeenIt,
                    description = null,
                    updatedAt = System.currentTimeMillis()
                )
            }
            // Called only after both renames finish, so the dialog closes once they are stored.
            completeMigrationDialog()
        }
    }

    fun completeMigrationDialog() {
        // Records the key that evaluateMigrationDialog reads first, so the dialog is not offered
        // again on later launches.
        UiHelpers.putBooleanPref(sharedPreferences, KEY_MIGRATION_DIALOG_HANDLED, true)
        _uiState.update {
            // Only the ids are cleared; the typed names stay in state.
            it.copy(showMigrationDialog = false, migrationPrimaryListId = null, migrationSeenListId = null)
        }
    }

    fun clearMessage() {
        // Drops the shown snackbar message; edit mode and any unsaved reorder are kept.
        _uiState.update { it.copy(snackbarMessage = null) }
    }

    companion object {
        /**
         * Preference keys shared by init, dismissInfoBanner, evaluateMigrationDialog and
         * completeMigrationDialog.
         */
        private const val KEY_MIGRATION_DIALOG_HANDLED = "v4_favorite_lists_migration_dialog_handled"
        private const val KEY_FAVORITE_LISTS_BANNER_DISMISSED = "favorite_lists_info_banner_dismissed"
    }
}
