/*
 * Builds a new material3 RangeSliderState from fixed starting values each time invoke is called;
 * it does not cache anything. The start, end, step count, finish callback and value range are
 * captured once and reused for every state it creates.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderStateFactory implements Function0 {
    public final float initialStart;
    public final float initialEnd;
    /**
     * RangeSliderState rejects a negative step count, so a negative value here fails when invoke
     * runs, not at construction.
     */
    public final int steps;
    public final Function0 onValueChangeFinished;
    public final ClosedFloatingPointRange valueRange;

    public RangeSliderStateFactory(float initialStart, float initialEnd, int steps, Function0 onValueChangeFinished, ClosedFloatingPointRange valueRange) {
        this.initialStart = initialStart;
        this.initialEnd = initialEnd;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.valueRange = valueRange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Arguments follow the RangeSliderState constructor order: active start, active end,
        // steps, finish callback, range. Two calls return two independent states.
        return new RangeSliderState(this.initialStart, this.initialEnd, this.steps, this.onValueChangeFinished, this.valueRange);
    }
}
