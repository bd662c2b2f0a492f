/*
 * Callbacks for one RangeSliderState, selected by mode. Mode 0 unboxes a Boolean argument and
 * calls the state's b function if it is set. Mode 1, and any other value, takes an IntSize and
 * splits it into two floats, which are written to the state's snapshot float states: j and k for
 * mode 1, h and i otherwise.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RangeSliderCallback implements Function1 {
    public final int mode;

    public final RangeSliderState state;

    public RangeSliderCallback(RangeSliderState r, int i) {
        mode = i;
        state = r;
    }

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0: {
                boolean bool = ((Boolean) object).booleanValue();
                RangeSliderState state = this.state;
                Function0 function = state.b;
                // A null b is allowed and simply skips the call.
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                IntSize size = (IntSize) object;
                RangeSliderState state = this.state;
                long j = size.getPackedValue();
                // IntSize packs the width in the high 32 bits and the height in the low 32. For
                // example, a packed value of 0x0000012C00000030 gives 300 here and 48 below.
                int i1 = (int) (j >> 32);
                ((SnapshotMutableFloatStateImpl) state.j).setFloatValue((float) i1);
                // The mask keeps only the low 32 bits.
                int i2 = (int) (j & 4294967295L);
                ((SnapshotMutableFloatStateImpl) state.k).setFloatValue((float) i2);
                return Unit.INSTANCE;
            }
        }
        // Same unpacking as mode 1, but written to h and i instead; every mode other than 0 and 1
        // lands here.
        IntSize size = (IntSize) object;
        RangeSliderState state = this.state;
        long j = size.getPackedValue();
        int i1 = (int) (j >> 32);
        ((SnapshotMutableFloatStateImpl) state.h).setFloatValue((float) i1);
        int i2 = (int) (j & 4294967295L);
        ((SnapshotMutableFloatStateImpl) state.i).setFloatValue((float) i2);
        return Unit.INSTANCE;
    }
}
