/*
 * Captures the arguments of a slider section so that one of two dialog composables can be re-run
 * with them. kind 0 replays the labels dialog's recomposeSliderSection, and any other kind replays
 * the Telrad dialog's sliderSection. Both calls get the same text, value, callbacks, range,
 * options, enabled flag and default value, in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class LabelsTelradDialogContent implements Function2 {
    public final String text;
    public final float value;
    public final Function1 onValueChange;
    public final ClosedFloatingPointRange range;
    public final List options;
    public final boolean enabled;
    public final Function1 onChange;
    /**
     * Nullable; null is forwarded to the dialog as is.
     */
    public final Float defaultValue;
    /**
     * changed is rewritten before each call, while changed1 is handed on as the second flag word.
     */
    public final int changed;
    public final int changed1;
    public final int kind;

    public LabelsTelradDialogContent(String text, float value, Function1 onValueChange, ClosedFloatingPointRange range, List options, boolean enabled, Function1 onChange, Float defaultValue, int i, int i2, int i3) {
        // kind is the last constructor argument but is set first; it only selects which dialog
        // function runs.
        this.kind = i3;
        this.text = text;
        this.value = value;
        this.onValueChange = onValueChange;
        this.range = range;
        this.options = options;
        this.enabled = enabled;
        this.onChange = onChange;
        this.defaultValue = defaultValue;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The Integer argument is only null-checked through getClass(); its value is never
                // used.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The changed word gets bit 0 and goes through updateChangedFlags; the default word
                // is passed as stored.
                LabelsSettingsDialogKt.recomposeSliderSection(this.text, this.value, this.onValueChange, this.range, this.options, this.enabled, this.onChange, this.defaultValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // The arguments are identical to the first branch, so both dialog functions must
                // take the same parameters in this order.
                TelradSettingsDialogKt.sliderSection(this.text, this.value, this.onValueChange, this.range, this.options, this.enabled, this.onChange, this.defaultValue, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
        }
    }
}
