/*
 * Keyboard action that, in either variant, calls a on the captured TimePickerState with
 * TimePickerSelectionMode.c and returns Unit. The two branches are identical, so the variant has
 * no effect.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.TimePickerSelectionMode;
import androidx.compose.material3.TimePickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimePickerKeyAction implements Function1 {

    public final int variant;
    public final TimePickerState state;

    public TimePickerKeyAction(TimePickerState timePickerState, int i) {
        this.variant = i;
        this.state = timePickerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TimePickerState timePickerState = this.state;
        // The argument is only cast: another type throws ClassCastException, null passes, and the
        // scope is never used.
        KeyboardActionScope scope = (KeyboardActionScope) obj;
        switch (this.variant) {
            case 0:
                TimePickerSelectionMode.b.getClass();
                timePickerState.a(TimePickerSelectionMode.c);
                return unit;
            default:
                TimePickerSelectionMode.b.getClass();
                timePickerState.a(TimePickerSelectionMode.c);
                return unit;
        }
    }
}
