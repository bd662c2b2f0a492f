/*
 * Captures the arguments of one static SliderDefaults.a call and replays it with a supplied
 * Composer. The defaults instance, slider state, track size, modifier, enabled flag, colors, stop
 * indicator and tick content, thumb gap, corner size, the two visibility flags and both masks are
 * all forwarded exactly as captured.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderLambda2 implements Function2 {
    public final SliderDefaults sliderDefaults;
    public final SliderState sliderState;
    public final float trackSize;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final Function2 stopIndicator;
    public final Function3 tick;
    public final float thumbGap;
    public final float cornerSize;
    public final boolean showStopIndicator;
    public final boolean showTicks;
    /**
     * Passed on raw. invoke neither sets a low bit on it nor calls updateChangedFlags, unlike the
     * other lambdas in this document.
     */
    public final int changed;
    public final int defaults;

    public SliderLambda2(SliderDefaults sliderDefaults, SliderState sliderState, float trackSize, Modifier modifier, boolean enabled, SliderColors colors, Function2 stopIndicator, Function3 tick, float thumbGap, float cornerSize, boolean showStopIndicator, boolean showTicks, int changed, int defaults) {
        this.sliderDefaults = sliderDefaults;
        this.sliderState = sliderState;
        this.trackSize = trackSize;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.stopIndicator = stopIndicator;
        this.tick = tick;
        this.thumbGap = thumbGap;
        this.cornerSize = cornerSize;
        this.showStopIndicator = showStopIndicator;
        this.showTicks = showTicks;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The composer goes last here, after changed and defaults, not before the masks.
        SliderDefaults.a(this.sliderDefaults, this.sliderState, this.trackSize, this.modifier, this.enabled, this.colors, this.stopIndicator, this.tick, this.thumbGap, this.cornerSize, this.showStopIndicator, this.showTicks, this.changed, this.defaults, composer);
        return Unit.INSTANCE;
    }
}
