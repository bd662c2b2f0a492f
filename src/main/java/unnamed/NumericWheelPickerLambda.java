/*
 * Replays a NumericWheelPicker call each time it is invoked with a Composer. The call uses the
 * captured initial value, bounds, callback, modifier, item height and label.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.WheelPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NumericWheelPickerLambda implements Function2 {
    /**
     * Forwarded as a plain int argument between itemHeight and label, not as a mask, and without
     * updateChangedFlags.
     */
    public final int $$changed;
    /**
     * This is the mask that gets the force bit and updateChangedFlags before the call.
     */
    public final int $$changed1;
    /**
     * Filled from the constructor's last parameter and forwarded unchanged.
     */
    public final int $$default;
    public final int $initialValue;
    public final int $maxValue;
    public final int $minValue;
    public final String $label;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final float $itemHeight;

    /**
     * Parameter order differs from the call in invoke: label comes after changed here, and the
     * last two ints fill $$changed1 and $$default.
     */
    public NumericWheelPickerLambda(int initialValue, int minValue, int maxValue, Function1 onValueChange, Modifier modifier, float itemHeight, int changed, String label, int changed1, int changed2) {
        this.$initialValue = initialValue;
        this.$minValue = minValue;
        this.$maxValue = maxValue;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$itemHeight = itemHeight;
        this.$$changed = changed;
        this.$label = label;
        this.$$changed1 = changed1;
        this.$$default = changed2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // For example, a captured $$changed1 of 0 becomes updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        WheelPickerKt.NumericWheelPicker_eHTjO5g(this.$initialValue, this.$minValue, this.$maxValue, this.$onValueChange, this.$modifier, this.$itemHeight, this.$$changed, this.$label, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
