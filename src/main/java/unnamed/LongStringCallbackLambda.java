/*
 * Adapts a two-argument callback to a one-argument Long callback by pairing each incoming Long
 * with the result of StringsKt.i0 on the stored text, turned into a String.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class LongStringCallbackLambda implements Function1 {
    public final int caseIndex;
    public final Function2 argument;
    public final String argument2;

    /**
     * The text arrives second and the callback third, but they are stored in argument2 and
     * argument respectively.
     */
    public LongStringCallbackLambda(int caseIndex, String text, Function2 callback) {
        this.caseIndex = caseIndex;
        this.argument = callback;
        this.argument2 = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        String str = this.argument2;
        Function2 function2 = this.argument;
        // The argument must be a non-null Long. It is unboxed before the switch, so a wrong type
        // throws even when the callback is null.
        long longValue = ((Long) obj).longValue();
        switch (index) {
            case 0:
                // A null callback makes the call a no-op that still returns Unit; both cases run
                // the same body.
                if (function2 != null) {
                    function2.invoke(Long.valueOf(longValue), StringsKt.i0(str).toString());
                }
                return unit;
            default:
                if (function2 != null) {
                    function2.invoke(Long.valueOf(longValue), StringsKt.i0(str).toString());
                }
                return unit;
        }
    }
}
