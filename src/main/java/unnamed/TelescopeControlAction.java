/*
 * Zero-argument action that steps the telescope control view model's target selection and returns
 * Unit: kind 0 moves to the previous target and every other kind moves to the next.
 */
package unnamed;

import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TelescopeControlAction implements Function0 {
    public final int kind;
    public final TelescopeControlViewModel viewModel;

    public TelescopeControlAction(TelescopeControlViewModel telescopeControlViewModel, int i) {
        this.kind = i;
        this.viewModel = telescopeControlViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TelescopeControlViewModel telescopeControlViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // The view model is the one given at construction, so repeated calls keep stepping
                // the same selection.
                telescopeControlViewModel.selectPreviousTarget();
                return unit;
            default:
                telescopeControlViewModel.selectNextTarget();
                return unit;
        }
    }
}
