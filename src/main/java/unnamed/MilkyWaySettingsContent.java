/*
 * Runs one of three Milky Way settings composables with a captured State and view model, chosen by
 * caseIndex, each time it is invoked with a Composer and changed flags; the composable's result is
 * returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class MilkyWaySettingsContent implements Function2 {
    public final State state;
    public final MilkyWaySettingsViewModel viewModel;
    public final int caseIndex;

    /**
     * The two-argument form fixes caseIndex to 1, so invoke renders dialogContent; putting the
     * state first is what sets it apart from the other constructor.
     */
    public MilkyWaySettingsContent(State state, MilkyWaySettingsViewModel milkyWaySettingsViewModel) {
        this.caseIndex = 1;
        this.state = state;
        this.viewModel = milkyWaySettingsViewModel;
    }

    public MilkyWaySettingsContent(MilkyWaySettingsViewModel milkyWaySettingsViewModel, State state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = milkyWaySettingsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int n = this.caseIndex;
        State state = this.state;
        MilkyWaySettingsViewModel milkyWaySettingsViewModel = this.viewModel;
        Composer composer = (Composer) composerArg;
        // Unboxing expects a non-null Integer; a null changedArg throws NullPointerException.
        int changed = (Integer) changedArg;
        switch (n) {
            case 0: {
                return MilkyWaySettingsDialogKt.switchRowContent(state, milkyWaySettingsViewModel, composer, changed);
            }
            case 1: {
                return MilkyWaySettingsDialogKt.dialogContent(state, milkyWaySettingsViewModel, composer, changed);
            }
        }
        return MilkyWaySettingsDialogKt.dialogSectionContent(state, milkyWaySettingsViewModel, composer, changed);
    }
}
