/*
 * Wraps a FlowRowOverflowScopeImpl as a no-argument Kotlin function that reads an int field of the
 * scope's b member on each call and returns it boxed.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowRowOverflowCountLambda implements Function0 {
    public final FlowRowOverflowScopeImpl impl;
    // Selects which count invoke() returns.
    public final int kind;

    public FlowRowOverflowCountLambda(FlowRowOverflowScopeImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int count;
        // Kind 0 reads e and any other value reads d, with the field read fresh on every call.
        switch (this.kind) {
            case 0:
                count = this.impl.b.e;
                break;
            default:
                count = this.impl.b.d;
                break;
        }
        return Integer.valueOf(count);
    }
}
