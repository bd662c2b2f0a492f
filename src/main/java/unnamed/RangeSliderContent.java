/*
 * Keeps the arguments of a Material 3 RangeSlider call so invoke(composer, int) can draw the same
 * range slider again with the Composer it is given. All fields are set once in the constructor.
 * invoke passes them in the slider's parameter order and does nothing with the int except unbox
 * it.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderContent implements Function2 {
    public final ClosedFloatingPointRange value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    /**
     * Passed straight to RangeSlider, where 0 means a continuous slider with no discrete stops.
     */
    public final int steps;
    public final Function0 onValueChangeFinished;
    public final SliderColors colors;
    /**
     * Compose masks from the original call. invoke adds the lowest bit to changed, which forces
     * the slider to run again, and passes defaults as is.
     */
    public final int changed;
    public final int defaults;

    public RangeSliderContent(ClosedFloatingPointRange closedFloatingPointRange, Function1 function1, Modifier modifier, boolean enabled, ClosedFloatingPointRange closedFloatingPointRange2, int steps, Function0 function0, SliderColors sliderColors, int changed, int defaults) {
        this.value = closedFloatingPointRange;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = closedFloatingPointRange2;
        this.steps = steps;
        this.onValueChangeFinished = function0;
        this.colors = sliderColors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SliderKt.RangeSlider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
