package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal suspend fun scrollToRequestedIndex(
    state: State<FavoriteEventsUiState>,
    listState: LazyListState,
    viewModel: FavoriteEventsViewModel,
) {
    val index = state.value.scrollToIndex ?: return
    // scrollToIndex counts items, but the list scrolls to a day-group position, so the index is
    // converted first.
    val groupIndex = groupIndexForItem(index, state.value.dayGroups)
    // A negative result means the item is not in any group; the flags are cleared anyway
    if (groupIndex >= 0) {
        listState.scrollToItem(groupIndex)
    }
    viewModel.clearTransientFlags()
}
