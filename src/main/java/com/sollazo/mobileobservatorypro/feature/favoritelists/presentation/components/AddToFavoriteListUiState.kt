package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

/**
 * UI state for adding an object to favorite lists
 */
data class AddToFavoriteListUiState(
    val lists: List<FavoriteList> = emptyList(),
    val listsContainingObject: Set<Long> = emptySet(),
    val isLoading: Boolean = true,
    val showCreateDialog: Boolean = false
)
