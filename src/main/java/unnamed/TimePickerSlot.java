/*
 * Re-runs one of three TimePickerKt composables with a modifier, colors and a time picker state
 * captured at construction. Kind 0 calls m, kind 1 calls h and any other value calls f. All three
 * take the same modifier, colors, state, composer and change mask, and the mask passes through
 * untouched.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerSlot implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final TimePickerState state;
    public final int changed;

    /**
     * Always stores kind 1, so this four-argument form reaches h.
     */
    public TimePickerSlot(Modifier modifier, TimePickerColors colors, TimePickerState state, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.colors = colors;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        TimePickerColors colors = this.colors;
        TimePickerState state = this.state;
        Modifier modifier = this.modifier;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The boxed int argument is unboxed and ignored; only the composer is used.
                TimePickerKt.m(modifier, colors, state, composer, changed);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TimePickerKt.h(modifier, colors, state, composer2, changed);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                TimePickerKt.f(modifier, colors, state, composer3, changed);
                return unit;
        }
    }

    /**
     * State comes before colors here, the reverse of the other constructor, while invoke passes
     * colors before state in every branch.
     */
    public TimePickerSlot(Modifier modifier, TimePickerState state, TimePickerColors colors, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.changed = changed;
    }
}
