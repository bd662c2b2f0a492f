/*
 * Returns one of two int values, boxed as an Integer, from the b object of a
 * FlowColumnOverflowScopeImpl: e when mode is 0, d for any other mode.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class OverflowCountProvider implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ FlowColumnOverflowScopeImpl scope;

    public /* synthetic */ OverflowCountProvider(FlowColumnOverflowScopeImpl scope, int mode) {
        this.mode = mode;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The scope is read on every call rather than at construction, so each result reflects the
        // values held at that moment.
        int count;
        int mode = this.mode;
        FlowColumnOverflowScopeImpl scope = this.scope;
        switch (mode) {
            case 0:
                count = scope.b.e;
                break;
            default:
                count = scope.b.d;
                break;
        }
        return Integer.valueOf(count);
    }
}
