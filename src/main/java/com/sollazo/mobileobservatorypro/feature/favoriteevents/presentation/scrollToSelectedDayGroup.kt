/*
 * Reads a pending scrollToIndex from the UI state, converts it to the list position of its day
 * group with groupIndexForItem, animates the list there, then clears the ViewModel's transient
 * flags; a null scrollToIndex does nothing.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list to the day group that contains the selected event.
 */
internal suspend fun scrollToSelectedDayGroup(
    uiState: androidx.compose.runtime.State<com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState>,
    listState: LazyListState,
    viewModel: com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
) {
    uiState.value.scrollToIndex?.let { selectedIndex ->
        val groupIndex = groupIndexForItem(selectedIndex, uiState.value.dayGroups)
        // A negative group index skips the scroll, but the flags below are still cleared.
        if (groupIndex >= 0) {
            listState.animateScrollToItem(groupIndex)
        }
        viewModel.clearTransientFlags()
    }
}
