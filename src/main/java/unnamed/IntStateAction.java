/*
 * Writes a new integer into a captured Compose MutableIntState through its g method, with the
 * fixed kind deciding the value.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogDetailBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateAction implements Function0 {
    public final int kind;
    public final MutableIntState state;

    public IntStateAction(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableIntState state;
        state = this.state;
        switch (this.kind) {
            // Kinds 0 and 3 pass -1, kind 1 passes 0 and kind 2 passes 1.
            case 0:
                int initialIndex = ObservationLogDetailBottomSheetKt.InitialIndex;
                state.g(-1);
                return Unit.INSTANCE;
            case 1:
                state.g(0);
                return Unit.INSTANCE;
            case 2:
                state.g(1);
                return Unit.INSTANCE;
            case 3:
                state.g(-1);
                return Unit.INSTANCE;
            default:
                // Any other kind passes e() plus one. If e() returns 4, g receives 5, and
                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                state.g(state.e() + 1);
                return Unit.INSTANCE;
        }
    }
}
