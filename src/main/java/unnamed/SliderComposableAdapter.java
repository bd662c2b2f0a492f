/*
 * Routes a three-argument composable slot to one of four content functions by variant: a
 * range-slider start thumb, a slider thumb, a range-slider end thumb, or a telescope device card.
 * target carries the MutableInteractionSource for the first three and the TelescopeDevice for the
 * last. Each branch casts target back to the type its constructor stored.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOSliderKt;
import com.sollazo.feature.telescope.domain.model.TelescopeDevice;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;

import kotlin.jvm.functions.Function3;

public final class SliderComposableAdapter implements Function3 {
    public final int variant;
    public final Object target;
    public final boolean enabled;
    public final long color;

    /**
     * Variant must be 0, 1 or 2 here, because any other value falls to the default branch, which
     * casts target to TelescopeDevice and throws ClassCastException on an interaction source.
     */
    public SliderComposableAdapter(MutableInteractionSource source, boolean enabled, long color, int variant) {
        this.variant = variant;
        this.target = source;
        this.enabled = enabled;
        this.color = color;
    }

    /**
     * Fixes variant 3 so that invoke reaches the default branch; the argument order here is color
     * then enabled, the reverse of the other constructor.
     */
    public SliderComposableAdapter(TelescopeDevice device, long color, boolean enabled) {
        this.variant = 3;
        this.target = device;
        this.color = color;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Object target = this.target;
        // In every branch o is the state or ColumnScope, o1 the Composer and o2 the Integer
        // changed flags. o2 is unboxed, so a null throws NullPointerException, and the callee's
        // return value is passed back as is.
        switch (variant) {
            case 0: {
                MutableInteractionSource source = (MutableInteractionSource) target;
                RangeSliderState state = (RangeSliderState) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                return MOSliderKt.rangeSliderStartThumb(source, enabled, color, state, composer, changed);
            }
            case 1: {
                MutableInteractionSource source = (MutableInteractionSource) target;
                SliderState state = (SliderState) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                return MOSliderKt.sliderThumb(source, enabled, color, state, composer, changed);
            }
            case 2: {
                MutableInteractionSource source = (MutableInteractionSource) target;
                RangeSliderState state = (RangeSliderState) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                return MOSliderKt.rangeSliderEndThumb(source, enabled, color, state, composer, changed);
            }
            default: {
                TelescopeDevice device = (TelescopeDevice) target;
                ColumnScope scope = (ColumnScope) o;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                return TelescopeConnectionScreenKt.deviceCardContent(device, color, enabled, scope, composer, changed);
            }
        }
    }
}
