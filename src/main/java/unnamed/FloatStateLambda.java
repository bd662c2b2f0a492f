/*
 * Forwards a MutableFloatState's current value to a callback when invoked: type 0 passes the float
 * as is, and any other type passes a clamped integer.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class FloatStateLambda implements Function0 {
    public final int type;
    public final Function1 callback;
    public final MutableFloatState state;

    public FloatStateLambda(Function1 callback, MutableFloatState mutableFloatState, int i) {
        this.type = i;
        this.callback = callback;
        this.state = mutableFloatState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The state is read on each invoke, so the callback gets the latest value, not the
                // one held at construction.
                this.callback.invoke(Float.valueOf(this.state.getFloatValue()));
                break;
            default:
                // shift by 4 and keep the result within 4..9
                this.callback.invoke(Integer.valueOf(RangesKt.coerceIn(((int) this.state.getFloatValue()) + 4, 4, 9)));
                break;
        }
        return Unit.INSTANCE;
    }
}
