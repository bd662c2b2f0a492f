/*
 * Handles drag input on a slider track. For each pointer change it calls a() on the change, works
 * out the horizontal fraction along the track, and stores it in a Compose mutable state for
 * readers of that state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class SliderDragHandler implements kotlin.jvm.functions.Function2 {

    public final float trackStart;
    /**
     * Divisor of the fraction. A width of 0 gives infinity, which the clamp maps to 0 or 1, or
     * NaN, which coerceIn lets through.
     */
    public final float trackWidth;
    public final MutableState fraction;

    public SliderDragHandler(float trackStart, float trackWidth, MutableState mutableState) {
        this.trackStart = trackStart;
        this.trackWidth = trackWidth;
        this.fraction = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange pointerInputChange = (PointerInputChange) obj;
        pointerInputChange.getClass();
        pointerInputChange.a();
        // pointer x relative to the track start, as a fraction of the track width, clamped to 0..1
        Float valueOf = Float.valueOf(RangesKt.coerceIn((Float.intBitsToFloat((int) (pointerInputChange.c >> 32)) - this.trackStart) / this.trackWidth, 0.0f, 1.0f));
        MutableState mutableState = this.fraction;
        mutableState.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
