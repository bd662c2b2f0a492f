/*
 * After a debounce wait, clears the shared sky/moon data and the saved scroll positions, then
 * either restores the static cached result or asks for a recalculation. The cache is used only
 * when its key equals the key built from the current date position. On a hit, any running
 * calculation job is cancelled, the per-tab lists are replaced with the cached ones, and the
 * cached data is swapped into the UI state with all loading flags cleared. On a miss, or when
 * there is no date position, a Unit is offered to refreshChannel.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Trigger full recalculation with debounce delay.
 * Checks if cached results exist for the new date before starting calculation.
 * If cache hit: uses cached data immediately and suppresses loading overlay.
 * If cache miss: emits to refreshChannel for normal recalculation.
 */
internal suspend fun TonightsBestViewModel.triggerDebouncedFullRecalculation() {
    // If this coroutine is cancelled during the wait, none of the steps below run.
    delay(this.retryDelayMs);

    this.sharedSkyMoonData = null;
    // Scroll positions are cleared in both the static preference copy and the live flow, so
    // neither restores old offsets.
    TonightsBestViewModel.cachedUiPreferences = TonightsBestViewModel.cachedUiPreferences?.copy(scrollPositions = emptyMap());
    this.mutableScrollPositions.value = emptyMap();

    val datePosition = this.jdPositionManager.getDatePosition()
    if (datePosition == null) {
        Timber.tag("TonightsBestViewModel").w("Cannot check cache - DatePosition not available");
        // trySend does not suspend, and its result is ignored.
        this.refreshChannel.trySend(Unit);
        return;
    }

    val currentCacheKey = cacheKey(datePosition);

    val dateChanged = this.partialObjectLists;
    val _uiState = this.mutableUiState;
    val cachedData = TonightsBestViewModel.cachedTonightsBest;
    if (cachedData != null) {
        val checkCache = cachedData.objectLists;
        if (cachedData.cacheKey == currentCacheKey) {
            // The running calculation is cancelled and dropped before the cached lists are
            // installed.
            val job = this.calculationJob;
            if (job != null) {
                job.cancel(null);
            }
            this.calculationJob = null;

            dateChanged.clear();
            dateChanged.putAll(checkCache);

            // compareAndSet fails if another writer changed the state after it was read, so the
            // copy is rebuilt from the fresh value until the write succeeds.
            while (true) {
                val currentState = _uiState.value;

                // Emit cached data instead of dispatching recalculation
                val newState = currentState.copy(
                        dayGroups = cachedData.dayGroups,
                        objects = checkCache[_uiState.value.selectedTab] ?: emptyList(),
                        headerData = cachedData.headerData,
                        isLoading = false,
                        loadingMessage = null,
                        loadingProgress = null,
                        showLoadingOverlay = false,
                        errorMessage = null,
                        eventsHeaderText = cachedData.eventsHeaderText);

                if (_uiState.compareAndSet(currentState, newState)) {
                    break;
                }
            }

            // selectedTab is kept equal to the tab whose cached list was just shown.
            this.selectedTab = _uiState.value.selectedTab;
            Timber.tag("TonightsBestViewModel").d("Cache hit for date change - skipping recalculation");
            return;
        }
    }

    // Cache miss - trigger normal recalculation
    Timber.tag("TonightsBestViewModel").d("Cache miss - triggering full recalculation");
    // The generation is bumped only on this path, not when the date position is missing.
    Timber.tag("TonightsBestViewModel").d("Incremented generation to " + this.generation.incrementAndGet());
    this.refreshChannel.trySend(Unit);
}
