/*
 * Copies three captured FiniteAnimationSpec values into fields f, g and d of a SheetState when
 * invoked as a no-argument Function0, and returns Unit.INSTANCE. Both switch branches make
 * identical assignments, so the selector value has no effect on the outcome.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetAnimationSpecUpdater implements Function0 {
    public final int switching_field;
    public final SheetState state;
    public final FiniteAnimationSpec firstSpec;
    public final FiniteAnimationSpec secondSpec;
    public final FiniteAnimationSpec thirdSpec;

    /**
     * The specs are stored as given, with no null checks, and switchingField is the last
     * constructor argument.
     */
    public SheetAnimationSpecUpdater(SheetState state, FiniteAnimationSpec firstSpec, FiniteAnimationSpec secondSpec, FiniteAnimationSpec thirdSpec, int switchingField) {
        this.switching_field = switchingField;
        this.state = state;
        this.firstSpec = firstSpec;
        this.secondSpec = secondSpec;
        this.thirdSpec = thirdSpec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FiniteAnimationSpec thirdSpec = this.thirdSpec;
        FiniteAnimationSpec secondSpec = this.secondSpec;
        FiniteAnimationSpec firstSpec = this.firstSpec;
        SheetState state = this.state;
        // Each invocation overwrites all three fields, so the state keeps whatever the most
        // recently invoked instance captured.
        switch (this.switching_field) {
            case 0:
                state.f = firstSpec;
                state.g = secondSpec;
                state.d = thirdSpec;
                return unit;
            default:
                state.f = firstSpec;
                state.g = secondSpec;
                state.d = thirdSpec;
                return unit;
        }
    }
}
