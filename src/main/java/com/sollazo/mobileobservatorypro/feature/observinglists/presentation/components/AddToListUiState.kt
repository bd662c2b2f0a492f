package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

/**
 * isLoading defaults to true, so a default-constructed state reads as loading, not as an empty
 * result.
 */
data class AddToListUiState(
    val lists: List<ObservingList> = emptyList(),
    // IDs of the lists that already contain the target.
    val listsContainingObject: Set<Long> = emptySet(),
    val isLoading: Boolean = true,
    val showCreateDialog: Boolean = false
)
