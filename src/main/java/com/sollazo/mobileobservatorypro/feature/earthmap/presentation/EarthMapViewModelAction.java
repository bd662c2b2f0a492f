/*
 * Wraps two EarthMapViewModel actions as a no-argument Kotlin function so they can be passed as
 * callbacks, with kind choosing the branch. Kind 0 clears dataReady, handles any pendingJob, and
 * stores in pendingJob the Job that BuildersKt.d returns for an onSliderDragEnd block in the view
 * model's scope. Other kinds replace uiStateFlow's value atomically with a copied EarthMapUiState,
 * then hand the current recalculateJob to a recalculateMapData block. Both branches write
 * view-model fields directly and return Unit.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.model.EarthMapUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class EarthMapViewModelAction implements Function0 {
    // 0: slider drag ended; any other value: reset the view to defaults
    public final int kind;
    public final EarthMapViewModel viewModel;

    public EarthMapViewModelAction(EarthMapViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        EarthMapViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                // Cleared before the previous job is touched, so dataReady is already false when
                // the onSliderDragEnd block is scheduled.
                viewModel.dataReady = false;
                Timber.Forest forest = Timber.Forest;
                forest.l("EarthMapViewModel");
                forest.b("Slider dragging ended - scheduling twilight recalculation");
                // The null check skips the JobSupport call when no job has been stored yet; a
                // stored job that is not a JobSupport would fail the cast.
                Job job = viewModel.pendingJob;
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                // Overwriting pendingJob keeps only the newest Job, so the next drag end sees this
                // one rather than an older one.
                viewModel.pendingJob = BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new EarthMapViewModel$onSliderDragEnd$1(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                MutableStateFlow stateFlow = viewModel.uiStateFlow;
                Object value;
                EarthMapUiState state;
                // Compare-and-set loop: it rereads the state and retries until no other writer
                // changed uiStateFlow between getValue and compareAndSet, so a concurrent update
                // is not overwritten.
                do {
                    value = stateFlow.getValue();
                    state = (EarthMapUiState) value;
                } while (!stateFlow.compareAndSet(value,
                        EarthMapUiState.copy$default(state, null, null, null, null, null, null, null, false, 1.0F, 0L, null,
                        5119)));
                // The current recalculateJob is captured and passed into the recalculateMapData
                // block; unlike the drag branch, the Job returned here is not stored back on the
                // view model.
                Job job = viewModel.recalculateJob;
                BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new EarthMapViewModel$recalculateMapData$1(job, viewModel, null), 3);
                Timber.Forest forest = Timber.Forest;
                forest.l("EarthMapViewModel");
                forest.b("View reset to defaults");
                return Unit.INSTANCE;
            }
        }
    }
}
