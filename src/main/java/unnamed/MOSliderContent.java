/*
 * Keeps every argument of one MOSlider call and repeats that call with whatever Composer it is
 * given each time it is invoked as a two-argument Kotlin function. The thirteen slider arguments
 * go across in stored order. After the Composer come two change masks derived from changed and
 * changed2, then the defaults mask as stored. Nothing is computed from the slider values here, so
 * range, steps and ticks reach MOSlider exactly as captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOSliderKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class MOSliderContent implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * Forwarded without any check that value lies inside it.
     */
    public final ClosedFloatingPointRange range;
    public final int steps;
    public final boolean enabled;
    public final List ticks;
    public final boolean showLabels;
    public final Function1 valueLabel;
    public final String label;
    public final String unit;
    public final Map labels;
    public final Float defaultValue;
    public final int changed;
    public final int changed2;
    public final int defaults;

    public MOSliderContent(float value, Function1 onValueChange, Modifier modifier, ClosedFloatingPointRange range, int steps, boolean enabled, List ticks, boolean showLabels, Function1 valueLabel, String label, String unit, Map labels, Float defaultValue, int changed, int changed2, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.range = range;
        this.steps = steps;
        this.enabled = enabled;
        this.ticks = ticks;
        this.showLabels = showLabels;
        this.valueLabel = valueLabel;
        this.label = label;
        this.unit = unit;
        this.labels = labels;
        this.defaultValue = defaultValue;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    public final Object invoke(Object composerObject, Object changedObject) {
        // The second argument is unboxed but its value is not used. A null there throws
        // NullPointerException, and a non-Integer throws ClassCastException.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the first mask gets bit 0 set before updateChangedFlags; changed2 goes through
        // without it. Example: a changed of 6 (binary 110) becomes 7 (binary 111) before the
        // update.
        MOSliderKt.MOSlider(
                this.value,
                this.onValueChange,
                this.modifier,
                this.range,
                this.steps,
                this.enabled,
                this.ticks,
                this.showLabels,
                this.valueLabel,
                this.label,
                this.unit,
                this.labels,
                this.defaultValue,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed2),
                this.defaults
        );
        // Unit is returned regardless of what MOSlider yields.
        return Unit.INSTANCE;
    }
}
