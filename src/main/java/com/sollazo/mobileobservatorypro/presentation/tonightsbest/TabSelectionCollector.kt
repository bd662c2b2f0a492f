package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Maps each pager page index to a tab, then updates the selection and starts loading that tab's
 * objects.
 */
private class TabSelectionCollector(
        private val viewModel: TonightsBestViewModel,
        private val uiState: State<TonightsBestUiState>
) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
                // An index outside the tab list, such as -1 or tabs.size, falls back to EVENTS
                // instead of throwing.
                val newTab = TonightsBestTab.tabs.getOrNull(value) ?: TonightsBestTab.EVENTS

                // Check if we're actually changing tabs
                if (uiState.value.selectedTab == newTab) {
                        return
                }

                Timber.tag("TonightsBestViewModel").d("Selecting tab: $newTab")

                // Only act if the view model's selected tab differs or its objects are empty
                val isSameTab = viewModel.mutableUiState.value.selectedTab == newTab
                // The view model's state is read directly here, because it can differ from the
                // observed uiState. The check above already returned when uiState matched, so
                // isSameTab is true only when the two disagree.
                val hasNoObjects = viewModel.mutableUiState.value.objects.isEmpty()

                if (!isSameTab || hasNoObjects) {
                        // Tab changed - update selection and load
                        if (!isSameTab) {
                                if (viewModel.mutableUiState.value.isSelectionMode) {
                                        // Selection mode is cleared before switching tabs so
                                        // selected items never carry over to the new tab.
                                        viewModel.clearSelection()
                                }
                                viewModel.mutableUiState.update { it.copy(selectedTab = newTab) }
                                // Keeps existing cached scroll positions and replaces only the
                                // tab. If nothing is cached yet, a cache is built from the current
                                // visibility filter with no scroll positions.
                                TonightsBestViewModel.tonightsBestCachedUiPreferences =
                                        (TonightsBestViewModel.tonightsBestCachedUiPreferences
                                                        ?: TonightsBestViewModel.CachedUiPreferences(
                                                                selectedTab = newTab,
                                                                showOnlyVisible =
                                                                        viewModel.mutableUiState
                                                                                .value
                                                                                .showOnlyVisible,
                                                                scrollPositions = emptyMap()
                                                        ))
                                                .copy(selectedTab = newTab)
                        }

                        when (newTab) {
                                // EVENTS triggers no object load here.
                                TonightsBestTab.EVENTS -> {}
                                else -> {
                                        val needsRefresh =
                                                viewModel.mutableUiState.value.tabsNeedingRefresh
                                                        .contains(newTab)
                                        if (needsRefresh) {
                                                Timber.tag("TonightsBestViewModel")
                                                        .d(
                                                                "Tab $newTab needs refresh - loading with forceRefresh=true"
                                                        )
                                        } else if (isSameTab && hasNoObjects) {
                                                // Tab already selected but objects are empty - load
                                                // data
                                                Timber.tag("TonightsBestViewModel")
                                                        .d(
                                                                "Tab $newTab has empty objects - loading"
                                                        )
                                        }
                                        // A forced refresh happens only when the tab is flagged in
                                        // tabsNeedingRefresh. Otherwise this is a normal load.
                                        viewModel.loadObjectsForTab(
                                                newTab,
                                                forceRefresh = needsRefresh
                                        )
                                }
                        }
                }
        }
}
