/*
 * Serves several one-argument callbacks around a single float state, chosen by variant. Most
 * variants store the incoming Float, one configures drag anchors from the stored value, and one
 * packs the value into an IntOffset. The default stores the value clamped to 0..1.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.material3.DrawerValue;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class FloatStateSetter implements Function1 {
    public final int variant;
    public final MutableFloatState state;

    public FloatStateSetter(MutableFloatState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        // Variants 0 to 7 and 9 are identical plain stores; a non-Float argument throws
        // ClassCastException.
        switch (variant) {
            case 0:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 1:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 2:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 3:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 4:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 5:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 6:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 7:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 8:
                DraggableAnchorsConfig config = (DraggableAnchorsConfig) o;
                // Closed is anchored at the state value as it stands when this runs, and Open at
                // 0, so an earlier store decides where Closed lands.
                config.at(DrawerValue.Closed, state.getFloatValue());
                config.at(DrawerValue.Open, 0.0F);
                return Unit.INSTANCE;
            case 9:
                state.setFloatValue((Float) o);
                return Unit.INSTANCE;
            case 10:
                // Packed IntOffset with the rounded value as x and 0 as y
                return new IntOffset((long) MathKt.roundToInt(state.getFloatValue()) << 32);
            default:
                // Out-of-range input is clamped before the store: 1.7 stores 1.0 and -0.2 stores
                // 0.0.
                state.setFloatValue(RangesKt.coerceIn((Float) o, 0.0F, 1.0F));
                return Unit.INSTANCE;
        }
    }
}
