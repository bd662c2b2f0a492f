/*
 * Wraps an onChange callback so that each value it receives first updates a shared
 * MutableIntState. Variant 0 copies the incoming Integer into the state. Every other variant
 * ignores the value itself and adds one to the state, so the state changes even when the same
 * value arrives twice.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CounterChangeHandler implements Function1 {
    // Selects how the incoming value updates the counter before being forwarded.
    public final int variant;
    public final Function1 $onChange;
    public final MutableIntState $scrollKey;

    public CounterChangeHandler(int variant, MutableIntState mutableIntState, Function1 function1) {
        this.variant = variant;
        this.$onChange = function1;
        this.$scrollKey = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableIntState mutableIntState = this.$scrollKey;
        Function1 function1 = this.$onChange;
        switch (variant) {
            case 0:
                int value = ((Integer) obj).intValue();
                // The state is written before the callback runs, so a callback that reads
                // $scrollKey already sees the new value; for example, invoke(7) sets it to 7 and
                // then calls onChange(7).
                mutableIntState.setIntValue(value);
                function1.invoke(Integer.valueOf(value));
                return unit;
            case 1:
                ((Float) obj).getClass();
                // The cast on the line above throws before this increment for a wrong type or
                // null. With the state at 4 and input 2.5f, the state becomes 5 and onChange still
                // receives 2.5f. Variant 2 and the default branch check for Integer instead of
                // Float.
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                function1.invoke(obj);
                return unit;
            case 2:
                ((Integer) obj).getClass();
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                function1.invoke(obj);
                return unit;
            case 3:
                ((Float) obj).getClass();
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                function1.invoke(obj);
                return unit;
            default:
                ((Integer) obj).getClass();
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                function1.invoke(obj);
                return unit;
        }
    }
}
