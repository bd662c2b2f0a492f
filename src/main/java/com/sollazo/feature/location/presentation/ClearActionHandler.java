/*
 * Runs one of three confirm actions on a LocationViewModel, chosen by kind, and each first sets
 * the given MutableState to false. Kind 0 hands coordinateEntryJob to JobSupport.a and resets the
 * view model's LocationUiState through a compare-and-set loop. Only after that does it pass
 * LocationViewModel$openMapPicker$2 to BuildersKt.d. Kind 1 passes clearAllFavorites$1 instead,
 * and every other kind passes clearAllRecentLocations$1. None of these paths keeps the value
 * BuildersKt.d returns.
 */
package com.sollazo.feature.location.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.feature.location.presentation.model.LocationUiState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearActionHandler implements Function0 {
    public final int kind;
    public final LocationViewModel viewModel;
    public final MutableState dismissState;

    /**
     * The caller picks the action: 0 and 1 have their own branches, and any other int falls to the
     * recent-locations branch.
     */
    public ClearActionHandler(LocationViewModel locationViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = locationViewModel;
        this.dismissState = mutableState;
    }

    @Override
    public final Object invoke() {
        LocationViewModel locationViewModel = this.viewModel;
        MutableState deleteDialogVisible = this.dismissState;
        switch (kind) {
            case 0: {
                deleteDialogVisible.setValue(Boolean.FALSE);

                // The job field may be null, for example before any coordinate entry has run, so
                // it is checked before the call.
                Job jobToCancel = locationViewModel.coordinateEntryJob;
                if (jobToCancel != null) {
                    ((JobSupport) jobToCancel).a(null);
                }

                // The loop reads the current state, builds a copy and writes it only if the flow
                // still holds the value that was read. If another writer changed the state in
                // between, compareAndSet returns false and the copy is rebuilt from the newer
                // state, so that writer's update is not overwritten with stale data.
                MutableStateFlow mutableStateFlow = locationViewModel.mutableState;
                Object value;
                LocationUiState newState;
                do {
                    value = mutableStateFlow.getValue();
                    LocationUiState currentState = (LocationUiState) value;
                    // The explicit arguments include an empty string, an empty list, zeros and
                    // falses. The two trailing ints decide which of them replace fields of
                    // currentState and which fields keep their current values.
                    newState = LocationUiState.copy(
                            currentState,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            false,
                            false,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            "",
                            CollectionsKt.emptyList(),
                            false,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            false,
                            false,
                            null,
                            false,
                            false,
                            0.0,
                            0.0,
                            0,
                            null,
                            null,
                            null,
                            false,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            0,
                            null,
                            false,
                            null,
                            null,
                            false,
                            0.0f,
                            false,
                            false,
                            false,
                            false,
                            null,
                            -2031617,
                            1073741823
                    );
                } while (!mutableStateFlow.compareAndSet(value, newState));

                // The loop exits only after a successful compareAndSet, so this always starts
                // after the reset state has been stored.
                BuildersKt.d(
                        ViewModelKt.getViewModelScope(locationViewModel),
                        null,
                        null,
                        new LocationViewModel$openMapPicker$2(locationViewModel, null),
                        3
                );
                break;
            }
            case 1: {
                deleteDialogVisible.setValue(Boolean.FALSE);
                BuildersKt.d(
                        ViewModelKt.getViewModelScope(locationViewModel),
                        null,
                        null,
                        new LocationViewModel$clearAllFavorites$1(locationViewModel, null),
                        3
                );
                break;
            }
            // This catches kind 2 and any other value outside 0 and 1.
            default: {
                deleteDialogVisible.setValue(Boolean.FALSE);
                BuildersKt.d(
                        ViewModelKt.getViewModelScope(locationViewModel),
                        null,
                        null,
                        new LocationViewModel$clearAllRecentLocations$1(locationViewModel, null),
                        3
                );
            }
        }
        return Unit.INSTANCE;
    }
}
