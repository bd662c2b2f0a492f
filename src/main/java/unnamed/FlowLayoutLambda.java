/*
 * Wraps a Function3 content lambda. When invoked with a composer and a changed value, it hands all
 * three to one of two FlowLayoutKt helpers chosen by kind and returns whatever that helper
 * returns.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutLambda implements Function2 {

    public final int kind;
    public final Function3 content;

    public FlowLayoutLambda(Function3 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        Function3 content = this.content;
        // Kind 0 goes to b, and every other kind goes to a.
        switch (kind) {
            case 0:
                return FlowLayoutKt.b(content, composer, changed);
            default:
                return FlowLayoutKt.a(content, composer, changed);
        }
    }
}
