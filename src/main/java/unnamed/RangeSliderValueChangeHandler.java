/*
 * Handles a new value for one thumb of a RangeSliderState, with the mode choosing which one. The
 * input Float is clamped into valueRange, optionally snapped to evenly spaced points, and compared
 * with that thumb's stored value. If it differs, the new pair is packed with SliderKt.c; when the
 * packed value changed it is delivered to the state's f callback or written back through h and g,
 * and then the callback in field b runs. The Boolean result tells whether the value differed.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class RangeSliderValueChangeHandler implements Function1 {
    /**
     * 0 treats the input as the second value of the pair (compared with field e, field d kept);
     * any other value treats it as the first (compared with d, e kept).
     */
    public final int mode;
    public final ClosedFloatingPointRange valueRange;
    public final RangeSliderState sliderState;

    public RangeSliderValueChangeHandler(ClosedFloatingPointRange closedFloatingPointRange, RangeSliderState rangeSliderState, int mode) {
        this.mode = mode;
        this.valueRange = closedFloatingPointRange;
        this.sliderState = rangeSliderState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        RangeSliderState rangeSliderState = this.sliderState;
        ClosedRange range = this.valueRange;
        // obj must be a non-null Float; a null throws NullPointerException here.
        float floatValue = ((Float) obj).floatValue();
        switch (mode) {
            case 0: {
                float coerced = RangesKt.coerceIn(floatValue, ((Number) range.getStart()).floatValue(), ((Number) range.getEndInclusive()).floatValue());
                // With c() zero or negative no snapping happens and the clamped value is used as
                // is.
                if (rangeSliderState.c() <= 0) {
                    floatValue = coerced;
                } else {
                    // There are c() + 2 candidate points, indices 0 through c() + 1, so both ends
                    // of valueRange are candidates; the else branch below is reached only if c() +
                    // 1 overflows to a negative int.
                    int lastTick = rangeSliderState.c() + 1;
                    if (lastTick >= 0) {
                        // Snap the value to the closest tick
                        float minDistance = coerced;
                        float snapped = minDistance;
                        int tick = 0;
                        while (true) {
                            // Example: range 0..10 with c() = 3 gives points 0, 2.5, 5, 7.5 and
                            // 10. A clamped 6 starts with minDistance 6 and moves to 0, then 2.5,
                            // then 5 (distance 1); 7.5 and 10 are farther, so 5 is chosen.
                            float tickValue = MathHelpersKt.lerp(((Number) range.getStart()).floatValue(), ((Number) range.getEndInclusive()).floatValue(), tick / (rangeSliderState.c() + 1.0f));
                            float distance = tickValue - coerced;
                            // The comparison is <=, so on a tie the later, larger point wins: a
                            // clamped 3.75 between 2.5 and 5 snaps to 5.
                            if (Math.abs(distance) <= minDistance) {
                                snapped = tickValue;
                                minDistance = Math.abs(distance);
                            }
                            if (tick == lastTick) {
                                floatValue = snapped;
                                break;
                            }
                            tick++;
                        }
                    } else {
                        floatValue = coerced;
                    }
                }
                SnapshotMutableFloatStateImpl endState = (SnapshotMutableFloatStateImpl) rangeSliderState.e;
                // Returning false here skips both callbacks, including the one in field b.
                if (floatValue == endState.getFloatValue()) {
                    return false;
                }
                SnapshotMutableFloatStateImpl startState = (SnapshotMutableFloatStateImpl) rangeSliderState.d;
                long newRange = SliderKt.c(startState.getFloatValue(), floatValue);
                long currentRange = SliderKt.c(startState.getFloatValue(), endState.getFloatValue());
                SliderRange.Companion companion = SliderRange.Companion;
                // If the packed pair is unchanged nothing is delivered, but the callback in field
                // b still runs below.
                if (newRange != currentRange) {
                    Function1 onValueChange = rangeSliderState.f;
                    // A non-null f receives the packed pair wrapped in a SliderRange, and the
                    // state's own values are not written here; otherwise SliderRange.b and
                    // SliderRange.a of the pair go to h and g, in that order.
                    if (onValueChange != null) {
                        onValueChange.invoke(new SliderRange(newRange));
                    } else {
                        rangeSliderState.h(SliderRange.b(newRange));
                        rangeSliderState.g(SliderRange.a(newRange));
                    }
                }
                Function0 onValueChangeFinished = rangeSliderState.b;
                if (onValueChangeFinished != null) {
                    onValueChangeFinished.invoke();
                }
                return true;
            }
            // Mirror of mode 0 for the other thumb: snapping uses d() instead of c(), the early
            // return compares with field d, and the input becomes the first argument of
            // SliderKt.c.
            default: {
                float coerced = RangesKt.coerceIn(floatValue, ((Number) range.getStart()).floatValue(), ((Number) range.getEndInclusive()).floatValue());
                if (rangeSliderState.d() <= 0) {
                    floatValue = coerced;
                } else {
                    int lastTick = rangeSliderState.d() + 1;
                    if (lastTick >= 0) {
                        // Snap the value to the closest tick
                        float minDistance = coerced;
                        float snapped = minDistance;
                        int tick = 0;
                        while (true) {
                            float tickValue = MathHelpersKt.lerp(((Number) range.getStart()).floatValue(), ((Number) range.getEndInclusive()).floatValue(), tick / (rangeSliderState.d() + 1.0f));
                            float distance = tickValue - coerced;
                            if (Math.abs(distance) <= minDistance) {
                                snapped = tickValue;
                                minDistance = Math.abs(distance);
                            }
                            if (tick == lastTick) {
                                floatValue = snapped;
                                break;
                            }
                            tick++;
                        }
                    } else {
                        floatValue = coerced;
                    }
                }
                SnapshotMutableFloatStateImpl startState = (SnapshotMutableFloatStateImpl) rangeSliderState.d;
                if (floatValue == startState.getFloatValue()) {
                    return false;
                }
                SnapshotMutableFloatStateImpl endState = (SnapshotMutableFloatStateImpl) rangeSliderState.e;
                // Field e's current value is kept as the second element, so only the first element
                // can differ between newRange and currentRange.
                long newRange = SliderKt.c(floatValue, endState.getFloatValue());
                long currentRange = SliderKt.c(startState.getFloatValue(), endState.getFloatValue());
                SliderRange.Companion companion = SliderRange.Companion;
                if (newRange != currentRange) {
                    Function1 onValueChange = rangeSliderState.f;
                    if (onValueChange != null) {
                        onValueChange.invoke(new SliderRange(newRange));
                    } else {
                        rangeSliderState.h(SliderRange.b(newRange));
                        rangeSliderState.g(SliderRange.a(newRange));
                    }
                }
                Function0 onValueChangeFinished = rangeSliderState.b;
                if (onValueChangeFinished != null) {
                    onValueChangeFinished.invoke();
                }
                return true;
            }
        }
    }
}
