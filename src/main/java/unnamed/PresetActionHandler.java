/*
 * Carries out one action on a captured UserEventPreset through EventsScreenViewModel, chosen by a
 * kind code: apply, delete, save, or edit for any other code. Every branch first writes false to
 * the captured MutableState through EventsScreenKt.setBooleanState and only then calls the view
 * model. The state is therefore already false even if that call throws.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;
import com.sollazo.feature.events.presentation.models.UserEventPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresetActionHandler implements Function0 {
    public final int kind;
    public final UserEventPreset preset;
    public final MutableState state;
    public final EventsScreenViewModel viewModel;

    public PresetActionHandler(EventsScreenViewModel viewModel, UserEventPreset preset, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.preset = preset;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventsScreenKt.setBooleanState(this.state, false);
                this.viewModel.applyUserPreset(this.preset);
                return Unit.INSTANCE;
            case 1:
                EventsScreenKt.setBooleanState(this.state, false);
                this.viewModel.deleteUserPreset(this.preset);
                return Unit.INSTANCE;
            case 2:
                EventsScreenKt.setBooleanState(this.state, false);
                this.viewModel.saveUserPreset(this.preset);
                return Unit.INSTANCE;
            // Codes 3 and above, and negative codes, all edit.
            default:
                EventsScreenKt.setBooleanState(this.state, false);
                this.viewModel.editUserPreset(this.preset);
                return Unit.INSTANCE;
        }
    }
}
