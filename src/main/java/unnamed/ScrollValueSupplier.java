/*
 * Reads a scroll position from the captured node's state on each call and returns it as a boxed
 * Float. Kind 0 gives the current value, and any other kind gives the maximum.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollValueSupplier implements Function0 {

    public final int kind;
    public final ScrollNode node;

    public ScrollValueSupplier(ScrollNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Read fresh from the state on every invoke, so the result tracks scrolling; for example,
        // an int value of 240 returns 240.0f.
        int value;
        switch (this.kind) {
            case 0:
                value = this.node.getState().getValue();
                break;
            default:
                value = this.node.getState().getMaxValue();
                break;
        }
        return Float.valueOf(value);
    }
}
