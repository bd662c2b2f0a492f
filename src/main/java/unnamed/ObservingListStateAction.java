/*
 * Writes a value into one captured Compose MutableState, with kind choosing it: null, true, false,
 * the negation of the current Boolean, or one of three ObservingListItem priorities. kind is
 * final, so one instance performs the same kind of write each time it runs. Kinds outside 0 to 28
 * fall through to the default write of false. Only the flip kinds read the state first, so every
 * other kind gives the same result however often it runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObservingListStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ObservingListStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState state;
        state = this.state;
        switch (this.kind) {
            // Kinds 0, 4, 5 and 18 through 21 store null.
            case 0: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            // Kinds 1, 2, 3, 14 through 17 and 23 store false.
            case 1: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 2: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 3: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 4: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            // Kinds 6, 7, 10, 12, 13, 27 and 28 store true.
            case 6: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 7: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            // Kinds 8, 9 and 11 flip the stored Boolean: true becomes false, and a second call
            // restores true. A null value throws NullPointerException on unboxing, and a
            // non-Boolean value throws ClassCastException.
            case 8: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 9: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 10: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 11: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 12: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 13: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 14: {
                List types = ObjectListScreenKt.observableTypes;
                state.setValue(false);
                return Unit.INSTANCE;
            }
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
                state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                state.setValue(null);
                return Unit.INSTANCE;
            // Kind 22 passes the state and true to ObservingListDetailScreenKt.setBooleanState
            // rather than calling setValue here.
            case 22:
                ObservingListDetailScreenKt.setBooleanState(state, true);
                return Unit.INSTANCE;
            case 23:
                state.setValue(false);
                return Unit.INSTANCE;
            // Kinds 24, 25 and 26 store the NORMAL, HIGH and MUST_SEE priorities, so this state
            // may hold a Priority rather than a Boolean. A flip kind run on a state holding a
            // Priority throws ClassCastException.
            case 24:
                state.setValue(ObservingListItem.Priority.NORMAL);
                return Unit.INSTANCE;
            case 25:
                state.setValue(ObservingListItem.Priority.HIGH);
                return Unit.INSTANCE;
            case 26:
                state.setValue(ObservingListItem.Priority.MUST_SEE);
                return Unit.INSTANCE;
            case 27:
                state.setValue(true);
                return Unit.INSTANCE;
            case 28: {
                int index = ObservingListsScreenKt.DefaultIndex;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            // Every kind above 28 and every negative kind lands here and stores false; kind 29 and
            // kind -1 both do.
            default: {
                int index = ObservingListsScreenKt.DefaultIndex;
                state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
