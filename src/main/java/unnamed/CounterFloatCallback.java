/*
 * Wraps a three-argument callback so that each call first adds one to a shared counter state, then
 * forwards the three Float arguments unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CounterFloatCallback implements Function3 {
    public final int variant;
    public final Function3 callback;
    public final MutableIntState counter;

    public CounterFloatCallback(Function3 callback, MutableIntState counter, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Float first = (Float) o;
        Float second = (Float) o1;
        Float third = (Float) o2;
        // Both variants behave the same. The counter is raised before the callback runs, so a
        // callback reading it sees the new count, and the callback's own result is dropped in
        // favour of Unit.
        switch (variant) {
            case 0:
                counter.setIntValue(counter.getIntValue() + 1);
                callback.invoke(first, second, third);
                return Unit.INSTANCE;
            default:
                counter.setIntValue(counter.getIntValue() + 1);
                callback.invoke(first, second, third);
                return Unit.INSTANCE;
        }
    }
}
