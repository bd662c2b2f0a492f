/*
 * Replays one of three TimePickerKt composables on the captured state and colors, with kind
 * choosing l for 0, e for 1 and b for any other value.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    /**
     * Fixed at construction; every value other than 0 and 1 reaches the b call.
     */
    public final int kind;
    public final TimePickerState $state;
    public final TimePickerColors $colors;
    /**
     * Passed to each target exactly as captured, with no force bit and no updateChangedFlags.
     */
    public final int $$changed;

    public TimePickerLambda(TimePickerState state, TimePickerColors colors, int changed, int kind) {
        this.kind = kind;
        this.$state = state;
        this.$colors = colors;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.$$changed;
        TimePickerColors timePickerColors = this.$colors;
        TimePickerState timePickerState = this.$state;
        // The Composer cast and the null check on p1 run before the switch, so they apply to every
        // kind.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        switch (kind) {
            case 0:
                TimePickerKt.l(timePickerState, timePickerColors, composer, changed);
                return unit;
            case 1:
                TimePickerKt.e(timePickerState, timePickerColors, composer, changed);
                return unit;
            default:
                TimePickerKt.b(timePickerState, timePickerColors, composer, changed);
                return unit;
        }
    }
}
