/*
 * A no-argument callback bound to a ResetDefaultsViewModel that replaces the model's UI state with
 * a copy of its current value. Variant 0 sets the third flag of the copy to true, while variant 1
 * and every other value set it to false. The first two flags are false in every branch.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ResetDefaultsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ResetDefaultsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetDefaultsAction2 implements Function0 {
    public final int variant;
    /**
     * Owner of mutableUiState, which each invoke reads and then overwrites.
     */
    public final ResetDefaultsViewModel viewModel;

    public ResetDefaultsAction2(ResetDefaultsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ResetDefaultsViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                {
                    int optionCount = ResetDefaultsSettingsDialogKt.OptionCount;
                    MutableStateFlow uiState = viewModel.mutableUiState;
                    // The state is read and written in two separate steps, so the copy starts from
                    // whatever value the flow holds at this moment.
                    uiState.setValue(ResetDefaultsUiState.copy((ResetDefaultsUiState) uiState.getValue(), false, false, true, 3));
                    return unit;
                }
            case 1:
                {
                    int optionCount = ResetDefaultsSettingsDialogKt.OptionCount;
                    MutableStateFlow uiState = viewModel.mutableUiState;
                    uiState.setValue(ResetDefaultsUiState.copy((ResetDefaultsUiState) uiState.getValue(), false, false, false, 3));
                    return unit;
                }
            default:
                {
                    int optionCount = ResetDefaultsSettingsDialogKt.OptionCount;
                    MutableStateFlow uiState = viewModel.mutableUiState;
                    uiState.setValue(ResetDefaultsUiState.copy((ResetDefaultsUiState) uiState.getValue(), false, false, false, 3));
                    return unit;
                }
        }
    }
}
