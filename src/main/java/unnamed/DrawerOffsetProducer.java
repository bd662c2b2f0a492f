/*
 * Exposes a DrawerState's current offset as a FloatProducer, so the value is read when the
 * producer is called rather than when it is built. Both switch branches return the same
 * getCurrentOffset value, so the variant never changes the result.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

public final class DrawerOffsetProducer implements FloatProducer {
    public final DrawerState state;
    public final int variant;

    public DrawerOffsetProducer(DrawerState drawerState, int i) {
        this.variant = i;
        this.state = drawerState;
    }

    @Override // androidx.compose.material3.internal.FloatProducer
    public final float invoke() {
        switch (this.variant) {
            case 0:
                return this.state.getCurrentOffset();
            default:
                return this.state.getCurrentOffset();
        }
    }
}
