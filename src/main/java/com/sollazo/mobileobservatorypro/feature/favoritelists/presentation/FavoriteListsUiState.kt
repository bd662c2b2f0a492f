package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

/**
 * UI state for the favorite lists management screen
 */
data class FavoriteListsUiState(
    val lists: List<FavoriteList> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val showCreateDialog: Boolean = false,
    val editingList: FavoriteList? = null,
    val showDeleteConfirmation: Boolean = false,
    val listToDelete: FavoriteList? = null,
    val snackbarMessage: String? = null,
    val isEditMode: Boolean = false,
    val reorderedLists: List<FavoriteList>? = null,
    val showInfoBanner: Boolean = true,
    val showMigrationDialog: Boolean = false,
    val migrationPrimaryListId: Long? = null,
    val migrationSeenListId: Long? = null,
    val migrationPrimaryName: String = "",
    val migrationSeenName: String = ""
) {
    /**
     * Returns the lists to display, using reorderedLists if available,
     * otherwise returns the regular lists
     */
    val displayLists: List<FavoriteList>
        get() = reorderedLists ?: lists
}
