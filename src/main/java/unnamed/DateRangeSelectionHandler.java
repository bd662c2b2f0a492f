/*
 * Single-argument callback that pushes a picker value into the captured DateRangePickerState and
 * returns Unit. The mode fixed at construction decides which state member receives the value.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateRangeSelectionHandler implements Function1 {
    public final int mode;
    public final DateRangePickerState state;

    public DateRangeSelectionHandler(DateRangePickerState dateRangePickerState, int mode) {
        this.mode = mode;
        this.state = dateRangePickerState;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit;
        switch (this.mode) {
            case 0:
                // Mode 0 expects a DisplayMode argument and forwards its field; an argument of
                // another type throws ClassCastException.
                this.state.d(((DisplayMode) p0).a);
                unit = Unit.INSTANCE;
                break;
            default:
                // Every mode other than 0, not only 1, casts the argument to Long and forwards it
                // unchanged.
                this.state.a((Long) p0);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
