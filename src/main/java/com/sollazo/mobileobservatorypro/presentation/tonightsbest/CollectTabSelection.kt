/*
 * Forwards pager page changes to a TabSelectionCollector built from the view model and UI state.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

@OptIn(ExperimentalFoundationApi::class)
private suspend fun collectTabSelection(
        pagerState: PagerState,
        viewModel: TonightsBestViewModel,
        uiState: State<TonightsBestUiState>
) {
    // Emits the current page first, then only when it changes; collect suspends until the
    // coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }
            .collect(TabSelectionCollector(viewModel, uiState))
}
