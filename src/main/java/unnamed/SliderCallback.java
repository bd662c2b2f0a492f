/*
 * Callbacks that act on a SliderState, with the behaviour chosen by kind. Kind 0 unpacks an
 * IntSize and passes its width and height to sliderState.k and sliderState.l. Kind 1 clamps a
 * requested value to the range in sliderState.c, snaps it to the step grid, applies it and returns
 * whether it changed. Any other kind calls sliderState.b with 0 and then invokes sliderState.p.
 * Kind 1 returns a Boolean and the others return Unit.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class SliderCallback implements Function1 {
    public final int kind;
    public final SliderState sliderState;

    public SliderCallback(SliderState sliderState, int i) {
        this.kind = i;
        this.sliderState = sliderState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float b;
        MutableFloatState mutableFloatState;
        switch (this.kind) {
            case 0: {
                // IntSize packs width in the upper 32 bits and height in the lower 32; for width
                // 100 and height 50, the shift and the mask below give back 100 and 50.
                long j = ((IntSize) obj).packedValue;
                // The static value is read but not used
                float sliderField = SliderKt.a;
                ((SnapshotMutableIntStateImpl) this.sliderState.k).g((int) (j >> 32));
                ((SnapshotMutableIntStateImpl) this.sliderState.l).g((int) (j & 4294967295L));
                return Unit.INSTANCE;
            }
            case 1:
                float floatValue = ((Number) obj).floatValue();
                float sliderField = SliderKt.a;
                ClosedRange<Float> closedRange = this.sliderState.c;
                mutableFloatState = this.sliderState.d;
                float a = RangesKt.coerceIn(floatValue, ((Number) closedRange.getStart()).floatValue(), ((Number) closedRange.getEndInclusive()).floatValue());
                int i = this.sliderState.a;
                boolean changed = false;
                // Snap to the nearest step when steps are set
                if (i > 0 && 0 <= (i = i + 1)) {
                    float f = a;
                    float nearest = a;
                    int i2 = 0;
                    while (true) {
                        b = MathHelpersKt.lerp(((Number) closedRange.getStart()).floatValue(), ((Number) closedRange.getEndInclusive()).floatValue(), (float) i2 / i);
                        float f2 = b - a;
                        // Because of <=, ties keep the later candidate. For a range of 0 to 1 with
                        // 3 steps, the candidates are 0, 0.25, 0.5, 0.75 and 1, and 0.6 snaps to
                        // 0.5.
                        if (Math.abs(f2) <= f) {
                            f = Math.abs(f2);
                            nearest = b;
                        }
                        if (i2 == i) {
                            a = nearest;
                            break;
                        }
                        i2++;
                    }
                }
                SnapshotMutableFloatStateImpl floatState = (SnapshotMutableFloatStateImpl) mutableFloatState;
                // Nothing runs unless the snapped value differs from the stored one. In that case
                // sliderState.e receives the value if it is set, otherwise sliderState.d(a) is
                // called, and sliderState.b is invoked afterwards if present.
                if (a != floatState.a()) {
                    if (a != floatState.a()) {
                        Function1<Float, Unit> function1 = this.sliderState.e;
                        if (function1 != null) {
                            function1.invoke(Float.valueOf(a));
                        } else {
                            this.sliderState.d(a);
                        }
                    }
                    Function0<Unit> function0 = this.sliderState.b;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    changed = true;
                }
                return Boolean.valueOf(changed);
            default:
                this.sliderState.b(0.0f);
                this.sliderState.p.invoke();
                return Unit.INSTANCE;
        }
    }
}
