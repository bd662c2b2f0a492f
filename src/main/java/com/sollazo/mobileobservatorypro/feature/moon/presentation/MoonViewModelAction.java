/*
 * Runs one of four small Moon screen actions, chosen by kind, against a target whose type must
 * match that kind. Kind 0 launches the MoonViewModel refreshAll coroutine in its viewModelScope.
 * Kinds 1 and 2 flip the feature or landing-site flag in the MoonUiState flow, then launch a
 * coroutine that receives the new value. Any other kind treats the target as a MutableState of
 * TerminatorSortMode and switches it between two modes.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MoonViewModelAction implements Function0 {
    /**
     * Kinds 0 to 2 cast target to MoonViewModel, and any other value casts it to MutableState, so
     * a mismatched target fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MoonViewModelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                MoonViewModel moonViewModel = (MoonViewModel) obj;
                moonViewModel.getClass();
                BuildersKt.d(ViewModelKt.getViewModelScope(moonViewModel), null, null, new MoonViewModel$refreshAll$1(moonViewModel, null), 3);
                return unit;
            }
            case 1: {
                MoonViewModel moonViewModel = (MoonViewModel) obj;
                MutableStateFlow mutableStateFlow = moonViewModel.mutableUiState;
                // The flipped value is computed once before the loop. Retries copy the latest
                // state but write this same value, so a toggle that lands between the read and
                // compareAndSet is overwritten instead of being flipped again.
                boolean showFeatures = !((MoonUiState) mutableStateFlow.getValue()).showMoonFeatures;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, MoonUiState.copy$default((MoonUiState) value, false, false, null, 0.0f, 0.0f, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, 0.0d, false, 0.0f, 0.0f, showFeatures, false, null, 0.0f, 503316479)));
                // The coroutine gets exactly the value written to the state flow.
                BuildersKt.d(ViewModelKt.getViewModelScope(moonViewModel), null, null, new MoonViewModel$toggleMoonFeatures$2(moonViewModel, showFeatures, null), 3);
                return unit;
            }
            case 2: {
                MoonViewModel moonViewModel = (MoonViewModel) obj;
                MutableStateFlow mutableStateFlow = moonViewModel.mutableUiState;
                // Same pattern as kind 1, applied to the landing-site flag.
                boolean showSites = !((MoonUiState) mutableStateFlow.getValue()).showLandingSites;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, MoonUiState.copy$default((MoonUiState) value, false, false, null, 0.0f, 0.0f, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, 0.0d, false, 0.0f, 0.0f, false, showSites, null, 0.0f, 469762047)));
                BuildersKt.d(ViewModelKt.getViewModelScope(moonViewModel), null, null, new MoonViewModel$toggleLandingSites$2(moonViewModel, showSites, null), 3);
                return unit;
            }
            default: {
                MutableState mutableState = (MutableState) obj;
                float imageSize = LunarTerminatorCardKt.ImageSize;
                // Any mode other than TERMINATOR switches to TERMINATOR.
                mutableState.setValue((TerminatorSortMode) mutableState.getValue() == TerminatorSortMode.TERMINATOR ? TerminatorSortMode.LUNAR_100 : TerminatorSortMode.TERMINATOR);
                return unit;
            }
        }
    }
}
