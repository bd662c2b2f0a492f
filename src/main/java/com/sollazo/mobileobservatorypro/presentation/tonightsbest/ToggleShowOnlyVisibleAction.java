/*
 * Flips the showOnlyVisible flag in the Tonight's Best UI state held by the view model's
 * MutableStateFlow, logs the new value, and writes the same value into the view model's static
 * cachedUiPreferences.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

import unnamed.StringBuilderUtils;

public final class ToggleShowOnlyVisibleAction implements Function0 {
    public final TonightsBestViewModel viewModel;

    public ToggleShowOnlyVisibleAction(TonightsBestViewModel tonightsBestViewModel) {
        this.viewModel = tonightsBestViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableStateFlow flow = this.viewModel.mutableUiState;
        // The new value is computed once, from the state seen here. If another writer changes the
        // flag while the retry loop below runs, this value still overwrites it; the flag is not
        // toggled a second time.
        boolean showOnlyVisible = !((TonightsBestUiState) flow.getValue()).showOnlyVisible;
        Timber.Forest forest = Timber.Forest;
        forest.b(StringBuilderUtils.logAndConcatBoolean(forest, "TonightsBestViewModel", "Toggling showOnlyVisible to: ", showOnlyVisible));
        // compareAndSet succeeds only if no other writer replaced the state after getValue. Each
        // retry therefore copies the latest state and changes only showOnlyVisible.
        Object value;
        // Retry until the state update is applied atomically
        while (!flow.compareAndSet(value = flow.getValue(), TonightsBestUiState.copy((TonightsBestUiState) value, null, null, null, null, false, null, null, showOnlyVisible, null, null, null, false, false, null, null, false, null, null, null, null, false, null, null, false, null, false, null, false, 268435327))) {}
        TonightsBestViewModel.CachedUiPreferences cachedUiPreferences = TonightsBestViewModel.cachedUiPreferences;
        // When nothing is cached yet, a fresh entry is built from the current selected tab, the
        // new flag and an empty map. copy$default then sets the showOnlyVisible argument on
        // whichever entry is used.
        TonightsBestViewModel.cachedUiPreferences = TonightsBestViewModel.CachedUiPreferences.copy$default(cachedUiPreferences == null ? new TonightsBestViewModel.CachedUiPreferences(((TonightsBestUiState) flow.getValue()).selectedTab, showOnlyVisible, MapsKt.emptyMap()) : cachedUiPreferences, null, showOnlyVisible, null, 5);
        return Unit.INSTANCE;
    }
}
