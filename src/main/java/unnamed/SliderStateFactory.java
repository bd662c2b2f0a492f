/*
 * Builds a Compose slider state from a List passed to invoke, using the captured value provider
 * and range. Kind 0 makes a RangeSliderState from three entries; any other kind makes a
 * SliderState from two.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderStateFactory implements Function1 {
    public final int kind;
    public final Function0 valueProvider;
    public final ClosedFloatingPointRange valueRange;

    public SliderStateFactory(Function0 valueProvider, ClosedFloatingPointRange valueRange, int kind) {
        this.kind = kind;
        this.valueProvider = valueProvider;
        this.valueRange = valueRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List values = (List) obj;
                Function0 provider = this.valueProvider;
                ClosedFloatingPointRange range = this.valueRange;
                // Entries are read by position, so [0.2f, 0.8f, 4] gives start 0.2, end 0.8 and 4
                // steps. A shorter list makes List.get throw IndexOutOfBoundsException.
                Object startValue = values.get(0);
                // getClass() throws NullPointerException for a null entry before the cast is
                // tried.
                startValue.getClass();
                float start = ((Float) startValue).floatValue();
                Object endValue = values.get(1);
                endValue.getClass();
                float end = ((Float) endValue).floatValue();
                Object stepsValue = values.get(2);
                stepsValue.getClass();
                return new RangeSliderState(start, end, ((Integer) stepsValue).intValue(), provider, range);
            }
            default: {
                List values = (List) obj;
                Function0 provider = this.valueProvider;
                ClosedFloatingPointRange range = this.valueRange;
                // Here position 0 is the value and position 1 the step count, so [0.5f, 0] gives
                // value 0.5 with 0 steps.
                Object currentValue = values.get(0);
                currentValue.getClass();
                float value = ((Float) currentValue).floatValue();
                Object stepsValue = values.get(1);
                stepsValue.getClass();
                return new SliderState(value, ((Integer) stepsValue).intValue(), provider, range);
            }
        }
    }
}
