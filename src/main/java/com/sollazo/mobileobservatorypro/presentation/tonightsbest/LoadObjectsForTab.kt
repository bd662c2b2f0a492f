package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatory.R

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Loads the object list for the given [tab] (Planets, Solar Eclipses, etc.) and updates
 * [_uiState] with the results.
 *
 * CPU-bound astronomy computations run via [computeObjectsForTab] on the Default dispatcher
 * to avoid blocking the main thread.
 */
internal suspend fun TonightsBestViewModel.loadObjectsForTab(
    position: com.sollazo.mobileobservatorypro.DatePosition?,
    tab: TonightsBestTab
) {
    try {
        // Without a position no objects can be computed: show an error instead
        if (position == null) {
            _uiState.update {
                it.copy(
                    isObjectListLoading = false,
                    objectListError = context.getString(R.string.location_not_initialized)
                )
            }
            // The objects list, partialObjectLists and the shared cache are left untouched on this
            // path.
            return
        }
        
        // Run heavy astronomy computations on the Default dispatcher (CPU-bound work).
        val freshList = withContext(Dispatchers.Default) {
            computeObjectsForTab(position, tab)
        }
        
        // Update UI with results
        _uiState.update {
            // Clearing objectListError and removing this tab from tabsNeedingRefresh marks it as
            // freshly loaded.
            it.copy(
                objects = freshList,
                isObjectListLoading = false,
                objectListError = null,
                tabsNeedingRefresh = it.tabsNeedingRefresh - tab
            )
        }
        
        // Update the selected tab
        selectedTab = tab
        
        // Update partialObjectLists and the shared cache of plain data
        partialObjectLists[tab] = freshList
        // Day groups, header, events text and the visibility filter come from the existing cache
        // entry when there is one for the same key, else from the current UI state. Only partialObjectLists is
        // always replaced, with a snapshot copy of the map.
        val candidateCacheKey = TonightsBestViewModel.cacheKey(position)
        val cached = TonightsBestViewModel.cachedTonightsBest?.takeIf { it.cacheKey == candidateCacheKey }
        TonightsBestViewModel.cachedTonightsBest = CachedTonightsBest(
            cacheKey = candidateCacheKey,
            dayGroups = cached?.dayGroups ?: _uiState.value.dayGroups,
            headerData = cached?.headerData ?: _uiState.value.headerData,
            eventsHeaderText = cached?.eventsHeaderText ?: _uiState.value.eventsHeaderText,
            partialObjectLists = partialObjectLists.toMap(),
            showOnlyVisible = cached?.showOnlyVisible ?: _uiState.value.showOnlyVisible
        )
    } catch (e: CancellationException) {
        // This catch must stay before the generic Exception catch, which would otherwise also
        // match cancellation.
        throw e // Let coroutine cooperation work — never swallow cancellation
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Failed to load objects for tab: $tab")
        // Set error state instead of empty list to distinguish between "no objects" and "error"
        _uiState.update {
            // The previous objects stay in place; only the loading and error fields change.
            it.copy(
                isObjectListLoading = false,
                objectListError = e.message ?: "Unknown error"
            )
        }
    }
}
