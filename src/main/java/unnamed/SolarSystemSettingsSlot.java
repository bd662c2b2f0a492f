/*
 * Dispatches one of fifteen settings sections of SolarSystemSettingsDialogKt from a single
 * Function2 lambda, chosen by kind. Each section gets the same captured view model and State, plus
 * the composer and changed value supplied at invocation. The section's return value is handed back
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class SolarSystemSettingsSlot implements Function2 {
    /**
     * Indexes the sections: 0 maps to firstSettingsContent and 13 to fourteenthSettingsContent.
     * Every other value, including 14, negatives and anything larger, maps to
     * fifteenthSettingsContent.
     */
    public final int kind;
    public final SolarSystemSettingsViewModel viewModel;
    /**
     * Shared by every section; what it holds is decided by whoever creates the instance, not here.
     */
    public final State state;

    /**
     * kind comes last, after the two captured values. Each instance serves exactly one section, so
     * sections sharing a view model and state still need separate instances.
     */
    public SolarSystemSettingsSlot(SolarSystemSettingsViewModel solarSystemSettingsViewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = solarSystemSettingsViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Casts and unboxing happen inside each case. A null changed argument throws
        // NullPointerException, and a non-Composer first argument throws ClassCastException,
        // before the section runs.
        switch (this.kind) {
            case 0:
                return SolarSystemSettingsDialogKt.firstSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return SolarSystemSettingsDialogKt.secondSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return SolarSystemSettingsDialogKt.thirdSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return SolarSystemSettingsDialogKt.fourthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return SolarSystemSettingsDialogKt.fifthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return SolarSystemSettingsDialogKt.sixthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return SolarSystemSettingsDialogKt.seventhSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return SolarSystemSettingsDialogKt.eighthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return SolarSystemSettingsDialogKt.ninthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return SolarSystemSettingsDialogKt.tenthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return SolarSystemSettingsDialogKt.eleventhSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return SolarSystemSettingsDialogKt.twelfthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return SolarSystemSettingsDialogKt.thirteenthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                return SolarSystemSettingsDialogKt.fourteenthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
            // A sixteenth section would need its own explicit case, since this default absorbs
            // every unmatched kind.
            default:
                return SolarSystemSettingsDialogKt.fifteenthSettingsContent(this.viewModel, this.state, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
