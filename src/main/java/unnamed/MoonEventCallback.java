/*
 * Captures a callback and one MoonEvent and, on each invoke, hands that same event to the callback
 * and returns Unit. Both branches of the kind switch make the same call, so the kind value does
 * not change what happens.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.tools.MoonEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MoonEventCallback implements Function0 {
    public final Function1 callback;
    public final MoonEvent event;
    public final int kind;

    public MoonEventCallback(Function1 callback, MoonEvent moonEvent, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.event = moonEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Whatever the callback returns is dropped, and callers always receive Unit.
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
        }
    }
}
