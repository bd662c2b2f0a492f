/*
 * Writes an incoming Double into a shared MutableDoubleState and returns Unit; both index branches
 * do exactly the same thing.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleStateSetter implements Function1 {
    public final int index;
    public final MutableDoubleState state;

    public DoubleStateSetter(MutableDoubleState mutableDoubleState, int i) {
        this.index = i;
        this.state = mutableDoubleState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.index;
        Unit   unit     = Unit.INSTANCE;
        MutableDoubleState mutableDoubleState = this.state;
        // The value is unboxed before the switch, so whatever the index, a null argument throws
        // NullPointerException and a non-Double one throws ClassCastException.
        double d        = ((Double) value).doubleValue();
        switch (i) {
            case 0:
                mutableDoubleState.setDoubleValue(d);
                return unit;
            default:
                mutableDoubleState.setDoubleValue(d);
                return unit;
        }
    }
}
