/*
 * Keeps the complete argument list of one Material3 RangeSlider call and replays it when invoked
 * with a Composer, so the slider can be composed again with identical inputs. Nothing is read from
 * the Composer or the Integer beyond the cast. Any change to the selected range has to arrive as a
 * new instance, because every field is final.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderComposable implements Function2 {
    /**
     * value is the currently selected sub-range; valueRange is the full range that it sits in.
     */
    public final ClosedFloatingPointRange value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onValueChangeFinished;
    public final SliderColors colors;
    public final MutableInteractionSource startInteractionSource;
    public final MutableInteractionSource endInteractionSource;
    public final Function3 startThumb;
    public final Function3 endThumb;
    public final Function3 track;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final ClosedFloatingPointRange valueRange;
    /**
     * steps is the number of discrete positions between the ends of valueRange, with RangeSlider's
     * meaning; 0 gives a continuous slider.
     */
    public final int steps;

    /**
     * The argument order differs from the field order. valueRange comes fifth, and steps comes
     * right after the three slot lambdas, before the three flag words, so callers must follow this
     * order.
     */
    public RangeSliderComposable(ClosedFloatingPointRange closedFloatingPointRange, Function1 function1, Modifier modifier, boolean z, ClosedFloatingPointRange closedFloatingPointRange2, Function0 function0, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, Function3 function3, Function3 function32, Function3 function33, int i, int i2, int i3, int i4) {
        this.value = closedFloatingPointRange;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.valueRange = closedFloatingPointRange2;
        this.onValueChangeFinished = function0;
        this.colors = sliderColors;
        this.startInteractionSource = mutableInteractionSource;
        this.endInteractionSource = mutableInteractionSource2;
        this.startThumb = function3;
        this.endThumb = function32;
        this.track = function33;
        this.steps = i;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Both flag words pass through updateChangedFlags, but only the first has bit 0 forced;
        // defaults is handed on as is. The Integer was unboxed above only so that a null or
        // wrongly typed argument throws.
        SliderKt.RangeSlider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.onValueChangeFinished, this.colors, this.startInteractionSource, this.endInteractionSource, this.startThumb, this.endThumb, this.track, this.steps, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
