/*
 * Supplies three-argument composable slot content that forwards the scope, composer and changed
 * bits to PlanisphereLandscapeSettingsDialogKt together with the captured view model and state.
 * The constructor's parameter order sets the variant. Passing the view model first gives variant
 * 0, a row body built by switchRowContent. Passing the state first gives variant 1, a column body
 * built by landscapeSettingsContent.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsViewModel;

import kotlin.jvm.functions.Function3;

public final class LandscapeSettingsSlotContent implements Function3 {
    public final int variant;
    public final State state;
    public final PlanisphereLandscapeSettingsViewModel viewModel;

    public LandscapeSettingsSlotContent(PlanisphereLandscapeSettingsViewModel plsVm, State state) {
        this.variant = 0;
        this.viewModel = plsVm;
        this.state = state;
    }

    public LandscapeSettingsSlotContent(State state, PlanisphereLandscapeSettingsViewModel plsVm) {
        this.variant = 1;
        this.state = state;
        this.viewModel = plsVm;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int i = this.variant;
        PlanisphereLandscapeSettingsViewModel plsVm = this.viewModel;
        State state = this.state;
        switch (i) {
            case 0:
                // The scope must be a RowScope here and a ColumnScope in the default branch, and
                // changed must arrive as a boxed Integer.
                return PlanisphereLandscapeSettingsDialogKt.switchRowContent(plsVm, state, (RowScope) scope, (Composer) composer, (Integer) changed);
            default:
                return PlanisphereLandscapeSettingsDialogKt.landscapeSettingsContent(state, plsVm, (ColumnScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
