/*
 * Updates a TopAppBarState from one of two kinds of callback value, chosen by the mode stored at
 * construction. Mode 0 feeds an animation's current float into the state, and any other mode
 * recomputes a field from a measured size.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopAppBarStateUpdater implements Function1 {
    public final int mode;
    public final TopAppBarState appBarState;

    public TopAppBarStateUpdater(TopAppBarState state, int i) {
        this.mode = i;
        this.appBarState = state;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        TopAppBarState state = this.appBarState;
        switch (i) {
            case 0: {
                AnimationScope scope = (AnimationScope) value;
                // Reads the animation's current value from the state object held in scope.e and
                // passes it on as a float.
                state.d(((Number) ((SnapshotMutableStateImpl) scope.e).getValue()).floatValue());
                return unit;
            }
            default: {
                IntSize size = (IntSize) value;
                // Takes the low 32 bits of the packed IntSize, which hold the height; with a
                // height of 200 and b() returning 64, the field becomes -(200 - 64) = -136.
                state.a = -((int) (size.getPackedValue() & 4294967295L) - state.b());
                return unit;
            }
        }
    }
}
