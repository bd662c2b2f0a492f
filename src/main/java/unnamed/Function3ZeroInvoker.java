/*
 * Adapts a three-argument callback into a no-argument function by calling it with zero values.
 * Both variants make the same call, and the callback's result is discarded in favour of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Function3ZeroInvoker implements Function0 {
    public final Function3 callback;
    public final int variant;

    public Function3ZeroInvoker(Function3 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function3 function3 = this.callback;
        switch (i) {
            case 0:
                // The first two arguments are boxed Doubles of 0.0, but the third autoboxes to an
                // Integer, so the callback must accept an Integer in that position.
                function3.invoke(Double.valueOf(0.0d), Double.valueOf(0.0d), 0);
                return unit;
            default:
                function3.invoke(Double.valueOf(0.0d), Double.valueOf(0.0d), 0);
                return unit;
        }
    }
}
