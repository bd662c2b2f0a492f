/*
 * Writes a fixed value into one captured Compose MutableState each time it runs, with kind
 * choosing between true, false, null and the negation of the current Boolean. No kind reads the
 * state except the flip, so the other kinds give the same result however often they run. Kinds
 * outside 0 to 28, negatives included, take the default and store null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState state;
        state = this.state;
        // kind is read on every call but is final, so one instance always performs the same write.
        switch (this.kind) {
            // Kinds 0, 1, 5, 6, 9 through 14 and 21 store true.
            case 0:
                state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                state.setValue(true);
                return Unit.INSTANCE;
            // Kinds 2, 3, 4, 7, 8, 15 through 18, 26 and 27 store false.
            case 2:
                state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                state.setValue(false);
                return Unit.INSTANCE;
            case 5:
                state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                state.setValue(true);
                return Unit.INSTANCE;
            case 7:
                state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                state.setValue(true);
                return Unit.INSTANCE;
            case 10:
                state.setValue(true);
                return Unit.INSTANCE;
            case 11:
                state.setValue(true);
                return Unit.INSTANCE;
            case 12:
                state.setValue(true);
                return Unit.INSTANCE;
            case 13:
                state.setValue(true);
                return Unit.INSTANCE;
            case 14:
                state.setValue(true);
                return Unit.INSTANCE;
            case 15:
                state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                state.setValue(false);
                return Unit.INSTANCE;
            case 17:
                state.setValue(false);
                return Unit.INSTANCE;
            case 18:
                state.setValue(false);
                return Unit.INSTANCE;
            // Kinds 19, 20, 22, 23, 24 and 28 store null, as does the default.
            case 19:
                state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                state.setValue(true);
                return Unit.INSTANCE;
            case 22:
                state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                state.setValue(null);
                return Unit.INSTANCE;
            // Kind 25 flips the stored Boolean with XOR against true: true ^ true is false, and
            // true ^ false is true. A null value throws NullPointerException when unboxed, and a
            // non-Boolean value throws ClassCastException.
            case 25: {
                int flags = ObjectListMembershipCardKt.NoFlags;
                state.setValue(true ^ ((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 26: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 27: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 28: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            // Kind 29 or kind -5, for instance, ends up here and clears the state to null.
            default: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
