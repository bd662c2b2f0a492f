/*
 * Captures one call to SliderDefaults.b so it can be run with a composer supplied later. The
 * Object-typed invoke unboxes the changed value and returns Unit. The typed invoke forwards every
 * captured field in constructor order, then the re-encoded flags, with the composer last.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RangeSliderContent2 implements Function2 {
    public final SliderDefaults sliderDefaults;
    /**
     * Range slider state, forwarded as the second argument right after the SliderDefaults
     * receiver.
     */
    public final RangeSliderState $this_RangeSlider;
    /**
     * A float despite its name; it and $endInteractionSource1$delegate are forwarded in the third
     * and ninth positions and must not be swapped.
     */
    public final float $endInteractionSource0$delegate;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final SliderColors $colors;
    public final Function2 $endThumb;
    public final Function3 $track;
    public final float $endInteractionSource1$delegate;
    /**
     * Passed to SliderDefaults.b just before the flags.
     */
    public final float $thumbRange;
    public final int $$changed1;

    public RangeSliderContent2(SliderDefaults sliderDefaults, RangeSliderState rangeSliderState, float endInteractionSource0, Modifier modifier, boolean enabled, SliderColors sliderColors, Function2 endThumb, Function3 track, float endInteractionSource1, float thumbRange, int changed1) {
        this.sliderDefaults = sliderDefaults;
        this.$this_RangeSlider = rangeSliderState;
        this.$endInteractionSource0$delegate = endInteractionSource0;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$colors = sliderColors;
        this.$endThumb = endThumb;
        this.$track = track;
        this.$endInteractionSource1$delegate = endInteractionSource1;
        this.$thumbRange = thumbRange;
        this.$$changed1 = changed1;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        this.invoke(((Composer)composer), ((int)(((Integer)changed))));
        return Unit.INSTANCE;
    }

    /**
     * The changed argument is ignored. $$changed1 is forwarded with bit 0 set and passed through
     * updateChangedFlags.
     */
    public final void invoke(Composer composer, int changed) {
        // The composer is the last argument here, after the flags; keep this order to match
        // SliderDefaults.b.
        SliderDefaults.b(this.sliderDefaults, this.$this_RangeSlider, this.$endInteractionSource0$delegate, this.$modifier, this.$enabled, this.$colors, this.$endThumb, this.$track, this.$endInteractionSource1$delegate, this.$thumbRange, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), composer);
    }
}
