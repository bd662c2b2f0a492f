/*
 * Converts a slider's raw value into a clamped value and sends it to two listeners, first one and
 * then the other.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class SliderValueChange implements Function1 {
    public final float offset;
    public final float scale;
    public final ClosedFloatingPointRange range;
    public final Function1 firstListener;
    public final Function1 secondListener;

    public SliderValueChange(float offset, float scale, ClosedFloatingPointRange range, Function1 firstListener, Function1 secondListener) {
        this.offset = offset;
        this.scale = scale;
        this.range = range;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    // Maps the slider position linearly, clamps it to the range and reports it to both listeners.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        int i = DeepSkyImagePlacementPanelKt.zero;
        Function1 listener = this.firstListener;
        Function1 otherListener = this.secondListener;
        // With a scale of 2, an offset of 10 and a slider value of 3, this gives 16. If the range
        // bounds are 0 and 15, coerceIn turns 16 into 15, and both listeners get 15.0.
        float scaled = this.scale * floatValue + this.offset;
        ClosedFloatingPointRange closedFloatingPointRange = this.range;
        // coerceIn uses the first value read from range as its minimum and the second as its
        // maximum, and it throws IllegalArgumentException if the minimum exceeds the maximum.
        Float clamped = Float.valueOf(RangesKt.coerceIn(scaled, ((Number) closedFloatingPointRange.e()).floatValue(), ((Number) closedFloatingPointRange.f()).floatValue()));
        // Both listeners receive the same boxed Float object.
        listener.invoke(clamped);
        otherListener.invoke(clamped);
        return Unit.INSTANCE;
    }
}
