/*
 * Replays the calculator screen's parameter slider call each time it is invoked with a composer.
 * The call uses the captured title, value, range, unit label, step count, change callback,
 * modifier and enabled state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderLambda implements Function2 {

    public final String title;
    public final double value;
    /**
     * Held by reference and passed on as is on every invoke.
     */
    public final ClosedFloatingPointRange range;
    public final String unit;
    public final int steps;
    /**
     * Forwarded to the slider and not called here.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags1;

    public SliderLambda(String title, double value, ClosedFloatingPointRange range, String unit, int steps, Function1 onValueChange, Modifier modifier, boolean enabled, int changedFlags, int changedFlags1) {
        this.title = title;
        this.value = value;
        this.range = range;
        this.unit = unit;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flag word gets bit 1 and updateChangedFlags; the second is passed as
        // captured. The caller's changed value is ignored once getClass has dereferenced it.
        AstroCalculatorsScreenKt.updateLogParameterSlider(this.title, this.value, this.range, this.unit, this.steps, this.onValueChange, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
        return Unit.INSTANCE;
    }
}
