/*
 * Passes a stored Double to a callback and then runs a completion callback, and returns Unit. All
 * four switch branches do exactly this.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Double value;
    public final Function0 onDone;

    public ValueCallbackAction(Function1 function1, Double d, Function0 function0, int i) {
        this.variant = i;
        this.callback = function1;
        this.value = d;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // The boxed value may be null, and it is handed to the callback unchecked.
        Double d = this.value;
        switch (i) {
            case 0:
                // The callback must return normally for onDone to run, so an exception here skips
                // onDone and propagates to the caller.
                this.callback.invoke(d);
                this.onDone.invoke();
                break;
            case 1:
                this.callback.invoke(d);
                this.onDone.invoke();
                break;
            case 2:
                this.callback.invoke(d);
                this.onDone.invoke();
                break;
            default:
                this.callback.invoke(d);
                this.onDone.invoke();
                break;
        }
        return unit;
    }
}
