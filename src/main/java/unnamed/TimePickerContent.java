/*
 * Takes a Composer and an Integer and reruns one of two TimePickerKt calls with captured
 * arguments. The constructor used sets classId. The one starting with a Modifier gives 0 and
 * routes to TimePickerKt.j with changed unchanged. The one starting with the TimePickerState gives
 * 1 and routes to TimePicker_mT9BvqQ, with bit 1 forced into changed before updateChangedFlags.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final int layoutType;
    public final TimePickerState state;
    public final int changed;
    public final TimePickerColors colors;
    public final int defaults;

    /**
     * Both constructors fill the same fields and differ only in parameter order, which is what
     * sets classId. Reordering the arguments at a call site therefore switches the target call.
     */
    public TimePickerContent(Modifier modifier, int layoutType, TimePickerState state, int changed, TimePickerColors colors, int defaults) {
        this.classId = 0;
        this.modifier = modifier;
        this.layoutType = layoutType;
        this.state = state;
        this.changed = changed;
        this.colors = colors;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        int defaultFlags = this.defaults;
        TimePickerColors timePickerColors = this.colors;
        int changedFlags = this.changed;
        TimePickerState timePickerState = this.state;
        Modifier modifier = this.modifier;
        int layout = this.layoutType;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Branch 0 passes changed exactly as captured, with no bit forced and no
                // updateChangedFlags call.
                TimePickerKt.j(timePickerState, modifier, timePickerColors, layout, composer, changedFlags, defaultFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, changed 0 becomes 1 before updateChangedFlags; defaults passes
                // through unchanged in both branches.
                TimePickerKt.TimePicker_mT9BvqQ(timePickerState, modifier, timePickerColors, layout, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
        }
    }

    public TimePickerContent(TimePickerState state, Modifier modifier, TimePickerColors colors, int layoutType, int changed, int defaults) {
        this.classId = 1;
        this.modifier = modifier;
        this.layoutType = layoutType;
        this.state = state;
        this.changed = changed;
        this.colors = colors;
        this.defaults = defaults;
    }
}
