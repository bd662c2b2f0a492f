/*
 * A zero-argument callback that writes into a captured MutableState and returns Unit. The selector
 * chosen at construction decides what is written: false, true, null, or the negation of the
 * current Boolean. Case 21 alone routes through ObjectDetailScreenKt.writeBooleanState with true
 * instead of calling setValue. Since each branch writes a fixed value, calling the same instance
 * repeatedly leaves the state unchanged after the first call, except for case 9, which flips on
 * every call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction3 implements Function0 {
    public final int $r8$classId;
    /**
     * The state's value type must fit the selector. Cases 2 and 6 to 8 store null, so the state
     * must allow null. Case 9 reads the value as Boolean, so it must hold a non-null Boolean.
     */
    public final MutableState state;

    public StateToggleAction3(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        // The Unit instance is fetched once, so every branch returns the same object.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2: {
                int defaultValue = NotificationsBottomSheetKt.DEFAULT_VALUE;
                // Writes null rather than false, so this selector must only be paired with a
                // nullable state.
                mutableState.setValue(null);
                return unit;
            }
            case 3: {
                int defaultValue = NotificationsBottomSheetKt.DEFAULT_VALUE;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 4: {
                int defaultValue = NotificationsBottomSheetKt.DEFAULT_VALUE;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 5: {
                int defaultValue = NotificationsBottomSheetKt.DEFAULT_VALUE;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 6: {
                int defaultValue = ObjectDatabaseScreenKt.DEFAULT_VALUE;
                // Cases 6 to 8 are identical, each clearing the state to null.
                mutableState.setValue(null);
                return unit;
            }
            case 7: {
                int defaultValue = ObjectDatabaseScreenKt.DEFAULT_VALUE;
                mutableState.setValue(null);
                return unit;
            }
            case 8: {
                int defaultValue = ObjectDatabaseScreenKt.DEFAULT_VALUE;
                mutableState.setValue(null);
                return unit;
            }
            case 9:
                // Toggles the value: true becomes false and false becomes true. A null value
                // throws NullPointerException on unboxing, and a non-Boolean value throws
                // ClassCastException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                // The only branch that does not call setValue itself. It passes the state and true
                // to the helper.
                ObjectDetailScreenKt.writeBooleanState(mutableState, true);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Covers 29 and every value outside 0 to 28, and always writes false.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
