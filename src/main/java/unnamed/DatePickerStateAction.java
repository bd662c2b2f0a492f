/*
 * Function1 that passes one argument to a captured Material3 DatePickerState, and kind chooses the
 * target member. Kind 0 unwraps a DisplayMode to its a field and passes that to d, kind 1 passes a
 * Long to l, and any other kind passes a Long to a.
 */
package unnamed;

import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatePickerStateAction implements Function1 {
    public final int kind;
    public final DatePickerState state;

    public DatePickerStateAction(DatePickerState datePickerState, int i) {
        this.kind = i;
        this.state = datePickerState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        DatePickerState datePickerState = this.state;
        switch (i) {
            case 0:
                // The argument must have the type its kind expects, or the cast throws
                // ClassCastException. A null here reaches the field read and throws
                // NullPointerException.
                datePickerState.d(((DisplayMode) obj).a);
                return unit;
            case 1:
                // For kind 1 and the default branch, a null argument passes the Long cast
                // unchanged.
                datePickerState.l((Long) obj);
                return unit;
            default:
                datePickerState.a((Long) obj);
                return unit;
        }
    }
}
