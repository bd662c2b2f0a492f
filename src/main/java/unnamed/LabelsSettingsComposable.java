/*
 * Compose content lambda that renders one of four label-settings sections, chosen by `mode`. It
 * passes the view model, the stored `State` and the call's composer and int to the matching
 * `LabelsSettingsDialogKt` function and returns that function's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class LabelsSettingsComposable implements Function2 {
    public final int mode;
    public final LabelsSettingsViewModel viewModel;
    public final State state;

    public LabelsSettingsComposable(LabelsSettingsViewModel labelsSettingsViewModel, State state, int mode) {
        this.mode = mode;
        this.viewModel = labelsSettingsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        State state = this.state;
        LabelsSettingsViewModel labelsSettingsViewModel = this.viewModel;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Modes 0 to 2 map to the first three sections; 3 and any other value render the fourth.
        switch (mode) {
            case 0:
                return LabelsSettingsDialogKt.firstSectionContent(labelsSettingsViewModel, state, composer, intValue);
            case 1:
                return LabelsSettingsDialogKt.secondSectionContent(labelsSettingsViewModel, state, composer, intValue);
            case 2:
                return LabelsSettingsDialogKt.thirdSectionContent(labelsSettingsViewModel, state, composer, intValue);
            default:
                return LabelsSettingsDialogKt.fourthSectionContent(labelsSettingsViewModel, state, composer, intValue);
        }
    }
}
