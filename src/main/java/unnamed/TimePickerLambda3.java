/*
 * Provides four time-picker actions chosen by kind. Two of them shift a TimePickerState by twelve
 * hours, and two build a fresh text-field state seeded from the picker. Each invoke of kind 1 or
 * kind 3 and above creates a new snapshot state instead of reusing one.
 */
package unnamed;

import androidx.compose.material3.CalendarLocale_jvmKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimePickerLambda3 implements Function0 {
    public final TimePickerState state;
    public final int kind;

    public TimePickerLambda3(TimePickerState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Acts only when TimePickerKt.u(state) is true, and then passes c the value of g minus 12, so
     * 15 becomes 3. Otherwise nothing changes.
     */
    private final Object subtractHalfDay(TimePickerState state) {
        if (TimePickerKt.u(state)) {
            state.c(state.g() - 12);
        }
        return Unit.INSTANCE;
    }

    private final Object createFieldState() {
        return SnapshotStateKt.e(new TextFieldValue(CalendarLocale_jvmKt.a(TimePickerKt.s(this.state), null, 14), 0L, null, 6, null));
    }

    /**
     * Acts only when TimePickerKt.u(state) is false, and then passes c the value of g plus 12, so
     * 3 becomes 15.
     */
    private final Object addHalfDay(TimePickerState state) {
        if (!TimePickerKt.u(state)) {
            state.c(state.g() + 12);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.subtractHalfDay(this.state);
            }
            case 1: {
                return this.createFieldState();
            }
            case 2: {
                return this.addHalfDay(this.state);
            }
            // Kinds 3 and above seed the text from state.e() instead of TimePickerKt.s(state). The
            // other TextFieldValue arguments are the same as for kind 1.
            default: {
                return SnapshotStateKt.e(new TextFieldValue(CalendarLocale_jvmKt.a(this.state.e(), null, 14), 0L, null, 6, null));
            }
        }
    }
}
