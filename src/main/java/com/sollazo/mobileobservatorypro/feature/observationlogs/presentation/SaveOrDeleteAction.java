/*
 * A no-argument callback whose actionId picks either a save block for
 * CreateObservationLogViewModel or a confirmDelete block for ObservationLogsViewModel. Each block
 * is passed with the model's viewModelScope to BuildersKt.d. The model is held as a plain
 * ViewModel and cast only inside invoke. The caller must therefore pair each actionId with the
 * matching view model class, or invoke throws ClassCastException.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class SaveOrDeleteAction implements Function0 {
    // 0 and 1 save the log being created; any other value deletes the log awaiting confirmation
    public final int actionId;
    public final ViewModel model;

    /**
     * Nothing is checked here; a mismatch between actionId and the view model class surfaces only
     * when invoke casts.
     */
    public SaveOrDeleteAction(ViewModel viewModel, int i) {
        this.actionId = i;
        this.model = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ViewModel viewModel = this.model;
        switch (i) {
            case 0:
                CreateObservationLogViewModel model = (CreateObservationLogViewModel) viewModel;
                int i2 = CreateObservationLogScreenKt.DEFAULT_INT;
                BuildersKt.d(ViewModelKt.getViewModelScope(model), null, null,
                        new CreateObservationLogViewModel$save$1(model, null), 3);
                return unit;
            // Same cast and save block as case 0, so the two ids act the same.
            case 1:
                CreateObservationLogViewModel model2 = (CreateObservationLogViewModel) viewModel;
                int i3 = CreateObservationLogScreenKt.DEFAULT_INT;
                BuildersKt.d(ViewModelKt.getViewModelScope(model2), null, null,
                        new CreateObservationLogViewModel$save$1(model2, null), 3);
                return unit;
            default:
                ObservationLogsViewModel model3 = (ObservationLogsViewModel) viewModel;
                // Reads logToDelete from the current ui state when invoke runs, not when the
                // action was built. For example, with actionId 2 and no log pending, invoke
                // returns Unit and passes nothing on.
                ObservationLog observationLog = ((ObservationLogsUiState) model3.mutableUiState.getValue()).logToDelete;
                if (observationLog != null) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(model3), null, null,
                            new ObservationLogsViewModel$confirmDelete$1(observationLog, model3, null), 3);
                }
                return unit;
        }
    }
}
