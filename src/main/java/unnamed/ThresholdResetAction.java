/*
 * Fires $onThresholdReached only when the stored offset exceeds 30% of $offsetThreshold, then
 * zeroes the offset in every case.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThresholdResetAction implements Function0 {
    public final float $offsetThreshold;
    public final Function0 $onThresholdReached;
    public final MutableFloatState $offsetState$delegate;

    public ThresholdResetAction(float offsetThreshold, Function0 onThresholdReached, MutableFloatState offsetState) {
        this.$offsetThreshold = offsetThreshold;
        this.$onThresholdReached = onThresholdReached;
        this.$offsetState$delegate = offsetState;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The comparison is strict: with a threshold of 200 the cut-off is 60, so 61 fires the
        // callback and exactly 60 does not. The callback still sees the old offset, because the
        // reset comes after it.
        if(this.$offsetState$delegate.getFloatValue() > this.$offsetThreshold * 0.3f) {
            this.$onThresholdReached.invoke();
        }
        this.$offsetState$delegate.setFloatValue(0.0f);
        return Unit.INSTANCE;
    }
}
