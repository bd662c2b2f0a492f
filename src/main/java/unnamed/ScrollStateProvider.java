/*
 * Derives one value from a captured ScrollState, chosen by variant. Variant 0 gives a Float ratio.
 * The other variants give a Boolean that compares the int held in field a with zero or with f().
 * Each call reads the current state afresh, so the supplier never returns a stale value.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollStateProvider implements Function0 {
    public final ScrollState $this_with;
    public final int variant;

    public ScrollStateProvider(ScrollState scrollState, int i) {
        this.variant = i;
        this.$this_with = scrollState;
    }

    @Override
    public final Object invoke() {
        boolean z;
        boolean z2 = false;
        switch (this.variant) {
            case 0:
                // Guards the division: with f() at zero the float division would give NaN or
                // Infinity instead of 0. Example: a = 50 and f() = 200 gives 0.25.
                if (this.$this_with.f() == 0) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf((float) ((SnapshotMutableIntStateImpl) this.$this_with.a).getIntValue() / this.$this_with.f());
            case 1:
                // True only when the int in a is strictly positive; zero gives false.
                if (((SnapshotMutableIntStateImpl) this.$this_with.a).getIntValue() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 2:
                ScrollState scrollState = this.$this_with;
                // True while the int in a is below f(); equal values give false.
                if (((SnapshotMutableIntStateImpl) scrollState.a).getIntValue() < scrollState.f()) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            default:
                // Same test as variant 1, so both return identical results for the same state.
                if (((SnapshotMutableIntStateImpl) this.$this_with.a).getIntValue() > 0) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
        }
    }
}
