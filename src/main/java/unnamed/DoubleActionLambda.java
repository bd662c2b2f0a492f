/*
 * Zero-argument action that reports a fixed double to one callback, then runs a second callback
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DoubleActionLambda implements Function0 {
    public final int index;
    public final Function0 onDone;
    public final Function1 onValue;
    public final double value;

    /**
     * The index only picks a switch branch, and both branches make the same two calls in the same
     * order.
     */
    public DoubleActionLambda(Function1 function1, double d, Function0 function0, int i) {
        this.index = i;
        this.onValue = function1;
        this.value = d;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // The value is boxed with Double.valueOf, and onValue runs before onDone, so
                // onDone runs after the value has been delivered.
                this.onValue.invoke(Double.valueOf(this.value));
                this.onDone.invoke();
                return unit;
            default:
                this.onValue.invoke(Double.valueOf(this.value));
                this.onDone.invoke();
                return unit;
        }
    }
}
