/*
 * Replays a Material 3 time picker call in one of two layouts with the captured state, modifier,
 * colors and enabled flag. The constructor takes kind from the caller, and invoke uses it to
 * choose VerticalTimePicker for 0 or HorizontalTimePicker for anything else, passing a refreshed
 * change mask and the stored default flags.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerLambda2 implements Function2 {
    public final TimePickerColors colors;
    public final int defaultFlags;
    public final boolean enabled;
    public final AnalogTimePickerState state;
    public final int changed;
    public final Modifier modifier;
    /**
     * 0 picks the vertical picker; every other value, negatives included, picks the horizontal
     * one.
     */
    public final int kind;

    public TimePickerLambda2(AnalogTimePickerState state, Modifier modifier, TimePickerColors colors, boolean enabled, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changed = this.changed;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set on the stored mask before updateChangedFlags, so a stored 2 goes in
                // as 3.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TimePickerKt.VerticalTimePicker(this.state, this.modifier, this.colors, this.enabled, composer, updatedChanged, this.defaultFlags);
                return unit;
            }
            // Same steps as kind 0, differing only in the layout function called.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TimePickerKt.HorizontalTimePicker(this.state, this.modifier, this.colors, this.enabled, composer, updatedChanged, this.defaultFlags);
                return unit;
            }
        }
    }
}
