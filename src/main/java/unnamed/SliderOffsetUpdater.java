/*
 * Converts a pointer position into a slider fraction and stores it in Compose state. Both variants
 * take the offset's x coordinate from the upper 32 bits of its packed value, subtract the track
 * start, divide by the track width and clamp the result to 0 to 1.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SliderOffsetUpdater implements Function1 {
    public final int variant;
    public final float trackStart;
    public final float trackWidth;
    public final MutableState fraction;

    public SliderOffsetUpdater(float f, float f2, MutableState mutableState, int i) {
        this.variant = i;
        this.trackStart = f;
        this.trackWidth = f2;
        this.fraction = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        float f = this.trackStart;
        float f2 = this.trackWidth;
        MutableState mutableState = this.fraction;
        Offset offset = (Offset) obj;
        switch (this.variant) {
            case 0:
                // Example: with start 10 and width 200, x 110 gives 0.5, x 5 gives 0 and x 400
                // gives 1.
                mutableState.setValue(Float.valueOf(RangesKt.coerceIn((Float.intBitsToFloat((int) (offset.packedValue >> 32)) - f) / f2, 0.0f, 1.0f)));
                return unit;
            default:
                mutableState.setValue(Float.valueOf(RangesKt.coerceIn((Float.intBitsToFloat((int) (offset.packedValue >> 32)) - f) / f2, 0.0f, 1.0f)));
                return unit;
        }
    }
}
