/*
 * On disposal, records each tab's first visible grid index in the view model's shared cached UI
 * preferences, then cancels the view model's calculations. If no preferences are cached yet, they
 * are created from the current selected tab and visibility filter.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectResult
import timber.log.Timber

/** Saves scroll positions when the screen is disposed. */
private class ScrollPositionDisposable(
        private val gridStates: Map<TonightsBestTab, LazyGridState>,
        private val viewModel: TonightsBestViewModel
) : DisposableEffectResult {
    override fun dispose() {
        Timber.tag("TonightsBestScreen").d("Screen disappeared - saving scroll positions")
        // Each pass rereads the cache, so positions written for earlier tabs carry over; two tabs
        // end with a map holding both entries.
        gridStates.forEach { (tab, state) ->
            val cached =
                    TonightsBestViewModel.tonightsBestCachedUiPreferences
                            ?: TonightsBestViewModel.CachedUiPreferences(
                                    viewModel.mutableUiState.value.selectedTab,
                                    viewModel.mutableUiState.value.showOnlyVisible,
                                    emptyMap()
                            )
            // copy keeps the tab and filter settings, and map plus replaces any existing entry for
            // the same tab.
            TonightsBestViewModel.tonightsBestCachedUiPreferences =
                    cached.copy(
                            scrollPositions =
                                    cached.scrollPositions +
                                            (tab to state.firstVisibleItemIndex)
                    )
        }
        Timber.tag("TonightsBestScreen").d("Screen disappeared - cancelling calculations")
        viewModel.cancelCalculations()
    }
}
