/*
 * Routes a Compose lambda to one of two screen functions, passing the captured State and label
 * along with the composer and changed value, and returns that function's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerScreenKt;

import kotlin.jvm.functions.Function2;

public final class StateKeyedScreen implements Function2 {
    public final int kind;
    public final State $state;
    public final String $label;

    /**
     * The (State, String) order sets kind 0 and targets LocationPickerScreenKt.stateKeyedScreen.
     * The (String, State) order sets kind 1 and targets ObjectDetailScreenKt.stringStateSection,
     * so swapping arguments at a call site switches the target.
     */
    public StateKeyedScreen(State state, String label) {
        this.kind = 0;
        this.$state = state;
        this.$label = label;
    }

    public StateKeyedScreen(String label, State state) {
        this.kind = 1;
        this.$label = label;
        this.$state = state;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                return LocationPickerScreenKt.stateKeyedScreen(this.$state, this.$label, composer, changed);
            default:
                return ObjectDetailScreenKt.stringStateSection(this.$state, this.$label, composer, changed);
        }
    }
}
