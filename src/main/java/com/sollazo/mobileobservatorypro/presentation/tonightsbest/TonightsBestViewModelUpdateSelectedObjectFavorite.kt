package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import kotlinx.coroutines.flow.update

/**
 * Atomically publishes the selected object ID together with its favorite state.
 */
internal fun TonightsBestViewModel.updateSelectedObjectFavorite(
    id: String?,
    isFavorite: Boolean,
) {
    // A null id clears the selection but still stores the given favorite flag.
    mutableUiState.update {
        it.copy(
            selectedObjectId = id,
            selectedObjectIsFavorite = isFavorite,
        )
    }
}
