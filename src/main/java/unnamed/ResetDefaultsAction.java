/*
 * Provides two no-argument actions on the planisphere reset-defaults view model. Each reads the
 * current UI state from the model's mutable flow, derives a new state with
 * PlanisphereResetDefaultsUiState.a and writes it back. The actions differ only in the third
 * boolean: true for kind 0 and false for every other kind.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereResetDefaultsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereResetDefaultsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetDefaultsAction implements Function0 {
    public final int kind;
    public final PlanisphereResetDefaultsViewModel viewModel;

    public ResetDefaultsAction(PlanisphereResetDefaultsViewModel planisphereResetDefaultsViewModel, int i) {
        this.kind = i;
        this.viewModel = planisphereResetDefaultsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PlanisphereResetDefaultsViewModel planisphereResetDefaultsViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Reads a static field of the dialog file class; the local is never used
                // afterwards.
                int i = PlanisphereResetDefaultsSettingsDialogKt.b;
                MutableStateFlow mutableStateFlow = planisphereResetDefaultsViewModel.mutableUiState;
                PlanisphereResetDefaultsUiState planisphereResetDefaultsUiState = (PlanisphereResetDefaultsUiState) mutableStateFlow.getValue();
                // Only the third boolean differs between the branches; the other arguments are the
                // same fixed values. The read and the write are separate steps, so the new state
                // is based on the value seen at the read.
                mutableStateFlow.setValue(PlanisphereResetDefaultsUiState.a(planisphereResetDefaultsUiState, false, false, true, 3));
                return unit;
            default:
                // This branch follows the same sequence as kind 0 but passes false, so running
                // kind 0 and then this one leaves that boolean false again.
                int i2 = PlanisphereResetDefaultsSettingsDialogKt.b;
                MutableStateFlow mutableStateFlow2 = planisphereResetDefaultsViewModel.mutableUiState;
                PlanisphereResetDefaultsUiState planisphereResetDefaultsUiState2 = (PlanisphereResetDefaultsUiState) mutableStateFlow2.getValue();
                mutableStateFlow2.setValue(PlanisphereResetDefaultsUiState.a(planisphereResetDefaultsUiState2, false, false, false, 3));
                return unit;
        }
    }
}
