/*
 * Immutable state for the observing-lists screen, which starts out loading with the info banner
 * shown.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

data class ObservingListsUiState(
    val lists: List<ObservingList> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val showCreateDialog: Boolean = false,
    val editingList: ObservingList? = null,
    val showDeleteConfirmation: Boolean = false,
    val listToDelete: ObservingList? = null,
    val snackbarMessage: String? = null,
    val isEditMode: Boolean = false,
    val reorderedLists: List<ObservingList>? = null,
    val showInfoBanner: Boolean = true,
) {
    /**
     * Shows the pending reordered order while one exists, otherwise the loaded lists.
     */
    val displayLists: List<ObservingList>
        get() = reorderedLists ?: lists
}
