/*
 * Creates a fresh object from the stored int on each call: kind 0 gives a snapshot-backed mutable
 * int state, and any other kind a ScrollState starting at that value.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

public final class IntStateFactory implements Function0 {
    public final int value;
    public final int kind;

    public IntStateFactory(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int value = this.value;
        if (kind != 0) {
            return new ScrollState(value);
        }
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
