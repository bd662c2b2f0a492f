/*
 * Binds one Long of a two-argument callback. Each invoke passes the incoming Long and the fixed
 * value, with the incoming one first for kind 0 and second for any other kind, then returns Unit.
 * For example, with fixedValue 5 and kind 1, invoke(2) calls callback(5, 2).
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LongPairInvoker implements Function1 {
    public final int kind;
    public final Function2 callback;
    public final Long fixedValue;

    public LongPairInvoker(Function2 function2, Long l, int i) {
        this.kind = i;
        this.callback = function2;
        this.fixedValue = l;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke((Long) obj, this.fixedValue);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.fixedValue, (Long) obj);
                return Unit.INSTANCE;
        }
    }
}
