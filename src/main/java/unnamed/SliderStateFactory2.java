/*
 * Builds a new material3 SliderState from four captured values each time invoke runs, so every
 * call returns a separate object.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderStateFactory2 implements Function0 {
    public final float initialValue;
    public final int steps;
    public final Function0 onFinished;
    public final ClosedFloatingPointRange valueRange;

    public SliderStateFactory2(float initialValue, int steps, Function0 onFinished, ClosedFloatingPointRange valueRange) {
        this.initialValue = initialValue;
        this.steps = steps;
        this.onFinished = onFinished;
        this.valueRange = valueRange;
    }

    @Override
    public final Object invoke() {
        // Values reach SliderState in constructor order, and initialValue is not checked against
        // valueRange here.
        return new SliderState(this.initialValue, this.steps, this.onFinished, this.valueRange);
    }
}
